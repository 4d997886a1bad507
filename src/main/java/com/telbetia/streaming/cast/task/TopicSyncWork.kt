/*
 * Daily background worker that keeps this device's FCM topic subscriptions and Android
 * notification channels in step with the topic list a server returns for the stored user.
 * createWork fetches that list and compares it with the topics saved in preferences. Saved topics
 * that are no longer listed are deleted, unsubscribed and lose their channel. Newly listed topics
 * are saved, subscribed and given a channel. With no user id, the worker asks WorkManager to retry
 * instead of failing.
 */
package com.telbetia.streaming.cast.task

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.utility.extensions.bothThread
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class TopicSyncWork(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    @Inject
    lateinit var dataManager: DataManagerInterface

    /**
     * The cast requires the Context handed to the worker to be a Flow. Any other Context throws
     * ClassCastException before dataManager is injected.
     */
    init {
        (context as Flow).appComponent.inject(this)
    }

    private fun getOldFcmTopics(): List<String> = dataManager.preference.getFcmTopics()

    private fun getUid(): String = dataManager.preference.user

    private fun saveFcmTopic(topic: String) {
        dataManager.preference.saveFcmTopic(topic)
    }

    private fun deleteFcmTopic(topic: String) {
        dataManager.preference.deleteFcmTopic(topic)
    }

    private fun registerFcmTopic(topic: String) {
        // The result gets logged, and a failed subscription removes the saved topic so a later
        // run tries it again.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                Timber.d("registerFcmTopics: topic => $topic, isSuccessful => ${task.isSuccessful}")
                if (!task.isSuccessful) deleteFcmTopic(topic)
            }
    }

    private fun unregisterFcmTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                Timber.d("unregisterFcmTopic: topic => $topic, isSuccessful => ${task.isSuccessful}")
            }
    }

    private fun unsubscribeFcmTopic(oldTopics: List<String>, newTopics: List<String>) {
        oldTopics.forEach { topic ->
            if (!newTopics.contains(topic)) {
                Timber.d("unsubscribeFcmTopic: old topic not found in new topics, unsubscribe $topic")
                deleteFcmTopic(topic)
                unregisterFcmTopic(topic)
                deleteNotificationChannel(topic)
            }
        }
    }

    private fun subscribeFcmTopic(oldTopics: List<String>, newTopics: List<String>) {
        newTopics.forEach { topic ->
            if (!oldTopics.contains(topic)) {
                Timber.d("subscribeFcmTopic: new topic, subscribe $topic")
                saveFcmTopic(topic)
                registerFcmTopic(topic)
                createNotificationChannel(topic)
            }
        }
    }

    private fun createNotificationChannel(name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The topic serves as both channel id and visible name, so deleteNotificationChannel
            // can find the channel by topic alone. Channels exist only from API 26, and older
            // versions skip both steps.
            val channel = NotificationChannel(name, name, importance)
            val notificationManager: NotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)!! as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun deleteNotificationChannel(name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)!! as NotificationManager
            notificationManager.deleteNotificationChannel(name)
        }
    }

    override fun createWork(): Single<Result> {
        // An empty uid returns retry, which under the linear 10 s backoff set in McWorkManager
        // reruns after roughly 10, 20, 30 seconds and so on.
        return if (getUid().isNotEmpty()) {
            Timber.d("createWork: uid is not empty")
            dataManager.lypService.serviceV2().getFcmTopics(getUid(), "myanmar_cast")
                .bothThread()
                .doOnSubscribe { Timber.d("createWork: requesting fcm topics") }
                .flatMap {

                    Timber.d("createWork: oldFcmTopics => ${getOldFcmTopics().toString()}")
                    Timber.d("createWork: newFcmTopics => ${it.topics}")

                    // The saved topics are read again for the second call, so subscribe sees the
                    // list after unsubscribe has deleted entries. For example, saved [a, b] and
                    // server [b, c] first removes a, then reads [b] and adds c. Subscription
                    // results arrive through asynchronous listeners, so success is returned before
                    // they complete.
                    unsubscribeFcmTopic(getOldFcmTopics(), it.topics)
                    subscribeFcmTopic(getOldFcmTopics(), it.topics)


                    Single.just(Result.success())
                }
        } else {
            Timber.d("createWork: uid is empty, will try again later ")
            Single.just(Result.retry())
        }
    }
}
