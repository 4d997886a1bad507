/*
 * Robolectric tests that run the app's background work the way a device would: FCM data messages
 * handled by MessagingService, the unique topic sync worker, the refresh of an expired access
 * token, and ExoPlayer downloads from the detail screen through to deletion. Each test arranges
 * state through AppHost and its backend (pushTokens, setTopics, expireTokens) and then checks what
 * Android holds, read through Robolectric shadows: posted notifications and channels, WorkManager
 * infos, queued service starts and the downloaded-video DAO. The private helpers supply what the
 * host would otherwise lack: runTopicSync starts the worker, runDownloadService hands queued
 * intents to MyDownloadService, online reports a validated Wi-Fi network, and givePushToken seeds
 * Firebase's token store.
 */
package com.telbetia.streaming.cast

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.telbetia.streaming.cast.fcm.MessagingService
import com.telbetia.streaming.cast.task.TopicSyncWork
import com.telbetia.streaming.cast.ui.content.detail.DetailActivity
import com.telbetia.streaming.cast.ui.content.detail.DetailHost
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.playing
import com.telbetia.streaming.cast.ui.content.detail.DetailHost.uri
import com.telbetia.streaming.cast.ui.download.DownloadVideoActivity
import com.telbetia.streaming.cast.ui.home.MainActivity
import com.telbetia.streaming.cast.ui.welcome.WelcomeActivity
import com.telbetia.streaming.cast.utility.MyDownloadService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.HttpException

