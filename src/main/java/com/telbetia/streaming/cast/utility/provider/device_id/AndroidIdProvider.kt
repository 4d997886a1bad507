/*
 * Reads the device's ANDROID_ID secure setting, returning an empty string when the lookup gives
 * null.
 */
package com.telbetia.streaming.cast.utility.provider.device_id

import android.content.ContentResolver
import android.provider.Settings

class AndroidIdProvider(private val contentResolver: ContentResolver) {
    fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
