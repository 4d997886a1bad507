/*
 * Gson model of one profiling entry: a fractional time value and an event label.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class ProfilingItem(

    @SerializedName("time")
    val time: Double? = null,

    @SerializedName("event")
    val event: String? = null
)
