/*
 * Gson reads a single-provider response into this wrapper. It holds status, count and error
 * alongside one nested Data object with the name, description and image URLs. A missing data key
 * leaves data null.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProviderDetail {
    @SerializedName("count")
    @Expose
    var count: Int? =null
    @SerializedName("status")
    @Expose
    var status: Int? =null
    /**
     * Gson fills a List<Any> with its default types: strings, doubles, lists and maps.
     */
    @SerializedName("error")
    @Expose
    var error: List<Any>? =null
    @SerializedName("data")
    @Expose
    var data: Data? =null

    /**
     * Because Data is an inner class, each instance holds a reference to its enclosing
     * ProviderDetail.
     */
    inner   class Data(
        @SerializedName("name")
        val name: String? =null,
        @SerializedName("description")
        val description: String? =null,
        @SerializedName("poster_image_url")
        val posterImageUrl: String? =null,
        @SerializedName("id")
        val id: Int? =null,
        @SerializedName("landscape_poster_image_url")
        val landscapePosterImageUrl: String? =null,
        @SerializedName("stb_poster_image_url")
        val stbPosterImageUrl: String? =null,
        @SerializedName("stb_landscape_poster_image_url")
        val stbLandscapePosterImageUrl: String? =null,
    )
}
