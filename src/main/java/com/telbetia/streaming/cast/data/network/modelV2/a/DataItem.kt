/*
 * Gson model of one entry with image, name, description and company strings plus nested items, all
 * nullable.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

/**
 * Both the list and its elements may be null, so callers must check each item.
 */
data class DataItem(

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("company")
    val company: String? = null,

    @field:SerializedName("items")
    val items: List<ItemsItem?>? = null
)
