package com.telbetia.streaming.cast

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService

/**
 * The app's Flow as this host starts it: a new installation (its own device id) pointed at the
 * backend stand-in by the setting, with the manifest's content providers (WorkManager's and
 * Firebase's initialisation) installed before Application.onCreate, as Android does and
 * Robolectric does not. A new process has no activities either: Robolectric never destroys a
 * test's screens, so they are closed when it ends the test's application (before their late
 * image loads and answers can lay them out in the next test), and AppCompat, which keeps every
 * live activity in one static list and would recreate them all at the next night-mode change,
 * forgets them. Nor does the process keep its download manager, which ExoPlayer's DownloadService
 * holds in a static map: it is released and forgotten, so its downloads stop and its late events
 * reach no later test. Set as the application in robolectric.properties.
 */
class HostFlow : Flow() {
    override fun onTerminate() {
        AppHost.closeScreens()
        val helpers = DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        helpers.values.forEach { (it!!.javaClass.getDeclaredField("downloadManager").apply { isAccessible = true }.get(it) as DownloadManager).release() }
        helpers.clear()
        super.onTerminate()
    }

    override fun onCreate() {
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
        AppHost.newDevice(this)
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
