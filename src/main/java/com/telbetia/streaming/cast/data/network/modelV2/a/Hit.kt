/*
 * Gson model pairing an integer total with a list of string keys; absent fields stay null.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class Hit(

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("keys")
    val keys: List<String>? = null
)
