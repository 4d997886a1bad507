/*
 * Holds one page of channel records with paging counters, status and error list, as Gson reads
 * them from JSON. Each entry of the data array becomes an inner Data object, and every property
 * stays null when its key is absent.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChannelDetail {

    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null

    @SerializedName("data")
    @Expose
    var data: List<Data>? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("last_page")
    @Expose
    var lastPage: Int? = null

    /**
     * Kept as a String, unlike the integer counters beside it.
     */
    @SerializedName("per_page")
    @Expose
    var perPage: String? = null

    @SerializedName("secret_key")
    @Expose
    var secretKey: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("total")
    @Expose
    var total: Int? = null
    /**
     * Declared inner, so each Data is tied to an outer ChannelDetail instance.
     */
    inner class Data {

        @SerializedName("channel_type_id")
        @Expose
        var channelTypeId: Int? = null

        @SerializedName("created_date")
        @Expose
        var createdDate: String? = null

        @SerializedName("cycle_mode")
        @Expose
        var cycleMode: Int? = null

        /**
         * Typed Any, so Gson stores a JSON string as a String, a number as a Double (5 becomes
         * 5.0), an object as a map and an array as a list.
         */
        @SerializedName("description")
        @Expose
        var description: Any? = null

        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("poster_landscape_image")
        @Expose
        var posterLandscapeImage: String? = null

        @SerializedName("poster_portrait_image")
        @Expose
        var posterPortraitImage: String? = null

        @SerializedName("provider_id")
        @Expose
        var providerId: Int? = null

        @SerializedName("status")
        @Expose
        var status: Int? = null


    }

}
