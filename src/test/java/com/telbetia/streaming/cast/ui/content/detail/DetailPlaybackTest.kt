/*
 * Drives the detail screen from a tap on a home tile through playback. It checks what the app
 * stores locally and what it posts to AppHost.backend. Resume points go to the playback-continue
 * table and played spans to the view-track table. Everything is polled with AppHost.waitUntil,
 * because the player, the database and the network all run asynchronously. DetailHost supplies
 * opening, leaving and player reads. Leaving through DetailHost.leave is the step after which
 * points and spans are checked, so each reopen follows a leave. The track dialogs read tracks
 * pushed into the app's DefaultTrackSelector by report.
 */
package com.telbetia.streaming.cast.ui.content.detail

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.util.MimeTypes
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.browse.seeMore
import com.telbetia.streaming.cast.ui.browse.showHomeRow
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.dialogs
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.leave
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.openTitle
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.player
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.playing
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.position
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.stream
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.uid
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.uri
import com.telbetia.streaming.cast.ui.content.listing.ListingActivity
import com.telbetia.streaming.cast.ui.dialog.AudioTrackSelectionDialog
import com.telbetia.streaming.cast.ui.dialog.VideoTrackSelectionDialog
import com.telbetia.streaming.cast.ui.player.LocalAdsView
import com.telbetia.streaming.cast.ui.player.MediaPlayerView
import com.telbetia.streaming.cast.ui.sale.purchase.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25-J32: a title tapped on the home screen, its detail screen and its playback. */
@RunWith(RobolectricTestRunner::class)
class DetailPlaybackTest {
    /**
     * Getters, not stored values, so every use reads the app's current database.
     */
    private val playBacks get() = AppHost.app.dataManagerInterface.localStorage.database().playBackContinueDAO()
    private val viewTracks get() = AppHost.app.dataManagerInterface.localStorage.database().viewTrackDAO()

    @Test
    fun j25DetailShowsTheTitleAndPlaysItsDecryptedStream() {
        val detail = openTitle(AppHost.goHome().get(), "The Long River").get()
        AppHost.waitUntil { playing(detail) }
        val texts = AppHost.visibleTexts(detail)
        listOf("The Long River", "Golden Reel", "Aung Min", "Hla Hla, Ko Ko", "A ferryman's last season on the river.")
            .forEach { assertTrue(it, it in texts) }
        // Title id 10 must play the stream named vod-10.
        assertEquals(stream("vod-10"), uri(detail))
    }

    @Test
    fun j26SeriesListsEveryEpisodeMarksTheLastWatchedAndPlaysOn() {
        val main = AppHost.goHome().get()
        // A var, so the same title can be reopened after leaving.
        var detail = openTitle(main, "Harbour Lights")
        // Seven episodes are listed, and with nothing watched the now-watching label sits on
        // episode 1, whose stream is vod-31.
        AppHost.waitUntil { episodes(detail.get()) == 7 && nowWatching(detail.get()) == "Harbour Lights - Episode 1" }
        AppHost.waitUntil { uri(detail.get()) == stream("vod-31") && playing(detail.get()) }
        // Episode 6 is tapped inside the episode list; tapRow scrolls that list until its row
        // shows.
        DetailHost.tapRow(detail.get().findViewById(R.id.phl_episode_listing_view), "Harbour Lights - Episode 6", R.id.layout_episode)
        AppHost.waitUntil { uri(detail.get()) == stream("vod-36") && playing(detail.get()) }
        leave(detail)
        // The series' row now carries the episode's landscape poster beside the series' own poster.
        AppHost.waitUntil { AppHost.query(playBacks.findByContentId(30)).landscapePosterImageUrl == "posters/36-land.png" }
        assertEquals("posters/30.png", AppHost.query(playBacks.findByContentId(30)).posterImageUrl)

        detail = openTitle(main, "Harbour Lights")
        // Reopening resumes at episode 6, the last watched, rather than at episode 1.
        AppHost.waitUntil { nowWatching(detail.get()) == "Harbour Lights - Episode 6" && uri(detail.get()) == stream("vod-36") && playing(detail.get()) }
        // Two taps on fast forward must carry playback past episode 6 into episode 7 (vod-37).
        repeat(2) { AppHost.tap(detail.get(), R.id.btn_ffwd) }
        AppHost.waitUntil { nowWatching(detail.get()) == "Harbour Lights - Episode 7" && uri(detail.get()) == stream("vod-37") && playing(detail.get()) }
    }

