/*
 * Builds, on first use, one ExoPlayer download stack (database provider, download index, a cache
 * on app storage, a DownloadManager and a MyDownloadTracker) and mirrors each download's events
 * into the downloaded_video table. Tracker events reach the listener set up in init. A removing
 * download deletes its row. Any other state updates the row, or rebuilds it from the metadata that
 * toggleDownload kept. getDownloadManager, getDownloadTracker and updateDownloadProgress() build
 * the stack; before one of them runs, toggle, pause, resume, remove and getCurrentDownload do
 * nothing. Injection must finish in init before the DAO is read.
 */
package com.telbetia.streaming.cast.utility

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.dao.DownloadedVideoDAO
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.network.model.Asset
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.inject.Inject
import timber.log.Timber

/**
 * A helper class to simplify initializing downloads, pausing, resuming and removing.
 *
 * @param context The associated context.
 */
class MyDownloadHelper(private val context: Context) {

    /**
     * File names under the download directory: the cache content folder and two legacy action
     * files that get upgraded into the download index.
     */
    companion object {
        private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
        private const val DOWNLOAD_ACTION_FILE = "actions"
        private const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    }

    /**
     * Created once by initDownloadManager; its isInitialized check makes every later call return
     * at once.
     */
    private lateinit var downloadManager: DownloadManager
    /**
     * Set in init, before any tracker exists, so the tracker built later receives it.
     */
    private lateinit var downloadTrackerListener: MyDownloadTracker.Listener
    /**
     * Null until initDownloadManager runs; the forwarding methods use ?. and so do nothing before
     * then.
     */
    private var downloadTracker: MyDownloadTracker? = null

    /**
     * Filled by the inject call in init, before initDownloadedVideoDAO reads it.
     */
    @Inject
    lateinit var dataManagerInterface: DataManagerInterface

    private lateinit var downloadedVideoDAO: DownloadedVideoDAO

    // The downloaded_video writes run on this one thread, in the order of the download events.
    private val databaseExecutor = Executors.newSingleThreadExecutor()

    // store data for DB, by download id (the toggled uri's text): toggleDownload writes it on the
    // main thread, and the row insert reads it on the database thread.
    private data class Metadata(val asset: Asset, val director: String, val casts: String, val contentDescription: String)
    private val metadata = ConcurrentHashMap<String, Metadata>()

    /**
     * Resolved by getDownloadDirectory on first call and reused afterwards.
     */
    private var downloadDirectory: File? = null
    /**
     * The one SimpleCache shared by the downloader and by the read path from
     * buildDataSourceFactory; created in getDownloadCache.
     */
    private var downloadCache: Cache? = null
    private lateinit var databaseProvider: DatabaseProvider

    /**
     * Injection must come first, because initDownloadedVideoDAO reads the lateinit
     * dataManagerInterface and would throw if it were still unset.
     */
    init {
        (context.applicationContext as Flow).appComponent.inject(this)
        initDownloadedVideoDAO()
        downloadTrackerListener = object : MyDownloadTracker.Listener {
            override fun onDownloadsChanged(download: Download) {

                // A removal clears the row instead of updating it; updateDownloadProgress also
                // ignores STATE_REMOVING, so one event never takes both paths.
                if (download.state == Download.STATE_REMOVING) {
                    deleteDownloadedVideo(download)
                } else {
                    updateDownloadProgress(download)
                }

            }
        }
    }


    /**
     * Builds the download stack on first call; the download service gets its manager here.
     */
    fun getDownloadManager(): DownloadManager {
        initDownloadManager()
        return downloadManager
    }

    fun getDownloadTracker(): MyDownloadTracker? {
        initDownloadManager()
        return downloadTracker
    }

    /**
     * Returns null before the stack is built, because downloadTracker is still null then.
     */
    fun getCurrentDownload(uri: String): Download? {
        return downloadTracker?.getCurrentDownload(Uri.parse(uri))
    }

