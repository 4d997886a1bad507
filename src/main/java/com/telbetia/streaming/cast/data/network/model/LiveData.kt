/*
 * Describes one live channel as Gson reads it: identity, poster images, stream paths, provider and
 * vendor ids, country restriction, status flags, audit fields, a secret key and an ordering
 * weight. Every property is nullable with a private setter, so Gson fills the object by reflection
 * and all other code only reads it.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class LiveData {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("poster_image_url")
    var posterImageUrl: String? = null
        private set

    @SerializedName("landscape_poster_image_url")
    var landscapePosterImageUrl: String? = null
        private set

    @SerializedName("channel_out")
    var channelOut: String? = null
        private set

    @SerializedName("channel_type_id")
    var channelTypeId: Int? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * Stream paths come under four separate keys, one each for the org, hd, md and sd variants.
     * Any of them can be null, so a caller picking one must handle null.
     */
    @SerializedName("hls_org_streaming_path")
    var hlsOrgStreamingPath: String? = null
        private set

    @SerializedName("hls_hd_streaming_path")
    var hlsHdStreamingPath: String? = null
        private set

    @SerializedName("hls_md_streaming_path")
    var hlsMdStreamingPath: String? = null
        private set

    @SerializedName("hls_sd_streaming_path")
    var hlsSdStreamingPath: String? = null
        private set

    @SerializedName("http_streaming_domain")
    var httpStreamingDomain: String? = null
        private set

    @SerializedName("provider_id")
    var providerId: Int? = null
        private set

    @SerializedName("vendor_channel_id")
    var vendorChannelId: Int? = null
        private set

    /**
     * This is typed Any, so Gson yields whatever JSON type arrives: a string, number, map, list or
     * null.
     */
    @SerializedName("description")
    var description: Any? = null
        private set

    /**
     * Countries come as one raw string; nothing here splits or checks it.
     */
    @SerializedName("allow_countries")
    var allowCountries: String? = null
        private set

    @SerializedName("live_status")
    var liveStatus: Int? = null
        private set

    @SerializedName("status")
    var status: Int? = null
        private set

    @SerializedName("created_by")
    var createdBy: Int? = null
        private set

    @SerializedName("modify_by")
    var modifyBy: Int? = null
        private set

    @SerializedName("created_date")
    var createdDate: String? = null
        private set

    @SerializedName("modify_date")
    var modifyDate: String? = null
        private set

    @SerializedName("cycle_mode")
    var cycleMode: Int? = null
        private set

    @SerializedName("secret_key")
    var secretKey: String? = null
        private set

    @SerializedName("order_weight")
    var orderWeight: Int? = null
        private set

}
