package com.telbetia.streaming.cast

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.telbetia.streaming.cast.fcm.MessagingService
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.mode.ChooseModeActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J40-J43: push messages, the topic sync, token refresh and downloads, as the app runs them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app get() = AppHost.app
    private val uid get() = app.dataManagerInterface.preference.user

    @Test
    fun pushMessageBecomesANotificationThatOpensThePopupAndTheTokenIsPosted() {
        givePushToken("push-token-1")
        home()
        AppHost.waitUntil { "push-token-1" in AppHost.backend.pushTokens(uid) }

        Robolectric.buildService(MessagingService::class.java).create().get().handleIntent(Intent().apply {
            putExtra("from", "/topics/general")
            putExtra("fr_fcm_title", "Tonight")
            putExtra("fr_fcm_message", "A new film at eight.")
            putExtra("fr_fcm_icon", AppHost.backend.baseUrl() + "iptv/icons/general.png")
        })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppHost.waitUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("general", notification.channelId)
        assertEquals("Tonight", notification.extras.getString(Notification.EXTRA_TITLE))
        // Android 12+ refuses a PendingIntent that is neither immutable nor mutable (Robolectric does not check).
        assertTrue(shadowOf(notification.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE != 0)

        notification.contentIntent.send()
        AppHost.follow(WelcomeActivity::class.java)
        AppHost.follow(MainActivity::class.java)
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("Tonight", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("A new film at eight.", popup.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    /** The app's start on a fresh install up to home: a guest, the guide done, a theme chosen. */
    private fun home(): MainActivity {
        val guide = AppHost.signInAsGuest().get()
        val done = guide.getString(R.string.done)
        while (done !in AppHost.visibleTexts(guide)) AppHost.tap(guide, "NEXT")
        AppHost.tap(guide, done)
        val mode = AppHost.follow(ChooseModeActivity::class.java).get()
        AppHost.tap(mode, R.id.iv_light_theme)
        AppHost.tap(mode, R.id.btn_get_started)
        AppHost.follow(WelcomeActivity::class.java)
        return AppHost.follow(MainActivity::class.java).get()
    }

    /**
     * What Play services leaves on a device: a token in FirebaseMessaging's own token store, saved
     * as FirebaseMessaging saves one it got (this host has no Play services to ask). The store is
     * static and kept by the FirebaseApp of the test JVM, so it is reached through FirebaseMessaging.
     */
    private fun givePushToken(token: String) {
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, token, version)
    }
}
