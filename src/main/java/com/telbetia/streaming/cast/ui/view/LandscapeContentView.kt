/*
 * Shows one saved playback entry as a landscape row. Construction copies the name, poster path,
 * position and duration from the PlayBack. Resolving fills the title, loads the poster with Glide
 * and draws the watched progress. A click hands the PlayBack and its pointer to the ContentView
 * listener.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.utility.GlideApp
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.row_content_view_landscape)
@NonReusable
class LandscapeContentView(private val context: Context, private val playBack: PlayBack,
                           private val contentViewListener: ContentView.ContentViewListener, private val pointer: Int) {

    @View(R.id.iv_poster)
    internal var imageView: ImageView? = null

    @View(R.id.txv_video_title)
    internal var txvVideoTitle: TextView? = null

    @View(R.id.view_watched_progress)
    internal var viewWatchedProgress: WatchedProgressView? = null

    private var title: String = ""
    private var posterImageUrl: String = ""
    private var position: Long = 0
    private var duration: Long = 0
    private var showProgress = true

    init {
        title = playBack.name
        posterImageUrl = playBack.landscapePosterImageUrl
        position = playBack.position
        duration = playBack.duration
        showProgress = true
    }


    @Resolve
    private fun onResolved() {
        txvVideoTitle?.text = title

        // The poster URL is the image root followed by the poster path, with a landscape
        // placeholder shown while it loads; imageView must be bound because of the !!.
        GlideApp.with(context)
                .load(ServerSetting.imageRoot("https://images.example/iptv/") + posterImageUrl)
                .placeholder(R.drawable.placeholder_landscape)
                .into(imageView!!)

        if (showProgress) {
            // Gives the watched percentage with Long division, for example position 30000 of
            // duration 120000 gives 25, and a zero duration gives 0 instead of dividing by zero.
            val progress = if (duration != 0L) (100 * position) / duration else 0L
            viewWatchedProgress?.setProgress(progress)
            viewWatchedProgress?.requestLayout()
        } else {
            viewWatchedProgress?.visibility = android.view.View.GONE
        }
    }

    @Click(R.id.layout_content_view_landscape)
    private fun onHit() {
        // The pointer is passed back unchanged so the listener can locate the clicked row.
        contentViewListener.onListItemClick(playBack, pointer)
    }

}
