/*
 * Test helpers that act on the home screen as a person would. They find a row by its shown text
 * and click it, read the URI of the media item given to the player, scroll a list half its height
 * at a time until a condition holds, and open, fill and close the search dialog tagged "search".
 * search and closeSearch need the dialog that openSearch has waited for.
 */
package com.telbetia.streaming.cast.ui.home

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.dialog.SearchDialog

/** Test helpers of the home jobs (J13-J20). */
object HomeSupport {
    /** A person's tap on a list row: the row (the view with rowId) that shows this text. */
    fun tapRow(root: View, text: String, rowId: Int) {
        // Only a shown TextView whose whole text matches counts, and the first one AppHost.views
        // yields is taken.
        var view = AppHost.views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        checkNotNull(view) { "no \"$text\" in ${AppHost.visibleTexts(root)}" }
        // Climbs to the enclosing row. If no ancestor holds rowId, the cast fails once the climb
        // leaves the view tree.
        while (view!!.id != rowId) view = view.parent as View
        view.performClick()
    }

    /** The stream the live or detail player was handed. */
    fun streamOf(activity: Activity): String? =
        activity.findViewById<PlayerView>(R.id.mpv).player?.currentMediaItem?.playbackProperties?.uri?.toString()

    /** Swipes the list on by half its height at a time, as a person does, until the condition holds. */
    fun swipeUntil(list: RecyclerView, condition: () -> Boolean) =
        AppHost.waitUntil { condition() || false.also { list.scrollBy(0, list.height / 2) } }

    private fun searchOverlay(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("search") as SearchDialog?

    /** Opens the search overlay from the home toolbar; returns its window's view. */
    fun openSearch(main: MainActivity): View {
        AppHost.tap(main, R.id.menu_search)
        // Waits for resume so that requireDialog has a dialog and a window to give.
        AppHost.waitUntil { searchOverlay(main)?.isResumed == true }
        return searchOverlay(main)!!.requireDialog().window!!.decorView
    }

    /** Types the query into the overlay and taps its search button. */
    fun search(overlay: View, query: String) {
        overlay.findViewById<EditText>(R.id.edt_search_query).setText(query)
        overlay.findViewById<View>(R.id.btn_search).performClick()
    }

    /** Closes the overlay with its back button. */
    fun closeSearch(main: MainActivity) {
        searchOverlay(main)!!.requireDialog().findViewById<View>(R.id.btn_back).performClick()
        AppHost.waitUntil { searchOverlay(main) == null }
    }
}
