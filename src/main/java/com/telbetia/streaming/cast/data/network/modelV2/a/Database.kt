/*
 * Reports a total count beside a list of items; both may be absent.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class Database(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("items")
    val items: List<ItemsItem?>? = null
)