    fun toggleDownload(
        fragmentManager: FragmentManager,
        asset: Asset,
        uri: Uri,
        director: String,
        casts: String,
        contentDescription: String
    ) {
        // Kept for this download's row insert in convertToDownloadedVideo, so progress events that
        // arrive after another toggle still take this asset's metadata.
        metadata[uri.toString()] = Metadata(asset, director, casts, contentDescription)
        // Does nothing until initDownloadManager has run, because downloadTracker stays null until
        // then; the metadata is still kept.
        downloadTracker?.toggleDownload(fragmentManager, asset.name!!, uri, buildRendererFactory())
    }

    /**
     * Pause, resume and remove forward to the tracker and do nothing before initDownloadManager
     * has run.
     */
    fun pauseDownloads() {
        downloadTracker?.pauseDownloads()
    }

    fun resumeDownloads() {
        downloadTracker?.resumeDownloads()
    }

    fun removeDownload(uri: Uri) {
        downloadTracker?.removeDownload(uri)
    }

    /**
     * Writes the tracker's current state for every known download into the database; builds the
     * stack first so that the tracker exists.
     */
    fun updateDownloadProgress() {
        initDownloadManager()
        downloadTracker?.downloads?.values?.forEach {
            updateDownloadProgress(it)
        }
    }

    /**
     * Queued on the database thread so that it stays in order with pending progress writes for the
     * same id; blockingGet waits for the delete on that thread.
     */
    private fun deleteDownloadedVideo(download: Download) {
        databaseExecutor.execute {
            downloadedVideoDAO.deleteDownload(download.request.id).blockingGet()
        }
    }

    /**
     * This guard repeats the listener's branch, so a removing download reached through
     * updateDownloadProgress() also writes nothing.
     */
    private fun updateDownloadProgress(download: Download) {
        if (download.state == Download.STATE_REMOVING) {
            return
        }

        // The DAO runs off the caller's thread, on the one database thread, so each event's
        // write sees the row the previous event left.
        databaseExecutor.execute {

            run {
                // Exactly one row is updated in place; a count of 0 or 2 falls to the else branch,
                // which deletes by id and inserts a single fresh row.
                if (downloadedVideoDAO.count(download.request.id) == 1) {
                    downloadedVideoDAO.updateDownload(
                        download.request.id,
                        download.state,
                        download.percentDownloaded.toInt(),
                        download.bytesDownloaded,
                        StringFormatUtility.getFormattedCurrentTime()
                    )
                } else {
                    downloadedVideoDAO.deleteDownload(download.request.id).blockingGet()
                    val downloadedVideo = convertToDownloadedVideo(download)
                    // A null result means this download has not been toggled since this helper was
                    // created, so the stale rows are deleted and nothing is written back.
                    if (downloadedVideo != null) {
                        downloadedVideoDAO.insertAll(downloadedVideo)
                    }
                }
            }
        }
    }

    /**
     * Missing asset fields fall back to 0 or "". createdAt and updatedAt both take the time of
     * this insert, so a rebuilt row restarts its creation time.
     */
    private fun convertToDownloadedVideo(download: Download): DownloadedVideo? {
        val (asset, director, casts, contentDescription) = metadata[download.request.id] ?: return null
        return DownloadedVideo().apply {
            this.contentId = asset.id ?: 0
            this.name = asset.name ?: ""
            this.director = director
            this.casts = casts
            this.contentDescription = contentDescription
            this.downloadId = download.request.id
            this.providerId = asset.providerId ?: 0
            this.providerName = asset.providerName ?: ""
            this.vodType = asset.vodType ?: 0
            this.posterImageUrl = asset.posterImageUrl ?: ""
            this.landscapePosterImageUrl = asset.landscapePosterImageUrl ?: ""
            this.createdAt = StringFormatUtility.getFormattedCurrentTime()
            this.updatedAt = StringFormatUtility.getFormattedCurrentTime()
        }
    }

