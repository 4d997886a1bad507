/*
 * Describes one category as Gson reads it, mapping each snake_case key to a nullable property that
 * stays null when the key is missing.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category {

    @SerializedName("associated_url")
    @Expose
    var associatedUrl: String? = null

    /**
     * Audit ids are integers, while the dates are kept as unparsed strings.
     */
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

    @SerializedName("screen_id")
    @Expose
    var screenId: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("view_type")
    @Expose
    var viewType: Int? = null

    /**
     * Gson parses this key as an Int, so a fractional JSON number here fails the whole parse
     * instead of being truncated.
     */
    @SerializedName("weight")
    @Expose
    var weight: Int? = null

}
