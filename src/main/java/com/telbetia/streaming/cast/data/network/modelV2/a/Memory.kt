/*
 * Gson model holding integer usage and peak values from JSON, each null when absent.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class Memory(

    @SerializedName("usage")
    val usage: Int? = null,

    @SerializedName("peak")
    val peak: Int? = null
)
