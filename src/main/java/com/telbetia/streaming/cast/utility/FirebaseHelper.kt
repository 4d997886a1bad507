/*
 * Logs a named Firebase Analytics event with no parameter bundle.
 */
package com.telbetia.streaming.cast.utility

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseHelper {
    fun firebaseLogEvent(firebaseAnalytics: FirebaseAnalytics, key: String) {
        firebaseAnalytics.logEvent(key, null)
    }
}
