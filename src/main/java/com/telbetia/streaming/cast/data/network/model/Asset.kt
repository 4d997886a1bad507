/*
 * Describes one content item as Gson reads it from JSON, each annotated property taking the value
 * of its snake_case key and staying null when that key is absent. Serializable lets an item be
 * written with Java serialization, which succeeds only if a non-null metaData object is
 * serializable too.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Asset : Serializable {


    @SerializedName("associated_url")
    @Expose
    var associatedUrl: String? = null

    @SerializedName("content_type")
    @Expose
    var contentType: Int? = null

    /**
     * created and createdDate are separate keys, both kept as raw strings with no date parsing.
     */
    @SerializedName("created")
    @Expose
    var created: String? = null

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null

    @SerializedName("created_date")
    @Expose
    var createdDate: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    /**
     * Boolean? keeps three states: true, false, or null when the key is missing.
     */
    @SerializedName("is_channel")
    @Expose
    var isChannel: Boolean? = null

    @SerializedName("is_in_watch_later")
    @Expose
    var isInWatchLater: Boolean? = null

    /**
     * Has no annotations, so it maps to the key isSelected and is skipped whenever Gson excludes
     * fields lacking Expose; it starts as false.
     */
    var isSelected: Boolean = false
    @SerializedName("landscape_poster_image_url")
    @Expose
    var landscapePosterImageUrl: String? = null

    @SerializedName("metadata")
    @Expose
    var metaData: MetaData? = null

    @SerializedName("modify_by")
    @Expose
    var modifyBy: Int? = null

    @SerializedName("modify_date")
    @Expose
    var modifyDate: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("poster_image_url")
    @Expose
    var posterImageUrl: String? = null

    @SerializedName("provider_id")
    @Expose
    var providerId: Int? = null

    @SerializedName("provider_name")
    @Expose
    var providerName: String? = null

    @SerializedName("resource_type")
    @Expose
    var resourceType: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("stb_landscape_poster_image_url")
    @Expose
    var stbLandscapePosterImageUrl: String? = null

    @SerializedName("stb_poster_image_url")
    @Expose
    var stbPosterImageUrl: String? = null

    @SerializedName("view_type")
    @Expose
    var viewType: Int? = null

    @SerializedName("vod_type")
    @Expose
    var vodType: Int? = null

}
