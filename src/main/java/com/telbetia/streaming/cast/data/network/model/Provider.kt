/*
 * Gson maps one provider JSON object onto this class through the snake_case key in each
 * @SerializedName. Because the class implements Serializable, the result can also be carried by
 * Java serialization. Every field is a nullable var that starts at null, so a key missing from the
 * JSON leaves null rather than 0 or an empty string.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Provider : Serializable {
    @SerializedName("color_scheme_id")
    @Expose
     var colorSchemeId: Int? =null
     @SerializedName("created_by")
    @Expose
     var createdBy: Int? =null
     /**
      * Dates stay as the raw JSON text, and nothing here parses them.
      */
     @SerializedName("created_date")
    @Expose
     var createdDate: String? =null
     @SerializedName("description")
    @Expose
     var description: String? =null
     @SerializedName("display_order")
    @Expose
     var displayOrder: Int? =null
     @SerializedName("group_category_id")
    @Expose
     var groupCategoryId: Int? =null
     @SerializedName("id")
    @Expose
     var id: Int? =null
     @SerializedName("landscape_poster_image_url")
    @Expose
     var landscapePosterImageUrl: String? =null
     @SerializedName("modify_by")
    @Expose
     var modifyBy: Int? =null
     @SerializedName("modify_date")
    @Expose
     var modifyDate: String? =null
     @SerializedName("name")
    @Expose
     var name: String? =null
     /**
      * The value is kept as one raw string and is not split into numeric ids here.
      */
     @SerializedName("pm_collection_ids")
    @Expose
     var pmCollectionIds: String? =null
     @SerializedName("poster_image_url")
    @Expose
     var posterImageUrl: String? =null
     @SerializedName("status")
    @Expose
     var status: Int? =null
     @SerializedName("stb_landscape_poster_image_url")
    @Expose
     var stbLandscapePosterImageUrl: String? =null
     @SerializedName("stb_poster_image_url")
    @Expose
     var stbPosterImageUrl: String? =null
     @SerializedName("upload_path")
    @Expose
     var uploadPath: String? =null
     @SerializedName("user_id")
    @Expose
     var userId: Int? =null
}
