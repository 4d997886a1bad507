/*
 * Wraps the JSON data array of FcmMessage entries, empty when absent.
 */
package com.telbetia.streaming.cast.data.network.model.fcm

import com.google.gson.annotations.SerializedName

data class FcmMessages(
    @SerializedName("data")
    val messages: List<FcmMessage> = emptyList()
)
