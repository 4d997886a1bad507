/*
 * Holds a watch-later check result; the all-null defaults give Gson a no-argument constructor.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

data class CheckWatchLater(
    @SerializedName("data") val data: Boolean? = null,
    @SerializedName("error") val error: List<Any>? = null,
    @SerializedName("status") val status: Int? = null,
)
