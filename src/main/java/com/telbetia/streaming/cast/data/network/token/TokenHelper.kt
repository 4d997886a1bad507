/*
 * Reads the signed-in uid and stores a refreshed access token, both through the
 * dataManagerInterface of the given context, which must be a Flow or the constructor throws
 * ClassCastException.
 */
package com.telbetia.streaming.cast.data.network.token

import android.content.Context
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.utility.StringFormatUtility

class TokenHelper(val context: Context) {
    private val dataManagerInterface = (context as Flow).dataManagerInterface

    val uid: String
        get() = dataManagerInterface.preference.user

    fun updateToken(token: String) {
        dataManagerInterface.localStorage.database()
            .credentialDAO()
            .updateAccessToken(uid, token, StringFormatUtility.getFormattedCurrentTime())
        // The database row, keyed by the uid read at call time, is updated before the header copy.
        dataManagerInterface.lypService.updateHeaderAccessToken(token)
    }
}
