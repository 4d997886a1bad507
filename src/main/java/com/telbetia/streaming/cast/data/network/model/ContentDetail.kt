/*
 * Wraps the response for one content item: paging counters, a single Asset under data, an error
 * list, a status and a secret key. All of these are nullable and stay null until Gson fills them.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentDetail {
    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null

    @SerializedName("last_page")
    @Expose
    var lastPage: Int? = null

    @SerializedName("total")
    @Expose
    var total: Int? = null

    /**
     * per_page is a String while the other counters are Int, so comparing it with them needs a
     * conversion first.
     */
    @SerializedName("per_page")
    @Expose
    var perPage: String? = null

    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("data")
    @Expose
    var data: Asset? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("secret_key")
    @Expose
    var secretKey: String? = null

    inner class Data {
        @SerializedName("assets")
        @Expose
        var assets: List<Asset>? = null

        @SerializedName("metadata")
        @Expose
        var metaDataWrapper: Map<String, MetaData>? = null
    }
}
