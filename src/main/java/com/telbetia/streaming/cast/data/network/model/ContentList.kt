/*
 * Wraps a paged content listing: Gson fills the page counters and the Asset list under data.
 * lastPage defaults to 0 and data to an empty list, so a response that omits them still yields a
 * page count and an iterable list.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentList {
    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null

    /**
     * This field is private with no accessor, as are to, path and both page URLs, so Gson fills
     * them but other code cannot reach them.
     */
    @SerializedName("from")
    @Expose
    private var from: Int? = null

    @SerializedName("last_page")
    @Expose
    var lastPage: Int = 0

    @SerializedName("total")
    @Expose
    var total: Int? = null

    @SerializedName("per_page")
    @Expose
    var perPage: String? = null

    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("to")
    @Expose
    private var to: Int? = null

    @SerializedName("path")
    @Expose
    private var path: String? = null

    @SerializedName("next_page_url")
    @Expose
    private var nextPageUrl: Any? = null

    @SerializedName("prev_page_url")
    @Expose
    private var prevPageUrl: Any? = null

    @SerializedName("data")
    @Expose
    var data: List<Asset> = emptyList()

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("secret_key")
    @Expose
    var secretKey: String? = null

}
