/*
 * Shared steps for the detail and playback tests: opening a title through a tap on its tile,
 * leaving a detail screen through its lifecycle, and reading the player, its stream URI, the
 * showing dialogs and the user id. tapRow searches the view tree on each waitUntil pass and moves
 * one list one step at a time until the text shows, then clicks the enclosing row. The player
 * readers give false, 0 or the text "null" while no player is set, so they can be polled before
 * playback starts.
 */
package com.telbetia.streaming.cast.ui.content.detail

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.player.MediaPlayerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The path of the detail and playback jobs: the app's start on a fresh install up to home, then a
 * person's tap on a title's tile, and what a person sees and does on the detail screen.
 */
object DetailHost {
    /** Taps the home tile of the title with this name (scrolling the rows like a person) and follows the detail screen. */
    fun openTitle(main: Activity, name: String): ActivityController<DetailActivity> {
        // The tile's root is layout_content_view; tapRow climbs from the title text up to it.
        tapRow(main.window.decorView, name, R.id.layout_content_view)
        return AppHost.follow(DetailActivity::class.java)
    }

    /** A person's tap on the row (its root has rowId) showing this text, scrolling lists (each row from its start) until it shows. */
    fun tapRow(root: View, text: String, rowId: Int) {
        // Set inside the waitUntil lambda and read after it returns.
        var found: View? = null
        // Lists already rewound in the current round, so each list starts from position 0 once
        // before it is scrolled on.
        val started = mutableSetOf<RecyclerView>()
        AppHost.waitUntil {
            found = texts(root).firstOrNull { it.text.toString() == text && it.isShown }
            // One move per pass. First rewind a horizontally scrollable list not yet rewound, else
            // scroll a horizontal list 200 px on, else scroll a vertical list 200 px down. When
            // nothing can move, rewind every list and clear the set to start another round. Each
            // elvis step runs only when the step before it found no list.
            if (found == null) lists(root).let { all ->
                all.firstOrNull { (it.canScrollHorizontally(-1) || it.canScrollHorizontally(1)) && started.add(it) }?.scrollToPosition(0)
                    ?: all.firstOrNull { it.canScrollHorizontally(1) }?.scrollBy(200, 0)
                    ?: all.firstOrNull { it.canScrollVertically(1) }?.scrollBy(0, 200)
                    ?: all.forEach { it.scrollToPosition(0) }.also { started.clear() }
            }
            found != null
        }
        // Walks up the parents from the text to the first view whose id is rowId; if no ancestor
        // has it, first throws.
        generateSequence(found) { it.parent as? View }.first { it.id == rowId }.performClick()
    }

    /** Leaves the screen as a person does (back): paused, stopped and gone, the app's reactions in between. */
    fun leave(detail: ActivityController<DetailActivity>) {
        detail.pause()
        // Idling the main looper after pause lets the work the app posts on pause run before the
        // screen is stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idle()
        detail.stop().destroy()
    }

    /** The player the app handed to its player view (none before the first play). */
    fun player(activity: Activity) = activity.findViewById<MediaPlayerView>(R.id.mpv).player as SimpleExoPlayer?

    fun playing(activity: Activity) = player(activity)?.isPlaying == true

    /**
     * 0 while no player is set.
     */
    fun position(activity: Activity) = player(activity)?.currentPosition ?: 0

    /**
     * Without a player or media item this yields the text "null", which never equals a stream URL.
     */
    fun uri(activity: Activity) = player(activity)?.currentMediaItem?.playbackProperties?.uri.toString()

    /**
     * For example, vod-10 gives the backend's base URL followed by hls/vod-10/index.m3u8.
     */
    fun stream(name: String) = AppHost.backend.baseUrl() + "hls/$name/index.m3u8"

    /** The messages of the app's dialogs now showing. */
    fun dialogs(): List<String> = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        .mapNotNull { it.findViewById<TextView>(R.id.txv_message)?.text?.toString() }

    /**
     * The id the backend keys its watch-later lists and posted tracks by.
     */
    fun uid(): String = AppHost.app.dataManagerInterface.preference.user

    fun texts(view: View): List<TextView> = AppHost.views(view).filterIsInstance<TextView>()

    /**
     * Used only by tapRow to find the lists it may scroll.
     */
    private fun lists(view: View): List<RecyclerView> = AppHost.views(view).filterIsInstance<RecyclerView>()
}
