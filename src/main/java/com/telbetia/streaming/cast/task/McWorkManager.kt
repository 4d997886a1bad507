/*
 * Schedules TopicSyncWork once a day as unique periodic work, keyed by the worker's class name and
 * run only while a network is connected. Because of KEEP, repeated create calls leave an already
 * queued request and its timing in place.
 */
package com.telbetia.streaming.cast.task

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object McWorkManager {

    private val constraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * With linear backoff, a retry from the worker is delayed by 10 s times the attempt count.
     */
    private val topicSyncRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
        TopicSyncWork::class.java,
        1, TimeUnit.DAYS
    )
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        .build()

    fun create(context: Context) {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            TopicSyncWork::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            topicSyncRequest
        )

    }


}
