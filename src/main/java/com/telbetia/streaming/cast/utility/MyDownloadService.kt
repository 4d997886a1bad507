/*
 * Runs ExoPlayer's foreground download service on the DownloadManager from the shared helper. The
 * base class asks for the manager through getDownloadManager, which first injects the helper, and
 * the helper builds the stack on first use. Progress notifications come from a
 * DownloadNotificationHelper created in onCreate. The platform job scheduler is used for
 * scheduling on API 21 and above.
 */
package com.telbetia.streaming.cast.utility

import android.app.Notification
import android.os.Build
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.Util
import javax.inject.Inject

/**
 * Notification id 1, the default update interval, channel "download_channel" named by the string
 * resource, and 0 for the channel description.
 */
class MyDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
    R.string.exo_download_notification_channel_name,
    0) {
    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 1
        private const val JOB_ID = 1
        private const val CHANNEL_ID = "download_channel"
        private var nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
    }

    @Inject
    lateinit var downloadHelper: MyDownloadHelper

    private var notificationHelper: DownloadNotificationHelper? = null

    init {
        nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(this, CHANNEL_ID)
    }

    /**
     * The base class calls this during super.onCreate(), so injection happens here to set
     * downloadHelper before it is used.
     */
    override fun getDownloadManager(): DownloadManager {
        (application as Flow).appComponent.inject(this)
        return downloadHelper.getDownloadManager()
    }

    /**
     * Uses the platform job scheduler on API 21 and above.
     */
    override fun getScheduler(): PlatformScheduler? {
        return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, JOB_ID) else null
    }

    /**
     * Depends on notificationHelper having been set in onCreate; the !! throws if the base class
     * asks for a notification earlier.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        return notificationHelper!!.buildProgressNotification(
            this, R.drawable.ic_download_noti, null, null, downloads
        )

    }

}