    @Test
    fun j27WatchLaterShowsTheStandInsStateAndAddsTheTitle() {
        val main = AppHost.goHome().get()
        var detail = openTitle(main, "The Long River")
        AppHost.waitUntil { playing(detail.get()) }
        // Tapping the watch-later container adds the title; the backend then holds exactly id 10
        // for this user.
        AppHost.tap(detail.get(), R.id.container)
        AppHost.waitUntil { "Added to your watch later list." in AppHost.visibleTexts(detail.get()) }
        assertEquals(listOf(10), AppHost.backend.watchLater(uid()))
        assertTrue(saved(detail.get()))
        leave(detail)

        detail = openTitle(main, "The Long River")
        AppHost.waitUntil { saved(detail.get()) }
        // On reopening, the saved icon shows and the container no longer takes taps.
        assertFalse(detail.get().findViewById<View>(R.id.container).isClickable)
    }

    @Test
    fun j28LeavingStoresTheResumePointAndReopeningResumesThere() {
        val main = AppHost.goHome().get()
        var detail = openTitle(main, "The Long River")
        // Goes past 12 s, above the 10 s floor that resumePointRules checks.
        skipTo(detail.get(), 12_000)
        val left = position(detail.get())
        leave(detail)
        // Stored 2 s back from where it left (the player may have reported one more step by then).
        AppHost.waitUntil { point(10)?.let { it - (left - 2000) in 0..100 } == true }

        detail = openTitle(main, "The Long River")
        AppHost.waitUntil { playing(detail.get()) }
        // The resumed position lies in the 2 s window below where it left, e.g. 10 500 to 12 500
        // for 12 500.
        assertTrue(position(detail.get()) in left - 2000..left)
    }

    @Test
    fun j29APlayedSpanIsPostedAndThenRemoved() {
        val detail = openTitle(AppHost.goHome().get(), "Golden Rock")
        AppHost.waitUntil { playing(detail.get()) }
        // While playing, an unsent span (status false) for id 12 is stored locally before anything
        // is posted.
        AppHost.waitUntil { AppHost.query(viewTracks.findByStatus(false)).any { it.videoId == 12 } }
        leave(detail)
        AppHost.waitUntil { AppHost.backend.tracks(uid()).isNotEmpty() }
        // Exactly one record is posted for the user, for video 12 with status true.
        val sent = AppHost.backend.tracks(uid()).single()
        assertEquals(12, sent["video_id"].asInt)
        assertTrue(sent["status"].asBoolean)
        // Once the backend has it, the span is gone from the local table under both statuses.
        AppHost.waitUntil { (AppHost.query(viewTracks.findByStatus(true)) + AppHost.query(viewTracks.findByStatus(false))).none { it.videoId == 12 } }
    }

