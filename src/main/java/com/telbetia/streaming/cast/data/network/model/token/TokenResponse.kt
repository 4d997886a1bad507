/*
 * Wraps a token reply: data may be null, error is an untyped list, status defaults to 0.
 */
package com.telbetia.streaming.cast.data.network.model.token

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("data")
    val data: TokenData? = null,
    @SerializedName("error")
    val error: List<Any?>? = null,
    @SerializedName("status")
    val status: Int = 0
)
