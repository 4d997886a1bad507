/*
 * Gson model of a JSON count with a keys list whose elements may be any JSON type.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class Forget(

    @SerializedName("total")
    val total: Int? = null,

    @SerializedName("keys")
    val keys: List<Any>? = null
)
