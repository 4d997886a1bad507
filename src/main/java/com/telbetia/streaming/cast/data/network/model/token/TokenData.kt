/*
 * Holds the token fields of a token reply; expires_in is kept as a string, and every field
 * defaults to empty.
 */
package com.telbetia.streaming.cast.data.network.model.token

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("issue_for")
    val issueFor: String = "",
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("expires_in")
    val expiresIn: String = ""
)
