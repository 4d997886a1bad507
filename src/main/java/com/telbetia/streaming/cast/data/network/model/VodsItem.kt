/*
 * Maps one item of a listing to read-only properties. Each property is nullable and starts as
 * null, so any key the JSON leaves out reads back as null, and numeric ids must be null-checked
 * before use.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class VodsItem {
    @SerializedName("associated_url")
    val associatedUrl: String? = null

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("landscape_poster_image_url")
    val landscapePosterImageUrl: String? = null

    @SerializedName("provider_name")
    val providerName: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("poster_image_url")
    val posterImageUrl: String? = null

    @SerializedName("provider_id")
    val providerId: Int? = null

    @SerializedName("status")
    val status: Int? = null

    @SerializedName("vod_type")
    val vodType: Int? = null

    /**
     * The stb_ properties are poster image URLs kept alongside the plain ones, and nothing here
     * chooses between the two sets.
     */
    @SerializedName("stb_landscape_poster_image_url")
    val stbLandscapePosterImageUrl: String? = null

    @SerializedName("stb_poster_image_url")
    val stbPosterImageUrl: String? = null
}
