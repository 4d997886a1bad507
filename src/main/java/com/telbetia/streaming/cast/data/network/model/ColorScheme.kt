/*
 * Holds one color scheme record as Gson maps it from JSON: nine color fields keyed by snake_case
 * names, then id, name, description, status and audit fields. Every property is nullable and
 * starts null, so a key missing from the response stays null and callers must supply their own
 * fallback.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ColorScheme {
    /**
     * Colors arrive as raw strings; nothing here parses or checks their format, so any conversion
     * to a color value happens in the caller.
     */
    @SerializedName("category_bg_color")
    @Expose
    var categoryBgColor: String? = null

    @SerializedName("category_color")
    @Expose
    var categoryColor: String? = null

    @SerializedName("text_color")
    @Expose
    var textColor: String? = null

    @SerializedName("title_color")
    @Expose
    var titleColor: String? = null

    @SerializedName("title_bg_color")
    @Expose
    var titleBgColor: String? = null

    @SerializedName("btn_color")
    @Expose
    var btnColor: String? = null

    @SerializedName("status_bar_color")
    @Expose
    var statusBarColor: String? = null

    @SerializedName("toolbar_color")
    @Expose
    var toolbarColor: String? = null

    @SerializedName("window_background")
    @Expose
    var windowBackground: String? = null


    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("status")
    @Expose
    var status: Int? = null
    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null
    @SerializedName("modify_by")
    @Expose
    var modifyBy: Int? = null
    @SerializedName("created_date")
    @Expose
    var createdDate: String? = null
    @SerializedName("modify_date")
    @Expose
    var modifyDate: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
}
