/*
 * Gson model of a search results page; a key the response lacks leaves its field null.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of search results, shaped like a content list page.
 */
class SearchList {
    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null

    /**
     * An Int rather than Int?, so it is never null: a response without last_page leaves it at 0.
     */
    @SerializedName("last_page")
    @Expose
    var lastPage: Int = 0

    @SerializedName("total")
    @Expose
    var total: Int? = null

    @SerializedName("data")
    @Expose
    var data: List<Asset>? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
