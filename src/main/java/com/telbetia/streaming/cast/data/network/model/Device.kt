/*
 * Gson model of one signed-in device; each field is filled from the JSON key named in its
 * SerializedName, and a key the response lacks leaves the field null.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A device signed in to the account; allow 0 means it can't be revoked.
 */
class Device {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("os_version")
    @Expose
    var osVersion: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("allow")
    @Expose
    var allow: Int? = null
}