    /**
     * Synchronized so that two threads cannot each create a SimpleCache; SimpleCache locks its
     * folder, so a second instance on it would fail.
     */
    @Synchronized
    fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            // For example <external files dir>/downloads, or <filesDir>/downloads when external
            // storage is unavailable.
            val downloadContentDirectory =
                File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
            downloadCache = SimpleCache(
                downloadContentDirectory, NoOpCacheEvictor(),
                getDatabaseProvider()
            )
        }
        return downloadCache!!
    }

    /**
     * Synchronized together with the isInitialized check, so concurrent first callers build only
     * one manager and one tracker.
     */
    @Synchronized
    private fun initDownloadManager() {
        if (::downloadManager.isInitialized) return
        val databaseProvider = getDatabaseProvider()
        val downloadIndex = DefaultDownloadIndex(databaseProvider)
        // Legacy action files are migrated into the index before the manager reads it. Entries
        // from the tracker's file are marked completed; entries from the other file are left to
        // download.
        upgradeActionFile(
            DOWNLOAD_ACTION_FILE,
            downloadIndex,  /* addNewDownloadsAsCompleted= */ false
        )
        upgradeActionFile(
            DOWNLOAD_TRACKER_ACTION_FILE,
            downloadIndex,  /* addNewDownloadsAsCompleted= */ true
        )
        // The downloader fetches over HTTP and writes into the shared download cache.
        downloadManager = DownloadManager(
            context,
            downloadIndex,
            DefaultDownloaderFactory(
                CacheDataSource.Factory()
                    .setCache(getDownloadCache())
                    .setUpstreamDataSourceFactory(buildHttpDataSourceFactory())
            )
        )
        // The tracker reads through buildDataSourceFactory and reports its events to
        // downloadTrackerListener.
        downloadTracker = MyDownloadTracker(
            context,
            buildDataSourceFactory(),
            downloadManager,
            downloadTrackerListener
        )
        // Only one download runs at a time; the others wait in the queue.
        downloadManager.maxParallelDownloads = 1
    }

    private fun buildRendererFactory(): RenderersFactory {
        // Uses extension renderers ahead of the platform ones when they are present;
        // toggleDownload passes this to the tracker.
        return DefaultRenderersFactory(context).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        )
    }

    /** Returns a [DataSource.Factory].  */
    fun buildDataSourceFactory(): DataSource.Factory {
        // Serves cached download data first and falls back to the default source, which includes
        // HTTP, for anything not cached.
        return buildReadOnlyCacheDataSource(
            DefaultDataSourceFactory(context, buildHttpDataSourceFactory()),
            getDownloadCache()
        )
    }

    private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(
            Util.getUserAgent(
                context,
                "MyanmarCast"
            )
        )
    }

    /**
     * An IOException is logged and swallowed, so a bad action file does not stop
     * initDownloadManager; deleteOnFailure also removes that file when the upgrade fails.
     */
    private fun upgradeActionFile(
        fileName: String, downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(getDownloadDirectory(), fileName),  /* downloadIdProvider= */
                { Math.random().toString() },
                downloadIndex,  /* deleteOnFailure= */
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Timber.e("Failed to upgrade action file: $fileName")
        }
    }

    /**
     * Created once and shared by the download index and the cache; it is reached only through the
     * synchronized getDownloadCache and initDownloadManager.
     */
    private fun getDatabaseProvider(): DatabaseProvider {
        if (!::databaseProvider.isInitialized) {
            databaseProvider = ExoDatabaseProvider(context)
        }
        return databaseProvider
    }

    /**
     * Prefers app-specific external storage; getExternalFilesDir returns null when that is
     * unavailable, and then internal filesDir is used.
     */
    private fun getDownloadDirectory(): File? {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir( /* type= */null)
            if (downloadDirectory == null) {
                downloadDirectory = context.filesDir
            }
        }
        return downloadDirectory
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSourceFactory {
        // Cache reads go through a FileDataSource. There is no cache sink (null), so nothing is
        // written to the cache. FLAG_IGNORE_CACHE_ON_ERROR skips the cache after a cache read
        // error.
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSourceFactory(),
            null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    /**
     * Runs from init, after injection has set dataManagerInterface.
     */
    private fun initDownloadedVideoDAO() {
        downloadedVideoDAO = dataManagerInterface.localStorage.database().downloadedVideoDAO()
    }
}
