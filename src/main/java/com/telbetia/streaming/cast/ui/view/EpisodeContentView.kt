/*
 * Shows one episode row in a PlaceholderView list, built either from a downloaded video or from a
 * network asset, with the Caller choosing which controls appear. When the row resolves it fills
 * the title and poster, then branches on the caller. For downloaded-list rows it reads the current
 * download from the download helper and, while the stored state is queued or downloading, polls it
 * every second on the main looper. Each poll calls controlDownloadProgress, which updates the byte
 * count and progress button and asks the listener to refresh. Row clicks go to the listener, and
 * an asset is checked before a downloaded video.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.utility.GlideApp
import com.telbetia.streaming.cast.utility.MyDownloadHelper
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.google.android.exoplayer2.offline.Download
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View
import javax.inject.Inject

@Layout(R.layout.layout_episode_content_view)
@NonReusable
class EpisodeContentView {

    /**
     * Bound by PlaceholderView from the row layout; these stay null until binding, which is why
     * the code below uses safe calls.
     */
    @View(R.id.iv_poster)
    internal var imageView: ImageView? = null

    @View(R.id.txv_video_title)
    internal var txvVideoTitle: TextView? = null

    @View(R.id.lbl_now_watching)
    internal var lblNowWatching: TextView? = null

    @View(R.id.txv_downloaded_bytes)
    internal var txvDownloadedBytes: TextView? = null

    @View(R.id.btn_delete)
    internal var btnDelete: ImageButton? = null

    @View(R.id.btn_download_progress)
    internal var btnDownloadProgress: DownloadProgressButton? = null

    /**
     * Copied from whichever source the constructor received, so onResolved can fill the title and
     * poster without knowing the source.
     */
    private var title: String = ""
    private var posterImageUrl: String = ""

    private var context: Context
    /**
     * Exactly one of downloadedVideo and asset is set, depending on the constructor used; the
     * other stays null.
     */
    private var downloadedVideo: DownloadedVideo? = null
    private var asset: Asset? = null
    private var caller: Caller
    private var isNowWatching = false
    private var listener: EpisodeContentViewListener
    /**
     * Passed back unchanged in the item-click callbacks.
     */
    private var pointer: Int

    /**
     * Filled only by the downloaded-video constructor's inject call; the polling runnable checks
     * isInitialized before using it.
     */
    @Inject
    lateinit var downloadHelper: MyDownloadHelper

    /**
     * Every callback has an empty default body, so implementers override only the ones they need.
     */
    interface EpisodeContentViewListener {
        fun onListItemClick(asset: Asset, pointer: Int) {}
        fun onListItemClick(downloadedVideo: DownloadedVideo, pointer: Int) {}
        fun onListItemDelete(id: Int) {}
        fun onListItemDownload(asset: Asset) {}
        fun onRefreshList() {}
    }

    enum class Caller {
        FROM_DETAIL, FROM_WATCH_LATER, FROM_DOWNLOADED_LIST
    }

    /**
     * Used for downloaded rows; besides copying fields, it injects downloadHelper through the
     * application's component, which the downloaded-list branch depends on.
     */
    constructor(
        context: Context,
        downloadedVideo: DownloadedVideo,
        caller: Caller,
        listener: EpisodeContentViewListener,
        pointer: Int
    ) {
        this.context = context
        this.downloadedVideo = downloadedVideo
        this.caller = caller
        this.title = downloadedVideo.name
        this.posterImageUrl = downloadedVideo.landscapePosterImageUrl
        this.listener = listener
        this.pointer = pointer
        (context.applicationContext as Flow).appComponent.inject(this)
    }

    /**
     * Used for asset rows; it does no injection, so downloadHelper stays uninitialised for these
     * rows.
     */
    constructor(
        context: Context,
        asset: Asset,
        caller: Caller,
        isNowWatching: Boolean,
        listener: EpisodeContentViewListener,
        pointer: Int
    ) {
        this.context = context
        this.asset = asset
        this.caller = caller
        this.isNowWatching = isNowWatching
        // A null name or poster path becomes an empty string.
        this.title = asset.name ?: ""
        this.posterImageUrl = asset.landscapePosterImageUrl ?: ""
        this.listener = listener
        this.pointer = pointer
    }

    @Resolve
    private fun onResolved() {

        txvVideoTitle?.text = title

        // The poster URL is the image root followed by the poster path; imageView must already be
        // bound because of the !!.
        GlideApp.with(context)
            .load(ServerSetting.imageRoot("https://images.example/iptv/") + posterImageUrl)
            .placeholder(R.drawable.placeholder_landscape)
            .into(imageView!!)

        when (caller) {
            Caller.FROM_DETAIL -> {
                // The now-watching label and the download button both follow isNowWatching;
                // asset!! relies on this row coming from the asset constructor.
                lblNowWatching?.visibility = if (isNowWatching) android.view.View.VISIBLE else android.view.View.INVISIBLE
                btnDelete?.visibility = android.view.View.INVISIBLE
                txvDownloadedBytes?.visibility = android.view.View.INVISIBLE
                // Only the episode playing now has a stream to download.
                btnDownloadProgress?.visibility = if (isNowWatching) android.view.View.VISIBLE else android.view.View.INVISIBLE
                btnDownloadProgress?.setOnClickListener { listener.onListItemDownload(asset!!) }
            }
            Caller.FROM_WATCH_LATER -> {
                lblNowWatching?.visibility = android.view.View.INVISIBLE
                btnDelete?.visibility = android.view.View.VISIBLE
                txvDownloadedBytes?.visibility = android.view.View.INVISIBLE
                btnDownloadProgress?.visibility = android.view.View.INVISIBLE
            }
            Caller.FROM_DOWNLOADED_LIST -> {
                // A missing downloadId is passed as an empty string; if no current download is
                // found, progress falls back to 0.
                val currentDownload = downloadHelper.getCurrentDownload(downloadedVideo?.downloadId ?: "")
                val progress = if (currentDownload != null) currentDownload.percentDownloaded.toInt() else 0
                lblNowWatching?.visibility = android.view.View.INVISIBLE
                btnDelete?.visibility = android.view.View.VISIBLE
                txvDownloadedBytes?.visibility = android.view.View.VISIBLE
                // The button shows only for 2 to 99 inclusive: 50 shows it, while 1 or 100 hides
                // it.
                if (progress <= 99 && progress >= 2) {
                    btnDownloadProgress?.visibility = android.view.View.VISIBLE
                } else {
                    btnDownloadProgress?.visibility = android.view.View.INVISIBLE
                }
                // bytesDownloaded is passed as null when there is no current download.
                txvDownloadedBytes?.text = StringFormatUtility.bytesToMB(currentDownload?.bytesDownloaded)

                // Posting through the main looper keeps every view update from the runnable on the
                // UI thread.
                val mainHandler = Handler(Looper.getMainLooper())
                // Polls the download every second to refresh the progress views
                val updateProgress = object : Runnable {
                    override fun run() {
                        if (this@EpisodeContentView::downloadHelper.isInitialized) {
                            val currentDownload = downloadHelper.getCurrentDownload(downloadedVideo?.downloadId ?: "")
                            if (currentDownload != null) {
                                controlDownloadProgress(currentDownload, currentDownload?.percentDownloaded?.toInt() ?: 0)
                            }
                            // The runnable reposts itself every 1000 ms while the row is attached
                            // to a window; reattaching the row starts it again.
                            if (btnDownloadProgress?.isAttachedToWindow == true) {
                                mainHandler.postDelayed(this, 1000)
                            }
                        }
                    }
                }
                // Polling starts only for queued or downloading entries, judged by the stored
                // state and not the live one. Removing callbacks before posting keeps only one
                // copy of the runnable looping after a reattach.
                if (downloadedVideo?.state == Download.STATE_QUEUED || downloadedVideo?.state == Download.STATE_DOWNLOADING) {
                    btnDownloadProgress?.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: android.view.View) {
                            mainHandler.removeCallbacks(updateProgress)
                            mainHandler.post(updateProgress)
                        }

                        override fun onViewDetachedFromWindow(v: android.view.View) {
                            mainHandler.removeCallbacks(updateProgress)
                        }
                    })
                    // Starts polling at once, since the row may already be attached when it
                    // resolves.
                    mainHandler.post(updateProgress)
                } else {
                    mainHandler.removeCallbacks(updateProgress)
                }
            }
        }

    }

    /**
     * Runs on every poll with the latest Download. The click listener is replaced each time, so a
     * tap acts on the newest state: downloading pauses all downloads, and any other state resumes
     * them, followed by a list refresh.
     */
    private fun controlDownloadProgress(currentDownload: Download, progress: Int) {
        txvDownloadedBytes?.text = StringFormatUtility.bytesToMB(currentDownload.bytesDownloaded)
        btnDownloadProgress?.setProgress(progress, currentDownload.state)
        btnDownloadProgress?.requestLayout()
        btnDownloadProgress?.setOnClickListener {
            if (currentDownload.state == Download.STATE_DOWNLOADING) {
                downloadHelper.pauseDownloads()
            } else {
                downloadHelper.resumeDownloads()
            }
            listener.onRefreshList()

        }
        // percentDownloaded is truncated to Int, so 99.9 gives 99 and only a full download passes
        // this check.
        if (progress > 99) {
            listener.onRefreshList()
        }
    }

    @Click(R.id.layout_episode)
    private fun onHit() {
        // The asset is checked first, so the downloaded video is used only on rows built without
        // an asset.
        if (asset != null) listener.onListItemClick(asset!!, pointer)
        else if (downloadedVideo != null) listener.onListItemClick(downloadedVideo!!, pointer)
    }

    @Click(R.id.btn_delete)
    private fun onClick() {
        listener.onListItemDelete(idToDelete)
    }

    /**
     * Yields -1 when neither source is present or the present one has a null id.
     */
    private val idToDelete: Int
        get() {
            var id = -1
            if (asset != null) {
                id = asset?.id ?: -1
            } else if (downloadedVideo != null) {
                id = downloadedVideo?.id ?: -1
            }
            return id
        }

}
