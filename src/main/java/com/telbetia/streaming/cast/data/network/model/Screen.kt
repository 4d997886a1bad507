/*
 * Gson model of one theme screen; fields come from the keys named in SerializedName, and a missing
 * key, categories included, leaves the field null.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One screen of a theme with its content categories.
 */
class Screen {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("categories")
    @Expose
    var categories: List<Category>? = null
}
