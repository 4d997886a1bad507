/*
 * Top-level Gson response wrapping a Debug block, a DataItem list, untyped errors and an integer
 * status, all nullable.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class PlanLists(

    @SerializedName("debug")
    val debug: Debug? = null,

    @SerializedName("data")
    val data: List<DataItem>? = null,

    @SerializedName("error")
    val error: List<Any>? = null,

    @SerializedName("status")
    val status: Int? = null
)
