/*
 * Robolectric tests that start the app through AppHost.goHome and check the home screen end to end
 * against AppHost.backend. They cover tab switching and a push-message popup, live channel
 * playback and the remembered channel, the watermark's timed show and hide, category rows, the
 * recently played row, the search overlay and its history, paged search results and the
 * notification history. Each test works only through views, intents, the app's database and its
 * preferences, and waits with AppHost.waitUntil for asynchronous loads instead of assuming an
 * order. The watermark test swaps RxJava's computation scheduler for a TestScheduler and must
 * restore it, since the plugin handler is global.
 */
package com.telbetia.streaming.cast.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.google.android.material.chip.Chip
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.home.HomeSupport.closeSearch
import com.telbetia.streaming.cast.AppHost.goHome
import com.telbetia.streaming.cast.ui.home.HomeSupport.openSearch
import com.telbetia.streaming.cast.ui.home.HomeSupport.search
import com.telbetia.streaming.cast.ui.home.HomeSupport.streamOf
import com.telbetia.streaming.cast.ui.home.HomeSupport.swipeUntil
import com.telbetia.streaming.cast.ui.home.HomeSupport.tapRow
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.ui.account.AccountFragment
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.telbetia.streaming.cast.ui.home.main.MainScreenFragment
import com.telbetia.streaming.cast.ui.home.provider.ProviderFragment
import com.telbetia.streaming.cast.ui.notification.NotificationActivity
import com.telbetia.streaming.cast.ui.search.SearchResultActivity
import com.telbetia.streaming.cast.ui.view.WatchedProgressView
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J13-J20: the home screen's jobs, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Builds the HLS URL of a channel number that streamOf results are compared with; for example,
     * live(2) gives baseUrl + "hls/live-2/index.m3u8".
     */
    private fun live(channel: Int) = AppHost.backend.baseUrl() + "hls/live-$channel/index.m3u8"

    @Test
    fun homeShellSwitchesTabsAndShowsAPushMessage() {
        // goHome gives a Robolectric activity controller, and get() is the MainActivity it drives.
        val main = goHome().get()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // Looks up the fragment in the container on every call, so each wait sees the swap.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.container_frame)
        assertTrue(shown() is MainScreenFragment)
        assertNotNull(toolbar.logo)

        AppHost.tap(main, R.id.navigation_provider)
        // Checking isResumed as well keeps the toolbar assertions from running before the new
        // fragment is active.
        AppHost.waitUntil { shown() is ProviderFragment && shown()!!.isResumed }
        assertEquals(main.getString(R.string.library), toolbar.title)
        // The logo shows only on the home tab: library and account clear it, and going back home
        // sets it again.
        assertNull(toolbar.logo)
        AppHost.tap(main, R.id.navigation_account)
        AppHost.waitUntil { shown() is AccountFragment && shown()!!.isResumed }
        assertEquals(main.getString(R.string.label_my_account), toolbar.title)
        AppHost.tap(main, R.id.navigation_home)
        AppHost.waitUntil { shown() is MainScreenFragment && shown()!!.isResumed }
        assertEquals(main.getString(R.string.app_name), toolbar.title)
        assertNotNull(toolbar.logo)

        // A push message opens the app through the launcher with its title and body.
        AppHost.launch(WelcomeActivity::class.java, Intent(AppHost.app, WelcomeActivity::class.java)
            .putExtra("fr_fcm_title", "Friday films").putExtra("fr_fcm_message", "<b>New</b> films every Friday."))
        // The push extras go to WelcomeActivity, and the popup is awaited after following on to
        // MainActivity.
        AppHost.follow(MainActivity::class.java)
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_title)?.isShown == true }
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        // The body is checked as plain text, so "<b>New</b> films every Friday." must show without
        // its tags.
        assertTrue(AppHost.visibleTexts(popup).containsAll(listOf("Friday films", "New films every Friday.")))
    }

    @Test
    fun liveTvPlaysTheFirstChannelSwitchesAndRemembersIt() {
        val main = goHome().get()
        AppHost.waitUntil { streamOf(main) == live(1) }
        assertTrue(AppHost.visibleTexts(main).containsAll(listOf("City News 24", "Star Music", "Star Sports HD")))

        AppHost.tap(main, "Star Music")
        AppHost.waitUntil { streamOf(main) == live(2) }
        // Star Music's stream is live-2, but the preference holds 1, so the stored value and the
        // URL number differ by one.
        assertEquals(1, AppHost.app.dataManagerInterface.preference.playingChannel)

        // The next start plays the stored channel.
        AppHost.launch(WelcomeActivity::class.java)
        // A fresh launch builds a new MainActivity, so the channel here comes only from the saved
        // preference.
        val again = AppHost.follow(MainActivity::class.java).get()
        AppHost.waitUntil { streamOf(again) == live(2) }

        // A stored channel that the list no longer holds gives way to the first.
        AppHost.app.dataManagerInterface.preference.savePlayingChannel(3)
        AppHost.launch(WelcomeActivity::class.java)
        val fewer = AppHost.follow(MainActivity::class.java).get()
        // Expects the first channel's stream rather than a failure or an empty player.
        AppHost.waitUntil { streamOf(fewer) == live(1) }
    }

    @Test
    fun liveWatermarkShowsAndHidesOnTheServersTimings() {
        // The watermark's timers run on a test clock; each cycle the app schedules is noted by its period.
        val clock = TestScheduler()
        // Holds the period in seconds of every periodic schedule the app starts. A cycle of 50 s
        // hidden plus 10 s shown shows up as 60.
        val cycles = mutableListOf<Long>()
        // Schedulers.computation() passes through this handler on every call, so timers the app
        // starts from here on run on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler {
            object : Scheduler() {
                /**
                 * Workers come from the test clock too, so delayed work scheduled through a worker
                 * also waits for advanceTimeBy.
                 */
                override fun createWorker() = clock.createWorker()
                override fun now(unit: TimeUnit) = clock.now(unit)
                /**
                 * Only periodic direct schedules are recorded, each as whole seconds; for example,
                 * a period of 60 000 ms gives 60.
                 */
                override fun schedulePeriodicallyDirect(run: Runnable, initialDelay: Long, period: Long, unit: TimeUnit) =
                    clock.schedulePeriodicallyDirect(run, initialDelay, period, unit).also { cycles += unit.toSeconds(period) }
            }
        }
        // The finally block must clear the handler even when an assertion fails, or later tests
        // would keep this clock.
        try {
            val main = goHome().get()
            val text = main.findViewById<TextView>(R.id.mc_player_tv_uid)
            val logo = main.findViewById<ImageView>(R.id.mc_player_logo)
            // Moves the clock, then runs the main looper so that view changes posted by the timer
            // land before they are checked.
            fun after(seconds: Long) {
                clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
                ShadowLooper.idleMainLooper()
            }
            // City News 24 has the stand-in's default: 50 s hidden, then 10 s shown, no logo.
            AppHost.waitUntil { 60L in cycles }
            // The cycle first fires at 60 s (50 hidden plus 10 shown), so the text is still hidden
            // at 59 s and shows at 60 s.
            after(59)
            assertFalse(text.isShown)
            after(1)
            assertTrue(text.isShown)
            // The shown text is the signed-in user read from the preferences.
            assertEquals(AppHost.app.dataManagerInterface.preference.user, text.text.toString())
            // Ten more seconds, the shown part of the cycle, hide it again.
            after(10)
            assertFalse(text.isShown)

            // Star Music has its own: 15 s hidden, then 5 s shown, with the logo.
            AppHost.tap(main, "Star Music")
            // Switching channel starts a new schedule of 15 + 5 = 20 s, which is recorded as 20.
            AppHost.waitUntil { 20L in cycles }
            assertNotNull(logo.drawable)
            // As before, 19 s leaves the text hidden, the 20th second shows it, and 5 more hide
            // it.
            after(19)
            assertFalse(text.isShown)
            after(1)
            assertTrue(text.isShown)
            after(5)
            assertFalse(text.isShown)

            // The logo loads from the stand-in; back on City News 24 (once that load has ended) it goes.
            AppHost.waitUntil { (logo.getTag(R.id.glide_custom_view_target_tag) as Request?)?.isRunning != true }
            // The load must have completed, not failed or been cleared, before the channel is
            // switched back.
            assertTrue((logo.getTag(R.id.glide_custom_view_target_tag) as Request).isComplete)
            AppHost.tap(main, "City News 24")
            // The first 60 s schedule was recorded at start, so a second one marks the switch back
            // before the logo is checked.
            AppHost.waitUntil { cycles.count { it == 60L } == 2 }
            assertNull(logo.drawable)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun categoryRowsLoadAsTheListScrollsAndATitleOpensItsDetail() {
        val main = goHome().get()
        val list = main.findViewById<RecyclerView>(R.id.phl_content_listing_view)
        // Collects every text seen while scrolling, since rows that scroll away drop out of
        // visibleTexts.
        val seen = mutableSetOf<String>()
        // Rows come in as their loads answer, not always in the theme's order.
        swipeUntil(list) { seen += AppHost.visibleTexts(list); seen.containsAll(listOf("New Movies", "The Long River", "Series", "Harbour Lights", "Premium", "Night Market")) }

        // Returns to the top because the first pass may have scrolled past "The Long River".
        list.scrollToPosition(0)
        swipeUntil(list) { "The Long River" in AppHost.visibleTexts(list) }
        // The tap goes to the enclosing tile with R.id.layout_content_view, not to the title text.
        tapRow(list, "The Long River", R.id.layout_content_view)
        val detail = AppHost.follow(DetailActivity::class.java)
        // The Long River is content 10; a result of 0 would mean the extra was missing.
        assertEquals(10, detail.intent.getIntExtra("content_id", 0))
        AppHost.waitUntil { "A ferryman's last season on the river." in AppHost.visibleTexts(detail.get()) }
    }

    @Test
    fun recentlyPlayedRowShowsProgressAndOpensTheTitleOrItsDownload() {
        // The controller is kept so that home can be paused and resumed to bring new rows into
        // view.
        val home = goHome()
        val main = home.get()
        val database = AppHost.app.dataManagerInterface.localStorage.database()
        // Elsewhere AppHost.query returns a Single's value, so the write is done by the time store
        // returns.
        fun store(write: () -> Unit) = AppHost.query(Single.fromCallable(write))
        fun tapRecentlyPlayed(): Intent {
            // The pause and resume are what bring rows written meanwhile into view, and the wait
            // below covers the reload.
            home.pause().resume()
            AppHost.waitUntil { main.getString(R.string.recently_played_videos) in AppHost.visibleTexts(main) }
            // Takes the first shown landscape tile in the window as the recently played entry.
            val row = AppHost.views(main.window.decorView).first { it.id == R.id.layout_content_view_landscape && it.isShown }
            val progress = row.findViewById<WatchedProgressView>(R.id.view_watched_progress)
            // Reads the private progress field by reflection: 40 000 ms of 100 000 ms gives 40.
            assertEquals(40, WatchedProgressView::class.java.getDeclaredField("progress").apply { isAccessible = true }.get(progress))
            row.performClick()
            return AppHost.follow(DetailActivity::class.java).intent
        }
        // The resume point the detail screen leaves when a viewer stops 40 s into 100 s of a film
        // (the stand-in's films are 10 s long and the player does not advance in this host).
        store {
            // Both contentId and episodeId are 10, the same title that the category test opens.
            database.playBackContinueDAO().insert(PlayBack().apply {
                contentId = 10; episodeId = 10; name = "The Long River"; episodeName = name; providerId = 1
                providerName = "Golden Reel"; vodType = 1; visible = 1; position = 40_000; duration = 100_000
            })
        }
        val online = tapRecentlyPlayed()
        assertEquals(10, online.getIntExtra("content_id", 0))
        // With no download stored, download_state is -1; the default of 0 would reveal a missing
        // extra.
        assertEquals(-1, online.getIntExtra("download_state", 0))

        // A download for content 10 in state 3 makes the same tile pass its downloadId, "dl-10",
        // as the url extra.
        store { database.downloadedVideoDAO().insertAll(DownloadedVideo().apply { contentId = 10; name = "The Long River"; downloadId = "dl-10"; vodType = 1; state = 3 }) }
        assertEquals("dl-10", tapRecentlyPlayed().getStringExtra("url"))
    }

    @Test
    fun searchOverlayKeepsRecentSearchesAndOffersCategoriesAndProviders() {
        val home = goHome()
        val main = home.get()
        // The overlay offers the theme's categories once they have loaded.
        AppHost.waitUntil { AppHost.visibleTexts(main.findViewById(R.id.phl_content_listing_view)).any { it in listOf("New Movies", "Series", "Premium") } }
        // ... and the providers, which home asks for at the same time and hands to the overlay it opens.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container_frame) as MainScreenFragment
        // providers is a private field of MainScreenFragment, read by reflection; an empty list
        // means the provider load has not answered yet.
        val providers = MainScreenFragment::class.java.getDeclaredField("providers").apply { isAccessible = true }
        AppHost.waitUntil { (providers.get(fragment) as List<*>).isNotEmpty() }
        val overlay = openSearch(main)
        val history = overlay.findViewById<RecyclerView>(R.id.phl_search_history)
        // The section shows until the history read comes back empty.
        AppHost.waitUntil { !history.isShown }
        val searches = AppHost.app.dataManagerInterface.localStorage.database().searchDAO()
        // Each search opens the results over home; Back returns to the overlay once it is saved.
        for (query in listOf("river", "golden", "river")) {
            search(overlay, query)
            // The test drives each lifecycle itself, because Robolectric does not switch
            // activities on startActivity.
            home.pause()
            val results = AppHost.follow(SearchResultActivity::class.java)
            // Waiting for the query in the search table makes each search saved before the next
            // one starts.
            AppHost.waitUntil { query in AppHost.query(searches.getValue()) }
            // Destroying the results screen and resuming home together act as pressing Back.
            results.pause().stop().destroy()
            home.resume()
        }
        AppHost.waitUntil { AppHost.visibleTexts(history) == listOf("golden", "river") }
        assertEquals(listOf("New Movies", "Series", "Premium"), AppHost.visibleTexts(overlay.findViewById(R.id.cg_categories)))
        assertEquals(listOf("Golden Reel", "Star Studio", "City News"), AppHost.visibleTexts(overlay.findViewById(R.id.cg_channels)))

        tapRow(history, "river", R.id.txv_content)
        val again = AppHost.follow(SearchResultActivity::class.java)
        assertEquals("river", again.intent.getStringExtra("query"))
        // A history tap passes should_save as false, so a stored search is not saved again; the
        // default of true catches a missing extra.
        assertFalse(again.intent.getBooleanExtra("should_save", true))
        // Clicks the first Chip in the overlay with that text, whether it is a category or a
        // provider.
        fun chip(text: String) = AppHost.views(overlay).first { it is Chip && it.text == text }.performClick()
        chip("Series")
        // A category chip opens ListingActivity and a provider chip opens CategoryActivity, each
        // titled with the chip's text.
        assertEquals("Series", AppHost.follow(ListingActivity::class.java).get().supportActionBar!!.title)
        chip("Star Studio")
        assertEquals("Star Studio", AppHost.follow(CategoryActivity::class.java).get().supportActionBar!!.title)

        // Clear hides the section at once, before the database delete ends, which the next wait
        // covers.
        overlay.findViewById<View>(R.id.txv_clear).performClick()
        assertFalse(history.isShown)
        AppHost.waitUntil { AppHost.query(searches.getValue()).isEmpty() }
        // Closing and reopening shows that the empty state comes from the database, not from the
        // old view.
        closeSearch(main)
        val reopened = openSearch(main).findViewById<View>(R.id.phl_search_history)
        AppHost.waitUntil { !reopened.isShown }
    }

    @Test
    fun searchResultsShowTheMatchesAndLoadMorePagesOnScroll() {
        val main = goHome().get()
        search(openSearch(main), "o")
        val results = AppHost.follow(SearchResultActivity::class.java).get()
        // The results screen is titled with the query itself.
        assertEquals("o", results.supportActionBar!!.title)
        val grid = results.findViewById<RecyclerView>(R.id.phl_search_listing_view)
        val seen = mutableSetOf<String>()
        // 7 titles hold an "o": 5 on the first page, 2 on the second; then the loading row goes.
        swipeUntil(grid) { seen += AppHost.visibleTexts(grid); grid.adapter!!.itemCount == 7 && "Harbour Lights" in seen }
        assertTrue(seen.containsAll(listOf("The Long River", "Tea Shop Stories", "River Songs")))
        tapRow(grid, "River Songs", R.id.layout_content_view)
        assertEquals(16, AppHost.follow(DetailActivity::class.java).intent.getIntExtra("content_id", 0))
    }

    @Test
    fun notificationHistoryShowsTheAccountsTopicMessages() {
        val main = goHome().get()
        AppHost.tap(main, R.id.menu_noti)
        val history = AppHost.follow(NotificationActivity::class.java).get()
        // Expects the same text as the push in the first test, read here from the notification
        // history screen.
        AppHost.waitUntil { "New films every Friday." in AppHost.visibleTexts(history) }
    }
}
