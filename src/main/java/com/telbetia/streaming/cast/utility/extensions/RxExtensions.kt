/*
 * Schedules a Single's subscription on the io pool and delivers its results on the Android main
 * thread.
 */
package com.telbetia.streaming.cast.utility.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.backgroundThread(): Single<T> {
    return subscribeOn(Schedulers.io())
}

fun <T> Single<T>.mainThread(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.bothThread(): Single<T> {
    return backgroundThread().mainThread()
}

/**
 * JvmName avoids a JVM signature clash with the extension above.
 */
@JvmName("bothThreadOf")
fun <T> bothThread(single: Single<T>): Single<T> {
    return single.bothThread()
}
