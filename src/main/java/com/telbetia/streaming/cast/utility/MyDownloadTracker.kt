/*
 * Keeps an in-memory map from each media URI to its latest Download, filled from the download
 * index at construction and kept current by a DownloadManager listener. Every stored, changed or
 * removed download is also passed to the single Listener. Pause, resume, add and remove requests
 * go as commands to MyDownloadService, not as direct calls on the manager. toggleDownload builds
 * an HLS DownloadHelper wrapped in an inner helper that prepares it, then either queues the whole
 * stream at once or shows a track-selection dialog whose click builds the request. At most one
 * such helper is held at a time, and the previous one is released first.
 */
package com.telbetia.streaming.cast.utility

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.ui.dialog.VideoTrackSelectionDialog
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import java.io.IOException

/** Tracks media that has been downloaded.  */
class MyDownloadTracker(
        context: Context,
        private val dataSourceFactory: DataSource.Factory,
        private val downloadManager: DownloadManager,
        private val listener: Listener
) {

    companion object {
        private val TAG = MyDownloadTracker::class.java.simpleName
    }

    /** Listens for changes in the tracked downloads.  */
    interface Listener {
        /** Called when the tracked downloads changed.  */
        fun onDownloadsChanged(download: Download)
    }

    /**
     * The application context is stored, so a tracker built from an Activity does not keep that
     * Activity.
     */
    private val context: Context = context.applicationContext
    /**
     * Keyed by the request URI, so a later Download for the same URI replaces the earlier entry.
     */
    val downloads: HashMap<Uri, Download> = hashMapOf()
    private val downloadIndex: DownloadIndex = downloadManager.downloadIndex
    /**
     * Replaced on every toggleDownload call after the old one is released.
     */
    private var startDownloadDialogHelper: StartDownloadDialogHelper? = null

    /**
     * The manager listener is added before the index is read. loadDownloads calls the Listener for
     * each stored download, so callbacks arrive while this constructor is still running.
     */
    init {
        downloadManager.addListener(DownloadManagerListener())
        loadDownloads()
    }

    fun getCurrentDownload(uri: Uri): Download? {
        return downloads[uri]
    }

    /**
     * A failed download returns null, just like a URI with no entry.
     */
    fun getDownloadRequest(uri: Uri): DownloadRequest? {
        val download = downloads[uri]
        return if (download != null && download.state != Download.STATE_FAILED)
            download.request
        else
            null
    }

    /**
     * The last argument is the foreground flag, so the service is not asked to start in the
     * foreground.
     */
    fun pauseDownloads() {
        DownloadService.sendPauseDownloads(
                context, MyDownloadService::class.java, false)
    }

    fun resumeDownloads() {
        DownloadService.sendResumeDownloads(
                context, MyDownloadService::class.java, false)
    }

    /**
     * Read straight from the manager, not from the downloads map.
     */
    fun getDownloads(): MutableList<Download> {
        return downloadManager.currentDownloads
    }

    /**
     * Whatever state the URI is in, this always starts a new add flow. With a null fragmentManager
     * the dialog is built but never shown.
     */
    fun toggleDownload(fragmentManager: FragmentManager?, title: String, uri: Uri, rendererFactory: RenderersFactory) {
        startDownloadDialogHelper?.release()
        startDownloadDialogHelper =
                StartDownloadDialogHelper(fragmentManager, getDownloadHelper(uri, rendererFactory), title)
    }

    /**
     * The request id comes from the map, so a URI that was never tracked passes a null id.
     */
    fun removeDownload(uri: Uri) {
        val download = downloads[uri]
        val downloadRequest = download?.request
        DownloadService.sendRemoveDownload(context, MyDownloadService::class.java, downloadRequest?.id, false)
    }

    private fun loadDownloads() {
        try {
            // use closes the cursor even if reading throws. Each row overwrites the map entry and
            // notifies the Listener.
            downloadIndex.getDownloads().use { loadedDownloads ->
                while (loadedDownloads.moveToNext()) {
                    val download = loadedDownloads.download
                    val uri = download.request.uri
                    downloads[uri] = download
                    listener.onDownloadsChanged(download)
                }
            }
        } catch (e: IOException) {
            // Only logged, so the map keeps whatever rows were read before the failure.
            Log.w(TAG, "Failed to query downloads", e)
        }
    }

    /**
     * Always treats the URI as HLS, whatever its form.
     */
    private fun getDownloadHelper(uri: Uri, rendererFactory: RenderersFactory): DownloadHelper {
        return DownloadHelper.forHls(
                context, uri, dataSourceFactory, rendererFactory)
    }

    private inner class DownloadManagerListener : DownloadManager.Listener {
        /**
         * The Listener runs before the map is updated, so getCurrentDownload inside that callback
         * still returns the previous state.
         */
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            listener.onDownloadsChanged(download)
            val uri = download.request.uri
            downloads[uri] = download
        }

        override fun onDownloadRemoved(
                downloadManager: DownloadManager, download: Download) {
            // Likewise, the entry is still in the map while the Listener runs.
            listener.onDownloadsChanged(download)
            downloads.remove(download.request.uri)
        }
    }

    /**
     * Lifecycle: the constructor prepares the helper, and onPrepared either queues the full stream
     * or shows the dialog. onClick builds the request from the dialog choices, and onDismiss
     * releases the helper.
     */
    private inner class StartDownloadDialogHelper(private val fragmentManager: androidx.fragment.app.FragmentManager?, private val downloadHelper: DownloadHelper, private val name: String?) : DownloadHelper.Callback, android.content.DialogInterface.OnClickListener, android.content.DialogInterface.OnDismissListener {

        private var trackSelectionDialog: VideoTrackSelectionDialog? = null

        /**
         * Library defaults, never changed in this class.
         */
        private val trackSelectorParameters: DefaultTrackSelector.Parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS

        private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null

        init {
            downloadHelper.prepare(this)
        }

        fun release() {
            downloadHelper.release()

            if (trackSelectionDialog != null) {
                trackSelectionDialog!!.dismiss()
            }
        }

        // DownloadHelper.Callback implementation.

        override fun onPrepared(helper: DownloadHelper) {
            // The request is built and sent before release, because buildDownloadRequest reads
            // from the helper.
            if (helper.periodCount == 0) {
                Log.d(TAG, "No periods found. Downloading entire stream.")
                startDownload()
                downloadHelper.release()
                return
            }

            // Only period 0 decides whether the dialog has content, though onClick applies the
            // choices to every period.
            mappedTrackInfo = downloadHelper.getMappedTrackInfo( /* periodIndex= */0)
            if (!VideoTrackSelectionDialog.willHaveContent(mappedTrackInfo!!)) {
                Log.d(TAG, "No dialog content. Downloading entire stream.")
                startDownload()
                downloadHelper.release()
                return
            }

            trackSelectionDialog = VideoTrackSelectionDialog.createForMappedTrackInfoAndParameters(
                    R.string.exo_download_description, mappedTrackInfo!!, trackSelectorParameters, /* onClickListener= */ this, /* onDismissListener= */ this)

            if (fragmentManager != null) {
                trackSelectionDialog?.show(fragmentManager, /* tag= */null)
            }
        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            Toast.makeText(context, R.string.label_download_start_error, Toast.LENGTH_LONG).show()
        }

        // DialogInterface.OnClickListener implementation.

        override fun onClick(dialog: DialogInterface, which: Int) {
            // Each period is cleared and then rebuilt from the dialog. For example, with 2 periods
            // and 3 renderers where renderer 1 is disabled, selections are added for renderers 0
            // and 2 in both periods.
            for (i in 0 until downloadHelper.periodCount) {
                downloadHelper.clearTrackSelections(i)
                for (j in 0 until mappedTrackInfo!!.rendererCount) {
                    if (trackSelectionDialog != null && !trackSelectionDialog!!.getIsDisabled(j)) {
                        downloadHelper.addTrackSelectionForSingleRenderer(
                                i,
                                j,
                                trackSelectorParameters,
                                trackSelectionDialog?.getOverrides(j))
                    }
                }
            }
            val downloadRequest = buildDownloadRequest()
            // No stream keys means nothing is sent to the service.
            if (downloadRequest.streamKeys.isEmpty()) {
                // All tracks were deselected in the dialog. Don't start the download.
                return
            }
            startDownload(downloadRequest)
        }

        // DialogInterface.OnDismissListener implementation.

        override fun onDismiss(dialogInterface: DialogInterface) {
            // Cleared so that a later release() does not try to dismiss this dialog again.
            trackSelectionDialog = null
            downloadHelper.release()
        }
        // Internal methods.

        private fun startDownload(downloadRequest: DownloadRequest = buildDownloadRequest()) {
            DownloadService.sendAddDownload(context, MyDownloadService::class.java, downloadRequest,  /* foreground= */false)
        }

        private fun buildDownloadRequest(): DownloadRequest {
            // The display name is stored as UTF-8 bytes in the request's data field.
            return downloadHelper.getDownloadRequest(Util.getUtf8Bytes(name))
        }

    }
}
