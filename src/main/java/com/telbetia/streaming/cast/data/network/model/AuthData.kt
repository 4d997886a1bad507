/*
 * Carries token fields that Gson reads as strings, expiresIn included; each stays empty when its
 * key is absent.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class AuthData {
    @SerializedName("access_token")
    val accessToken = ""

    @SerializedName("expires_in")
    val expiresIn = ""

    @SerializedName("issue_for")
    val issueFor = ""

    @SerializedName("token_type")
    val tokenType = ""
}
