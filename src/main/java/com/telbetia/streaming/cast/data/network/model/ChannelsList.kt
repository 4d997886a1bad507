/*
 * Holds one page of channels with paging counters, status and error list, as Gson reads them from
 * JSON. The data array becomes a list of inner Data objects, one per channel, and every property
 * stays null when its key is missing.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChannelsList {
    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = null

    @SerializedName("data")
    @Expose
    var data: List<Data>? = null

    /**
     * Elements are typed Any, so each keeps whatever JSON shape arrives, such as strings, maps or
     * Double numbers.
     */
    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("last_page")
    @Expose
    var lastPage: Int? = null

    /**
     * Parsed as an Int, unlike the String perPage in ChannelDetail.
     */
    @SerializedName("per_page")
    @Expose
    var perPage: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("total")
    @Expose
    var total: Int? = null

    inner class Data {

        @SerializedName("channel_out")
        @Expose
        var channelOut: String? = null

        @SerializedName("channel_type_id")
        @Expose
        var channelTypeId: Int? = null

        @SerializedName("created_by")
        @Expose
        var createdBy: Int? = null

        @SerializedName("created_date")
        @Expose
        var createdDate: String? = null

        @SerializedName("cycle_mode")
        @Expose
        var cycleMode: Int? = null

        @SerializedName("description")
        @Expose
        var description: Any? = null

        @SerializedName("id")
        @Expose
        var id: Int? = null

        @SerializedName("modify_by")
        @Expose
        var modifyBy: Int? = null

        @SerializedName("modify_date")
        @Expose
        var modifyDate: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        /**
         * Both poster fields are typed Any, so code reading them must check the runtime type
         * before using the value as text.
         */
        @SerializedName("poster_landscape_image")
        @Expose
        var posterLandscapeImage: Any? = null

        @SerializedName("poster_portrait_image")
        @Expose
        var posterPortraitImage: Any? = null

        @SerializedName("provider_id")
        @Expose
        var providerId: Int? = null

        @SerializedName("status")
        @Expose
        var status: Int? = null

        @SerializedName("vendor_channels_id")
        @Expose
        var vendorChannelsId: Int? = null

    }
}