/** J40-J43: push messages, the topic sync, token refresh and downloads, as the app runs them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * These are getters rather than stored values because Robolectric builds a new application for
     * each test, so a cached reference would point at an earlier test's app.
     */
    private val app get() = AppHost.app
    private val service get() = app.dataManagerInterface.lypService.serviceV2()
    /**
     * The user is read again at each use, so calls made after signInAsGuest are keyed by the
     * signed-in account.
     */
    private val uid get() = app.dataManagerInterface.preference.user

    @Test
    fun pushMessageBecomesANotificationThatOpensThePopupAndTheTokenIsPosted() {
        // The token must be in Firebase's store before the app starts, so the start-up code can
        // find it and send it to the backend, which the next wait then confirms.
        givePushToken("push-token-1")
        AppHost.goHome().get()
        AppHost.waitUntil { "push-token-1" in AppHost.backend.pushTokens(uid) }

        // handleIntent gets a raw Intent shaped like an FCM data message: "from" carries the topic
        // path, and the fr_fcm_* extras carry the title, the text and an icon URL that the backend
        // serves.
        Robolectric.buildService(MessagingService::class.java).create().get().handleIntent(Intent().apply {
            putExtra("from", "/topics/general")
            putExtra("fr_fcm_title", "Tonight")
            putExtra("fr_fcm_message", "A new film at eight.")
            putExtra("fr_fcm_icon", AppHost.backend.baseUrl() + "iptv/icons/general.png")
        })
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification can be posted after handleIntent returns, so the test waits for it
        // instead of reading the list at once.
        AppHost.waitUntil { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        // The channel is the topic taken from the sender path: "/topics/general" gives "general".
        assertEquals("general", notification.channelId)
        assertEquals("Tonight", notification.extras.getString(Notification.EXTRA_TITLE))
        // Android 12+ refuses a PendingIntent that is neither immutable nor mutable (Robolectric does not check).
        assertTrue(shadowOf(notification.contentIntent).flags and PendingIntent.FLAG_IMMUTABLE != 0)

        // Sending the content intent starts the app at WelcomeActivity, which moves on to
        // MainActivity, and that screen must then show the push as a dialog.
        notification.contentIntent.send()
        AppHost.follow(WelcomeActivity::class.java)
        AppHost.follow(MainActivity::class.java)
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("Tonight", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("A new film at eight.", popup.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    /** Android 8+ drops a notification whose channel does not exist: a push from no topic still gets one. */
    @Test
    fun aPushSentToTheDeviceOrWithNoSenderIsPostedOnAChannelThatExists() {
        val push = Robolectric.buildService(MessagingService::class.java).create().get()
        // A numeric sender and a null sender both lack a topic path, so neither one yields a topic
        // channel on its own.
        listOf("1234567890", null).forEach { from ->
            push.handleIntent(Intent().putExtra("from", from).putExtra("fr_fcm_title", "Tonight").putExtra("fr_fcm_message", "A new film at eight."))
        }
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Both pushes must be posted, and every channel id they use must resolve to a channel that
        // exists.
        AppHost.waitUntil { shadowOf(notifications).allNotifications.size == 2 }
        shadowOf(notifications).allNotifications.forEach { assertNotNull(notifications.getNotificationChannel(it.channelId)) }
    }

    @Test
    fun dailyTopicSyncIsEnqueuedAtStartAndSubscribesTheAccountsTopics() {
        AppHost.signInAsGuest()
        // The unique work name is the worker's class name, and single() fails on zero or on
        // several entries, so sign-in must leave exactly one enqueued.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TopicSyncWork::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The topics are set after the enqueue check, and the sync reads them only when it runs.
        AppHost.backend.setTopics(uid, listOf("general", "sports"))

        assertEquals(ListenableWorker.Result.success(), runTopicSync())
        assertEquals(listOf("general", "sports"), app.dataManagerInterface.preference.getFcmTopics())
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("sports")
        // The sync creates one channel for each topic, at high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    @Test
    fun topicSyncRetriesWithoutAUserAndDropsRemovedTopics() {
        // With no signed-in user the worker asks for a retry rather than failing, so WorkManager
        // keeps it scheduled.
        assertEquals(ListenableWorker.Result.retry(), runTopicSync())

        AppHost.signInAsGuest()
        AppHost.backend.setTopics(uid, listOf("general", "sports"))
        // The first run stores both topics and creates both channels, and the second run, which
        // sees only "sports", must drop "general" from the preference and delete its channel.
        runTopicSync()
        AppHost.backend.setTopics(uid, listOf("sports"))
        assertEquals(ListenableWorker.Result.success(), runTopicSync())
        assertEquals(listOf("sports"), app.dataManagerInterface.preference.getFcmTopics())
        val channels = app.getSystemService(NotificationManager::class.java)
        assertNull(channels.getNotificationChannel("general"))
        // A channel's visible name is its topic id.
        assertEquals("sports", channels.getNotificationChannel("sports").name)
    }

    @Test
    fun anExpiredTokenIsRefreshedStoredAndTheCallRetried() {
        AppHost.signInAsGuest()
        val expired = AppHost.storedToken()
        // From here on the backend refuses every token it has issued for this user.
        AppHost.backend.expireTokens(uid)

        // This answer only arrives if the client refreshed the refused token and retried the call.
        assertEquals(listOf("general"), AppHost.query(service.getFcmTopics(uid, "myanmar_cast")).topics)
        val renewed = AppHost.storedToken()
        assertNotEquals(expired, renewed)
        // The header carries the new token: the next call needs no second refresh.
        AppHost.query(service.getFcmTopics(uid, "myanmar_cast"))
        // An unchanged token after a second call shows that it used the renewed header and needed
        // no further refresh.
        assertEquals(renewed, AppHost.storedToken())
    }

    @Test
    fun aRefusedRefreshEndsTheCallWithItsUnauthorizedAnswer() {
        AppHost.signInAsGuest()
        val token = AppHost.storedToken()
        // The account is deleted elsewhere: its tokens can no longer be refreshed.
        (URL(AppHost.backend.apiUrl() + "register/$uid").openConnection() as HttpURLConnection).run {
            requestMethod = "DELETE"
            setRequestProperty("Authorization", "Bearer $token")
            // Reading responseCode is what sends the request.
            assertEquals(200, responseCode)
        }

        // The refused refresh must surface as the original call's HttpException with code 401, and
        // it must leave the stored token unchanged.
        val error = runCatching { AppHost.query(service.getFcmTopics(uid, "myanmar_cast")) }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
        assertEquals(token, AppHost.storedToken())
    }

    @Test
    fun aDownloadFromTheDetailScreenIsListedPlayedFromTheLocalCopyAndDeleted() {
        // online() runs before any screen opens, so any network check the screens make sees a
        // validated Wi-Fi network.
        online()
        val main = AppHost.goHome().get()
        // Content 30 is a series, and its first episode sits at adapter position 0.
        val series = AppHost.query(service.getContentDetailV2(30)).data!!
        val detail = AppHost.open(DetailActivity::class.java) { DetailActivity.start(it, series) }
        val episodes = detail.findViewById<RecyclerView>(R.id.phl_episode_listing_view)
        // The lambda looks the view up again on every call because the row's holder is null until
        // it is laid out and can be rebound later.
        val download = { episodes.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_download_progress) }
        AppHost.waitUntil { playing(detail) && download()?.isShown == true }
        download()!!.performClick()
        // The click only queues a service start, and passing null creates a new MyDownloadService
        // to take that intent.
        val downloadService = runDownloadService(null)
        val videos = app.dataManagerInterface.localStorage.database().downloadedVideoDAO()
        // The download runs on the manager's threads, so the test waits for the DAO row to reach
        // STATE_COMPLETED.
        AppHost.waitUntil { AppHost.query(videos.getAll()).any { it.state == Download.STATE_COMPLETED } }
        val video = AppHost.query(videos.getAll()).single()
        assertEquals(listOf("Harbour Lights - Episode 1", 100), listOf(video.name, video.progress))
        detail.onBackPressed()

        AppHost.tap(main, R.id.navigation_account)
        AppHost.waitUntil { main.getString(R.string.downloads) in AppHost.visibleTexts(main) }
        AppHost.tap(main, main.getString(R.string.downloads))
        val list = AppHost.follow(DownloadVideoActivity::class.java).get()
        AppHost.waitUntil { video.name in AppHost.visibleTexts(list) }
        // Tapping the downloaded row opens DetailActivity again, this time for the local copy.
        AppHost.tap(list, R.id.layout_episode)
        val offline = AppHost.follow(DetailActivity::class.java).get()
        var played: Uri? = null
        // played is set inside the condition because the player and its media item appear only
        // some time after the screen opens.
        AppHost.waitUntil { played = offline.findViewById<PlayerView>(R.id.mpv).player?.currentMediaItem?.playbackProperties?.uri; played != null }
        // The played stream is the download's: PlayerManager takes its request and reads it from the download cache.
        val downloads = app.appComponent.downloadHelper
        // The played URI equals the row's downloadId, so the download's id is its stream URI.
        assertEquals(video.downloadId, played.toString())
        assertNotNull(downloads.getDownloadTracker()!!.getDownloadRequest(played!!))
        assertTrue(video.downloadId in downloads.getDownloadCache().keys)
        offline.onBackPressed()

        // Delete asks for confirmation first, and OK queues another intent for the download
        // service.
        AppHost.tap(list, R.id.btn_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        // The running controller is passed so the new intent reaches the same service instance
        // through withIntent.
        runDownloadService(downloadService)
        // The manager takes the download out of its index on its own thread.
        AppHost.waitUntil { list.findViewById<View>(R.id.rl_movies_not_found).isShown && downloads.getDownloadManager().downloadIndex.getDownload(video.downloadId) == null }
        // Both the DAO row and the cache entry must be gone.
        assertEquals(emptyList<Any>(), AppHost.query(videos.getAll()))
        assertEquals(emptySet<String>(), downloads.getDownloadCache().keys)
        // The service is destroyed so it does not outlive the test.
        downloadService.destroy()
    }

    /** The next episode's download started before the first one's first event: each row keeps its own title. */
    @Test
    fun aSecondDownloadStartedBeforeTheFirstIsRecordedLeavesTheFirstItsTitle() {
        online()
        AppHost.goHome()
        val series = AppHost.query(service.getContentDetailV2(30)).data!!
        val detail = AppHost.open(DetailActivity::class.java) { DetailActivity.start(it, series) }
        val episodes = detail.findViewById<RecyclerView>(R.id.phl_episode_listing_view)
        val download = { AppHost.views(episodes).firstOrNull { it.id == R.id.btn_download_progress && it.visibility == View.VISIBLE } }
        AppHost.waitUntil { playing(detail) && download() != null }
        download()!!.performClick()
        // The first click's intent stays queued and not run, so no download event has been
        // recorded when the episode changes.
        AppHost.waitUntil { shadowOf(app).peekNextStartedService() != null }
        // Switching to episode 2 changes the screen's current episode while the first download is
        // still unrecorded.
        DetailHost.tapRow(episodes, "Harbour Lights - Episode 2", R.id.layout_episode)
        // The stream "vod-32" confirms that episode 2 is the one playing before the second click.
        AppHost.waitUntil { uri(detail) == DetailHost.stream("vod-32") && playing(detail) && download() != null }
        download()!!.performClick()
        AppHost.waitUntil { shadowOf(app).allStartedServices.size >= 2 }

        // Only now does a service start, and it takes the first queued intent, which is why
        // exactly one row exists at this point.
        val downloadService = runDownloadService(null)
        val videos = app.dataManagerInterface.localStorage.database().downloadedVideoDAO()
        AppHost.waitUntil { AppHost.query(videos.getAll()).isNotEmpty() }
        val first = AppHost.query(videos.getAll()).single()
        // The first row must keep episode 1's title and "vod-31" stream even though the screen now
        // shows episode 2.
        assertEquals(listOf("Harbour Lights - Episode 1", DetailHost.stream("vod-31")), listOf(first.name, first.downloadId))
        downloadService.destroy()
    }

    /** WorkManager runs the worker the app enqueued: built by its reflective constructor, with the app's context. */
    private fun runTopicSync(): ListenableWorker.Result {
        val result = TestListenableWorkerBuilder.from(app, TopicSyncWork::class.java).build().startWork()
        // The test waits for the future to finish so that get() returns without blocking.
        AppHost.waitUntil { result.isDone }
        return result.get()
    }

    /**
     * Starts the app's DownloadService for the intent the app sent, as Android would (a running
     * service gets the next intent itself).
     */
    private fun runDownloadService(running: ServiceController<MyDownloadService>?): ServiceController<MyDownloadService> {
        var intent: Intent? = null
        // nextStartedService consumes the queued intent (peekNextStartedService leaves it in
        // place), so each call takes the next start the app requested.
        AppHost.waitUntil { intent = shadowOf(app).nextStartedService; intent != null }
        // startCommand is called with flags 0 and startId 1, whether the service was just created
        // or is the one already running.
        return (running?.withIntent(intent) ?: Robolectric.buildService(MyDownloadService::class.java, intent).create()).startCommand(0, 1)
    }

    /** A device on a working network: Android reports the active network as validated. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The capabilities start empty and are given a Wi-Fi transport plus INTERNET and VALIDATED
        // before they are attached to the active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * What Play services leaves on a device: a token in FirebaseMessaging's own token store, saved
     * as FirebaseMessaging saves one it got (this host has no Play services to ask). The store is
     * static and kept by the FirebaseApp of the test JVM, so it is reached through FirebaseMessaging.
     */
    private fun givePushToken(token: String) {
        // getInstance is called first so that the static store exists before reflection reads it.
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // The token is saved together with the app's current version code, read as a string from
        // its package info.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // saveToken is private, so it is opened through reflection and called with the default
        // FirebaseApp's sender id and the token.
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, token, version)
    }
}
