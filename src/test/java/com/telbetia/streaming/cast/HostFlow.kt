/*
 * Test application class. Each onCreate starts a new device through AppHost, builds the manifest's
 * content providers itself and only then runs the app's own startup. onTerminate closes screens
 * before the base class shuts the application down.
 */
package com.telbetia.streaming.cast

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's Flow as this host starts it: a new installation (its own device id) pointed at the
 * backend stand-in by the setting, with the manifest's content providers (WorkManager's and
 * Firebase's initialisation) installed before Application.onCreate, as Android does and
 * Robolectric does not. A new process has no activities either: Robolectric never destroys a
 * test's screens, so they are closed when it ends the test's application (before their late
 * image loads and answers can lay them out in the next test), and AppCompat, which keeps every
 * live activity in one static list and would recreate them all at the next night-mode change,
 * forgets them. Set as the application in robolectric.properties.
 */
class HostFlow : Flow() {
    override fun onTerminate() {
        AppHost.closeScreens()
        super.onTerminate()
    }

    override fun onCreate() {
        // The field is static, so it is read with a null receiver. Clearing it first drops every
        // delegate left by an earlier test's activities.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
        AppHost.newDevice(this)
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        // Providers with a higher initOrder attach first. All of them attach before
        // super.onCreate, so the app's setup finds them ready.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
