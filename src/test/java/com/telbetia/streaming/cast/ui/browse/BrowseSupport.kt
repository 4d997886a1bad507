/*
 * Top-level helpers for the browse tests. They read the signed-in uid and add watch-later and
 * continue-watching data through the app's own service and database. They also find shown views
 * and their list rows by text, scroll lists to collect titles or to bring up a home row, and check
 * that the next started screen is a title's detail screen. Finders go through AppHost.shown and
 * visibleTexts, so only views on screen count. The data helpers block until the write is done, so
 * the next screen load sees it.
 */
package com.telbetia.streaming.cast.ui.browse

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbetia.streaming.cast.AppHost
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The signed-in uid, as the app stored it. */
internal val uid: String get() = AppHost.app.dataManagerInterface.preference.user

/** Saves titles to watch later through the app's own client, as the detail screen's button does. */
internal fun saveToWatchLater(vararg ids: Int) = ids.forEach {
    // uid is read at each call, so saving must come after sign-in.
    AppHost.query(AppHost.app.dataManagerInterface.lypService.serviceV2().saveFavVideo(uid, it, 1))
}

/** A play_back row as the player leaves one after watching a title. */
internal fun played(contentId: Int, name: String) {
    // Position 30000 of duration 60000 is halfway through the title.
    val row = PlayBack().apply { this.contentId = contentId; this.name = name; vodType = 1; providerId = 1; position = 30000; duration = 60000 }
    // Runs on the io scheduler and blocks until the insert is done, so the row exists before the
    // test goes on.
    Completable.fromAction { AppHost.app.dataManagerInterface.localStorage.database().playBackContinueDAO().insert(row) }
        .subscribeOn(Schedulers.io()).blockingAwait()
}

/** The shown view with this text: a chip, a label. */
internal fun shownText(root: View, text: String): View =
    checkNotNull(AppHost.shown(root).firstOrNull { it is TextView && it.text.toString() == text }) { "no \"$text\" in ${AppHost.visibleTexts(root)}" }

/** The titles of a list's rows, as a person sees them scrolling it from top to bottom (which loads more pages). */
internal fun titles(list: RecyclerView): List<String> {
    val seen = mutableListOf<String>()
    var position = 0
    // itemCount is read again on each pass, so pages loaded while scrolling make the loop go
    // further.
    while (position < list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        // Waits until the holder is bound, or until the list has shrunk below this position, which
        // ends the loop.
        AppHost.waitUntil { list.findViewHolderForAdapterPosition(position) != null || position >= list.adapter!!.itemCount }
        // Rows with no txv_video_title, such as a footer, are skipped.
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.txv_video_title)?.let { seen += it.text.toString() }
        position++
    }
    // Scrolls back to the top so later lookups find the first rows on screen.
    list.scrollToPosition(0)
    return seen
}

/**
 * Scrolls the home list until the row with this title shows, as a person scrolls to it: the rows
 * load as the list scrolls, and two first loads may land in either order.
 */
internal fun showHomeRow(main: Activity, title: String) {
    val list = main.findViewById<RecyclerView>(R.id.phl_content_listing_view)
    var position = 0
    AppHost.waitUntil {
        (title in AppHost.visibleTexts(list)).also {
            // Each failed check scrolls one position further and wraps by the modulo, so with 3
            // items the positions are 0, 1, 2, 0 and so on. maxOf(1, …) keeps an empty adapter
            // from giving a modulo by zero.
            if (!it) list.scrollToPosition(position++ % maxOf(1, list.adapter!!.itemCount))
        }
    }
}

/** The list row (a RecyclerView's item) showing this text. */
internal fun row(root: View, text: String): View {
    var view = shownText(root, text)
    // Stops at the first ancestor whose parent is a RecyclerView, which in nested lists is the
    // item of the innermost list.
    while (view.parent !is RecyclerView) view = view.parent as View
    return view
}

internal fun row(activity: Activity, text: String) = row(activity.window.decorView, text)

/** A person's tap on "See more" of the home row with this title. */
internal fun seeMore(activity: Activity, rowTitle: String) =
    shownText(row(activity, rowTitle), activity.getString(R.string.see_more)).performClick()

/** Whether the app's loading dialog is up. */
internal fun loadingShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.loading_view) != null }

/** Waits for the next screen the app starts and checks that it is the detail screen of this title. */
internal fun nextDetail(contentId: Int): Intent {
    var next: Intent? = null
    // Each read takes one intent off the application's queue of started activities.
    AppHost.waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
    assertEquals(DetailActivity::class.java.name, next!!.component!!.className)
    // A missing extra reads as -1 and fails the check.
    assertEquals(contentId, next!!.getIntExtra("content_id", -1))
    return next!!
}
