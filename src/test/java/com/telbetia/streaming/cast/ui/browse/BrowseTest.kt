/*
 * Drives the browse screens end to end under Robolectric. Each test starts at home through goHome
 * or a guest sign-in, then taps through See more, the provider chip, the library tab and the
 * watch-later list. It follows each started screen with AppHost.follow before reading its views.
 * Every check polls with AppHost.waitUntil rather than asserting right after a tap, because lists
 * and counts fill asynchronously from AppHost.backend. The titles, counts and order asserted here
 * are the ones that backend serves for ids such as 10, 11, 12, 13 and 30.
 */
package com.telbetia.streaming.cast.ui.browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.AppHost.goHome
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.content.category.CategoryActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.telbetia.streaming.cast.ui.home.watch.WatchLaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Browse jobs J21-J24, each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @Test
    fun seeMoreListsACategoryPageByPageAndTheRecentlyPlayedTitles() {
        // The controller is kept, not just its activity, so the test can later pause and resume
        // home and make it reload its rows.
        val home = goHome()
        val main = home.get()
        showHomeRow(main, "New Movies")
        seeMore(main, "New Movies")
        val listing = AppHost.follow(ListingActivity::class.java).get()
        // The grid is read again after the detail screen has been opened from it, so it can keep
        // loading further pages meanwhile.
        val grid = listing.findViewById<RecyclerView>(R.id.phl_content_listing_view)
        assertEquals("New Movies", listing.supportActionBar!!.title)
        AppHost.waitUntil { "Golden Rock" in AppHost.visibleTexts(listing) }
        row(listing, "Golden Rock").performClick()
        nextDetail(12)
        // Seven titles means later pages were appended after the first; the exact order across
        // pages is asserted next.
        AppHost.waitUntil { titles(grid).size == 7 }
        assertEquals(listOf("The Long River", "Monsoon Days", "Golden Rock", "Night Market", "Silent Pagoda", "Tea Shop Stories", "River Songs"), titles(grid))

        // Monsoon Days is played before Harbour Lights, so the later play is expected to lead the
        // recently played list.
        played(11, "Monsoon Days")
        played(30, "Harbour Lights")
        // Pausing and resuming home is what brings the new plays into the recently played row,
        // which is then waited for rather than read at once.
        home.pause().resume()
        showHomeRow(main, main.getString(R.string.recently_played_videos))
        AppHost.waitUntil { "Harbour Lights" in AppHost.visibleTexts(row(main, main.getString(R.string.recently_played_videos))) }
        seeMore(main, main.getString(R.string.recently_played_videos))
        val recent = AppHost.follow(ListingActivity::class.java).get()
        val list = recent.findViewById<RecyclerView>(R.id.phl_content_listing_view)
        AppHost.waitUntil { titles(list) == listOf("Harbour Lights", "Monsoon Days") }
        row(recent, "Monsoon Days").performClick()
        nextDetail(11)
    }

    @Test
    fun providerChipAndTheDetailScreensProviderNameOpenTheProviderPage() {
        val main = goHome().get()
        showHomeRow(main, "New Movies")
        AppHost.tap(main, R.id.menu_search)
        // The provider chip sits in a dialog opened from the search menu item, so the test waits
        // for the latest dialog to show the name before it taps.
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.let { "Star Studio" in AppHost.visibleTexts(it.window!!.decorView) } == true }
        shownText(ShadowDialog.getLatestDialog().window!!.decorView, "Star Studio").performClick()
        val provider = AppHost.follow(CategoryActivity::class.java).get()
        assertEquals("Star Studio", provider.supportActionBar!!.title)
        AppHost.waitUntil { "Premium" in AppHost.visibleTexts(provider) }
        // Only the provider page's New Movies row is read; its horizontal list must hold exactly
        // the three titles of that provider, in order.
        val movies = row(provider, "New Movies").findViewById<RecyclerView>(R.id.phl_horizontal_listing_holder)
        assertEquals(listOf("Night Market", "Silent Pagoda", "River Songs"), titles(movies))
        row(provider, "Night Market").performClick()
        // The detail screen is launched directly with what nextDetail(13) returns, and its
        // provider name must lead to the same provider page as the chip.
        val detail = AppHost.launch(DetailActivity::class.java, nextDetail(13)).get()
        AppHost.waitUntil { "Star Studio" in AppHost.visibleTexts(detail) }
        AppHost.tap(detail, R.id.txv_provider_name)
        assertEquals("Star Studio", AppHost.follow(CategoryActivity::class.java).get().supportActionBar!!.title)
    }

    @Test
    fun libraryTabShowsProvidersAndTheWatchLaterCount() {
        val main = goHome().get()
        // One saved title, so the library count label reads (1), with the number in parentheses.
        saveToWatchLater(10)
        AppHost.tap(main, R.id.navigation_provider)
        AppHost.waitUntil { main.findViewById<TextView>(R.id.count_num)?.text == "(1)" }
        val grid = main.findViewById<RecyclerView>(R.id.phl_content_listing_view)
        // The library grid holds three items, and the child at index 1 must open Star Studio.
        AppHost.waitUntil { grid.adapter!!.itemCount == 3 }
        grid.getChildAt(1).performClick()
        val provider = AppHost.follow(CategoryActivity::class.java).get()
        assertEquals("Star Studio", provider.supportActionBar!!.title)
        // The watch-later entry is on the main screen, so it is tapped there even though the
        // provider page was started on top.
        AppHost.tap(main, R.id.lyt_watch_later_library)
        AppHost.follow(WatchLaterActivity::class.java)
    }

    @Test
    fun watchLaterListOpensAndRemovesTitles() {
        val home = goHome()
        val main = home.get()
        // Two saved titles give the count (2), and the list shows them in the same order, The Long
        // River then Golden Rock.
        saveToWatchLater(10, 12)
        AppHost.tap(main, R.id.navigation_provider)
        val count = { main.findViewById<TextView>(R.id.count_num)?.text }
        AppHost.waitUntil { count() == "(2)" }
        AppHost.tap(main, R.id.lyt_watch_later_library)
        val screen = AppHost.follow(WatchLaterActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.phl_content_listing_view)
        AppHost.waitUntil { titles(list) == listOf("The Long River", "Golden Rock") }
        row(screen, "Golden Rock").performClick()
        nextDetail(12)

        // Each pass deletes one title and names the titles expected to remain: after The Long
        // River only Golden Rock, after Golden Rock none.
        for ((title, left) in listOf("The Long River" to listOf("Golden Rock"), "Golden Rock" to listOf())) {
            row(screen, title).findViewById<View>(R.id.btn_delete).also { assertTrue(it.isShown) }.performClick()
            // Delete asks first; the latest dialog must carry the remove question before OK is
            // tapped.
            val confirm = ShadowDialog.getLatestDialog()
            assertEquals(screen.getString(R.string.label_ask_remove_movie_from_watch_later), confirm.findViewById<TextView>(R.id.txv_message).text.toString())
            confirm.findViewById<View>(R.id.btn_ok).performClick()
            AppHost.waitUntil { titles(list) == left }
        }
        // With the list empty the not-found panel shows, and the backend holds no watch-later ids
        // for this user.
        AppHost.waitUntil { screen.findViewById<View>(R.id.rl_movies_not_found).isShown }
        assertEquals(listOf<Int>(), AppHost.backend.watchLater(uid))
        // Resuming home reloads the library count, which must now read (0).
        home.pause().resume()
        AppHost.waitUntil { count() == "(0)" }
    }

    @Test
    fun emptyAndFailedListsEndTheirLoading() {
        // Guest sign-in without going home; each screen below is opened directly through its own
        // start helper.
        AppHost.signInAsGuest()
        // Provider 3 is expected to have no titles; provider 99 is expected to fail with the
        // not-available message in a dialog.
        val none = AppHost.open(CategoryActivity::class.java) { CategoryActivity.start(it, 3, "City News") }
        val gone = AppHost.open(CategoryActivity::class.java) { CategoryActivity.start(it, 99, "Gone") }
        val message = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing }?.findViewById<TextView>(R.id.txv_message)?.text?.toString() }
        AppHost.waitUntil { message() != null }
        assertEquals("This provider is not available.", message())
        // A listing of provider 99's assets fails, and a listing titled Recently played is started
        // with an empty URL.
        val failed = AppHost.open(ListingActivity::class.java) { ListingActivity.start(it, "listing/categories/99/assets?page=1", "Gone", false) }
        val recent = AppHost.open(ListingActivity::class.java) { ListingActivity.start(it, "", "Recently played", true) }
        // Every screen, empty or failed, must end its loading and show zero items; a missing
        // adapter counts as zero.
        for (screen in listOf(none, gone, failed, recent)) {
            val list = screen.findViewById<RecyclerView>(R.id.phl_content_listing_view)
            AppHost.waitUntil { !loadingShown() }
            assertEquals(0, list.adapter?.itemCount ?: 0)
        }
    }
}
