/*
 * A single list row that shows an Asset, a DownloadedVideo or a PlayBack, using PlaceholderView
 * annotations to bind the row_content_view layout. Each constructor stores one source object,
 * leaves the other two null, and copies that object's title and poster path into shared fields.
 * When the row is bound, onResolved sets the title and the Glide poster, and shows download
 * progress only when a DownloadedVideo was given. Taps on the row and on the delete button go back
 * through ContentViewListener, together with the caller's pointer.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.utility.GlideApp
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.row_content_view)
@NonReusable
class ContentView {
    @View(R.id.igb_del)
    internal var igbDelete: ImageButton? = null

    @View(R.id.txv_video_title)
    internal var txvVideoTitle: TextView? = null

    @View(R.id.txv_progress)
    internal var txvProgress: TextView? = null

    @View(R.id.txv_downloaded_bytes)
    internal var txvDownloadedBytes: TextView? = null

    @View(R.id.iv_poster)
    internal var imageView: ImageView? = null

    /**
     * Both start empty, so an Asset with a null name or poster path ends up with "".
     */
    private var title = ""
    private var posterImageUrl = ""
    private var context: Context
    private var asset: Asset? = null
    private var downloadedVideo: DownloadedVideo? = null
    private var playBack: PlayBack? = null
    private var deletable = false
    private var contentViewListener: ContentViewListener
    /**
     * Not used inside this class, only handed back unchanged to every listener callback.
     */
    private var pointer = 0

    constructor(
        context: Context,
        asset: Asset,
        deletable: Boolean,
        contentViewListener: ContentViewListener,
        pointer: Int
    ) {
        this.context = context
        this.asset = asset
        title = asset.name ?: ""
        posterImageUrl = asset.posterImageUrl ?: ""
        this.deletable = deletable
        this.contentViewListener = contentViewListener
        this.pointer = pointer
    }

    constructor(
        context: Context,
        downloadedVideo: DownloadedVideo,
        deletable: Boolean,
        contentViewListener: ContentViewListener,
        pointer: Int
    ) {
        this.context = context
        this.downloadedVideo = downloadedVideo
        title = downloadedVideo.name
        posterImageUrl = downloadedVideo.posterImageUrl
        this.deletable = deletable
        this.contentViewListener = contentViewListener
        this.pointer = pointer
    }

    /**
     * This constructor takes no deletable flag, so deletable keeps its false default and the
     * delete button is never shown for playback rows.
     */
    constructor(
        context: Context,
        playBack: PlayBack,
        contentViewListener: ContentViewListener,
        pointer: Int
    ) {
        this.context = context
        this.playBack = playBack
        title = playBack.name
        posterImageUrl = playBack.posterImageUrl
        this.contentViewListener = contentViewListener
        this.pointer = pointer
    }

    /**
     * Runs once the views are injected; everything it shows comes from fields the constructor set.
     */
    @Resolve
    private fun onResolved() {
        txvVideoTitle?.text = title
        // The poster URL is the server image root followed by posterImageUrl, and the placeholder
        // drawable shows until the image loads.
        GlideApp.with(context)
            .load(ServerSetting.imageRoot("https://img.cdn.example/iptv/") + posterImageUrl)
            .placeholder(R.drawable.placeholder_portrait).into(imageView!!)
        // INVISIBLE keeps the button's space in the row, while the GONE used below removes the
        // progress views from the layout.
        igbDelete?.visibility = if (deletable) VISIBLE else INVISIBLE
        if (downloadedVideo == null) {
            txvProgress?.visibility = GONE
            txvDownloadedBytes?.visibility = GONE
        } else {
            // The percentage disappears from 99 on, so 98 shows "98 %" and 99 or 100 hides it,
            // while the size stays visible.
            txvProgress?.visibility = if (downloadedVideo!!.progress < 99) VISIBLE else GONE
            txvDownloadedBytes?.visibility = VISIBLE
            txvProgress?.text = "${downloadedVideo?.progress} %"
            // Two integer divisions truncate to whole megabytes: 5,767,168 bytes gives 5632 KB and
            // then 5 MB, and null bytes show "0 MB".
            txvDownloadedBytes?.text = "${(downloadedVideo?.downloadedBytes?:0)/1024/1024} MB"
        }
    }

    /**
     * The checks go asset, then playBack, then downloadedVideo, and each constructor sets exactly
     * one of them, so exactly one overload fires.
     */
    @Click(R.id.layout_content_view)
    private fun onHit() {
        if (asset != null) {
            contentViewListener.onListItemClick(asset!!, pointer)
        } else if (playBack != null){
            contentViewListener.onListItemClick(playBack!!, pointer)
        } else if (downloadedVideo != null){
            contentViewListener.onListItemClick(downloadedVideo!!, pointer)
        }
    }

    @Click(R.id.igb_del)
    private fun onClick() {
        contentViewListener.onListItemDelete(getIdToDelete());
    }


    /**
     * A PlayBack row, or a source with a null id, reports -1.
     */
    private fun getIdToDelete(): Int {
        var id = -1
        if (asset != null) {
            id = asset?.id ?: -1
        } else if (downloadedVideo != null) {
            id = downloadedVideo?.id ?: -1
        }
        return id
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface ContentViewListener {
        fun onListItemClick(asset: Asset, pointer: Int) {}
        fun onListItemClick(downloadedVideo: DownloadedVideo, pointer: Int) {}
        fun onListItemClick(playBack: PlayBack, pointer: Int) {}
        fun onListItemDelete(id:Int) {}

    }
}