    @Test
    fun j30WithNoAdLoadedTheLocalAdPlaysWithItsSkipCountdown() {
        val detail = openTitle(AppHost.goHome().get(), "Monsoon Days").get()
        // The ad progress shows first, before the local ad view has a player.
        AppHost.waitUntil { detail.findViewById<View>(R.id.ads_progress).isShown }
        // The app counts the ad's progress on a thread of its own in real time; the player's clock stays put meanwhile.
        val ads = detail.findViewById<LocalAdsView>(R.id.localAdsView)
        // A real-time loop instead of waitUntil: for up to 40 s, idle the main looper and sleep 50
        // ms until the ad view has a player.
        val end = System.currentTimeMillis() + 40_000
        while (ads.player == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(stream("ad-1"), ads.player?.currentMediaItem?.playbackProperties?.uri.toString())
        AppHost.waitUntil { detail.findViewById<TextView>(R.id.tvCountDown).text.startsWith("Skip in") && ads.isShown }
        // The title's own player is held, not set to play, while the ad shows.
        assertFalse(player(detail)!!.playWhenReady)
        AppHost.waitUntil { detail.findViewById<View>(R.id.ad_close).isShown }
        // Closing the ad once its close button shows makes the title play and hides the ad view.
        AppHost.tap(detail, R.id.ad_close)
        AppHost.waitUntil { playing(detail) && !ads.isShown }
    }

    @Test
    fun j31QualityAndAudioTrackDialogsListTheReportedTracksAndApplyTheChoice() {
        val main = AppHost.goHome().get()
        showHomeRow(main, "New Movies")
        seeMore(main, "New Movies")
        val listing = AppHost.follow(ListingActivity::class.java).get()
        // River Songs is reached through the See more listing, not through a home tile.
        DetailHost.tapRow(listing.window.decorView, "River Songs", R.id.layout_content_view)
        val detail = AppHost.follow(DetailActivity::class.java).get()
        AppHost.waitUntil { playing(detail) }
        val selector = AppHost.app.appComponent.trackSelector
        // One video group with two renditions, and two audio groups of one track each (my, en).
        val video = TrackGroup(video(640, 360, 800_000), video(1280, 720, 2_000_000))
        val audio = arrayOf(TrackGroup(audio("my")), TrackGroup(audio("en")))

        // report runs before each dialog, so each dialog opens with these groups as the selector's
        // activated tracks.
        report(selector, video, *audio)
        // Picks group 0, track 1 (1280x720), which must become the override for renderer 0, the
        // video renderer, on that group.
        choose(detail, R.id.btn_video_track_selector, VideoTrackSelectionDialog::class.java, listOf(video), intArrayOf(0, 1))
        assertEquals(SelectionOverride(0, 1), selector.parameters.getSelectionOverride(0, TrackGroupArray(video)))
        report(selector, video, *audio)
        // Picks group 1, track 0 (en); renderer 1 is audio because report builds the video
        // renderer first.
        choose(detail, R.id.btn_audio_track_selector, AudioTrackSelectionDialog::class.java, audio.toList(), intArrayOf(1, 0))
        assertEquals(SelectionOverride(1, 0), selector.parameters.getSelectionOverride(1, TrackGroupArray(*audio)))
    }

    @Test
    fun j32FullscreenRotationAspectRatioAndMuteChangeTheViewAndThePreferences() {
        val detail = openTitle(AppHost.goHome().get(), "The Long River").get()
        AppHost.waitUntil { playing(detail) }
        val preference = AppHost.app.dataManagerInterface.preference
        val mpv = detail.findViewById<MediaPlayerView>(R.id.mpv)
        val fullscreen = mpv.findViewById<View>(R.id.exo_fullscreen_button)
        // The fullscreen button starts hidden, and turning off auto-rotation reveals it.
        assertEquals(View.GONE, fullscreen.visibility)

        mpv.findViewById<View>(R.id.btn_screen_rotation).performClick()
        assertFalse(preference.isScreenAutoRotate)
        assertEquals(View.VISIBLE, fullscreen.visibility)

        fullscreen.performClick()
        // Fullscreen moves the player view out of the activity's decor view, so its rootView
        // changes and the orientation is set to sensor landscape.
        AppHost.waitUntil { mpv.rootView !== detail.window.decorView }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, detail.requestedOrientation)
        // One tap on aspect ratio gives fixed width, both on the view and in the preferences.
        mpv.findViewById<View>(R.id.btn_aspect_ratio).performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, mpv.resizeMode)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, preference.aspectRatio)

        // Mute is kept in the preferences and applied as volume 0 on the player.
        mpv.findViewById<View>(R.id.btn_audio).performClick()
        assertTrue(preference.isSoundMute)
        assertEquals(0f, (mpv.player as SimpleExoPlayer).volume)

        // A second fullscreen tap puts the view back in the decor view and sets portrait.
        fullscreen.performClick()
        AppHost.waitUntil { mpv.rootView === detail.window.decorView }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.requestedOrientation)
    }

    /**
     * Authorisation errors: a 402 shows the stand-in's message, the notice a guest gets and the buy
     * button opening the plans for the title; any other error shows the stand-in's message.
     */
    @Test
    fun authorisationErrors() {
        // Night Market (id 13) needs a plan; both expected messages must be among the dialogs
        // showing at the same time.
        val detail = openTitle(AppHost.goHome().get(), "Night Market").get()
        AppHost.waitUntil { detail.findViewById<View>(R.id.btn_buy_star_plan).isShown }
        assertTrue("This title is part of a Star plan. Subscribe to watch it." in dialogs())
        assertTrue(detail.getString(R.string.notice_content) in dialogs())
        AppHost.tap(detail, R.id.btn_buy_star_plan)
        // The plans screen receives from_content and the title id 13.
        val plans = AppHost.follow(PurchaseActivity::class.java).intent
        assertEquals("from_content", plans.getStringExtra("from"))
        assertEquals(13, plans.getIntExtra("content_id", 0))

        // The series with id 30 (vodType 1) is opened directly without an episode, and it must
        // prompt for one.
        AppHost.open(DetailActivity::class.java) { DetailActivity.start(it, Asset().apply { id = 30; vodType = 1 }) }
        AppHost.waitUntil { "Please choose an episode to play." in dialogs() }
    }

    /** Watch-time tracking: each played span is posted once, and removed once the stand-in accepts it. */
    @Test
    fun eachPlayedSpanIsPostedOnceAndRemoved() {
        val detail = openTitle(AppHost.goHome().get(), "The Long River").get()
        // Two spans: each plays on to 2 s more than the one before (2 s, then 4 s), pauses, and
        // waits until the backend holds one more record for id 10. Play is tapped again only after
        // the first span.
        repeat(2) { span ->
            AppHost.waitUntil { playing(detail) && position(detail) >= 2_000L * (span + 1) }
            AppHost.tap(detail, R.id.exo_pause)
            AppHost.waitUntil { AppHost.backend.tracks(uid()).count { it["video_id"].asInt == 10 } == span + 1 }
            if (span == 0) AppHost.tap(detail, R.id.exo_play)
        }
        val sent = AppHost.backend.tracks(uid()).filter { it["video_id"].asInt == 10 }
        // The posted spans must not overlap: the first ends no later than the second starts.
        assertTrue(sent[0]["video_end_time"].asDouble <= sent[1]["video_start_time"].asDouble)
        AppHost.waitUntil { (AppHost.query(viewTracks.findByStatus(true)) + AppHost.query(viewTracks.findByStatus(false))).none { it.videoId == 10 } }
    }

    /** Resume points: none at or under 10 s, another title's point kept, and a title watched to its end starts over. */
    @Test
    fun resumePointRules() {
        val main = AppHost.goHome().get()
        var detail = openTitle(main, "Golden Rock")
        // Leaving at about 6 s, under the 10 s floor, stores no point, so reopening starts near 0.
        AppHost.waitUntil { position(detail.get()) >= 6_000 }
        leave(detail)
        detail = openTitle(main, "Golden Rock")
        AppHost.waitUntil { playing(detail.get()) }
        assertTrue(position(detail.get()) < 1_000)
        // Past 12 s a point is stored for id 12, and it must stay unchanged when the point for id
        // 10 is stored.
        skipTo(detail.get(), 12_000)
        leave(detail)
        AppHost.waitUntil { point(12) != null }
        val kept = point(12)

        detail = openTitle(main, "The Long River")
        skipTo(detail.get(), 12_000)
        leave(detail)
        AppHost.waitUntil { point(10) != null }
        assertEquals(kept, point(12))

        detail = openTitle(main, "Golden Rock")
        AppHost.waitUntil { playing(detail.get()) }
        // Fast forward here runs the title to its end, shown by the manual play button, after
        // which the point for id 12 is removed and playback starts over.
        AppHost.tap(detail.get(), R.id.btn_ffwd)
        AppHost.waitUntil { detail.get().findViewById<View>(R.id.btn_manual_play).isShown }
        AppHost.waitUntil { point(12) == null }
        leave(detail)
        detail = openTitle(main, "Golden Rock")
        AppHost.waitUntil { playing(detail.get()) }
        assertTrue(position(detail.get()) < 1_000)
    }

    /** Plays on, with a person's tap on fast forward (10 s on), until the position is past ms. */
    private fun skipTo(detail: DetailActivity, ms: Long) {
        // Waits until one 10 s jump will reach ms (for 12 000, a position of 2 000), taps fast
        // forward, then waits until the position is past ms.
        AppHost.waitUntil { position(detail) >= ms - 10_000 && playing(detail) }
        AppHost.tap(detail, R.id.btn_ffwd)
        AppHost.waitUntil { position(detail) >= ms && playing(detail) }
    }

    /**
     * Any failure, including no stored row, yields null, which the tests read as no resume point.
     */
    private fun point(id: Int) = runCatching { AppHost.query(playBacks.findByContentId(id)).position }.getOrNull()

    /**
     * A video format with size and bitrate, from which DefaultTrackNameProvider builds the names
     * the dialog shows.
     */
    private fun video(width: Int, height: Int, bitrate: Int) =
        Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(width).setHeight(height).setAverageBitrate(bitrate).build()

    private fun audio(language: String) =
        Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage(language).setChannelCount(2).setSampleRate(44_100).build()

    /**
     * The stand-in's stream holds no audio or video, so the tracks are reported to the app's track
     * selector the way the player reports a period's tracks: selected, then activated.
     */
    private fun report(selector: DefaultTrackSelector, vararg groups: TrackGroup) {
        // Two renderers, video at index 0 and audio at index 1, each handling only formats of its
        // own track type; these indices are the renderer indices in the override asserts.
        val renderers = arrayOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO).map { type ->
            object : RendererCapabilities {
                override fun getName() = "renderer $type"
                override fun getTrackType() = type
                override fun supportsFormat(format: Format) = RendererCapabilities.create(
                    if (MimeTypes.getTrackType(format.sampleMimeType) == type) C.FORMAT_HANDLED else C.FORMAT_UNSUPPORTED_TYPE)
                override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
            }
        }.toTypedArray<RendererCapabilities>()
        // The media period id wraps a new Any(), and the timeline is empty; selectTracks takes
        // both as arguments, and its info is then activated.
        selector.onSelectionActivated(selector.selectTracks(renderers, TrackGroupArray(*groups), MediaSource.MediaPeriodId(Any()), Timeline.EMPTY).info)
    }

    /** A person's tap on the player's track button, the dialog's rows checked against the tracks, a pick and OK. */
    private fun choose(detail: DetailActivity, button: Int, type: Class<out DialogFragment>, groups: List<TrackGroup>, pick: IntArray) {
        assertEquals(View.VISIBLE, detail.findViewById<View>(button).visibility)
        AppHost.tap(detail, button)
        // The dialog is a fragment, found by its type in the activity's fragment manager.
        AppHost.waitUntil { detail.supportFragmentManager.fragments.any(type::isInstance) }
        val dialog = detail.supportFragmentManager.fragments.first(type::isInstance) as DialogFragment
        val rows = DetailHost.texts(dialog.requireView()).filterIsInstance<CheckedTextView>()
        val names = DefaultTrackNameProvider(detail.resources)
        // The first checked row is skipped. The rest must match DefaultTrackNameProvider's name
        // for every track of every group, in order.
        assertEquals(groups.flatMap { group -> (0 until group.length).map { names.getTrackName(group.getFormat(it)) } }, rows.drop(1).map { it.text.toString() })
        // The row whose tag equals pick, a group index and a track index, is clicked.
        rows.first { (it.tag as? IntArray)?.contentEquals(pick) == true }.performClick()
        dialog.requireView().findViewById<View>(R.id.track_selection_dialog_ok_button).performClick()
        // OK must dismiss the dialog fragment.
        AppHost.waitUntil { detail.supportFragmentManager.fragments.none(type::isInstance) }
    }

    private fun episodes(detail: DetailActivity) = detail.findViewById<RecyclerView>(R.id.phl_episode_listing_view).adapter!!.itemCount

    /**
     * Only rows currently laid out are searched, and it returns null when none shows the
     * now-watching label.
     */
    private fun nowWatching(detail: DetailActivity): String? {
        val list = detail.findViewById<RecyclerView>(R.id.phl_episode_listing_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<View>(R.id.lbl_now_watching).visibility == View.VISIBLE }
            ?.findViewById<TextView>(R.id.txv_video_title)?.text?.toString()
    }

    /**
     * Compares the drawables' constant states to tell whether the button shows the saved icon.
     */
    private fun saved(detail: DetailActivity) = detail.findViewById<ImageButton>(R.id.btn_watch_later).drawable.constantState ==
        ContextCompat.getDrawable(detail, R.drawable.ic_watch_later_saved)!!.constantState
}
