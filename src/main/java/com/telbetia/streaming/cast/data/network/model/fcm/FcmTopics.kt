/*
 * Wraps the JSON data array of topic names, empty when absent.
 */
package com.telbetia.streaming.cast.data.network.model.fcm

import com.google.gson.annotations.SerializedName

data class FcmTopics(
    @SerializedName("data")
    val topics: List<String> = ArrayList()
)
