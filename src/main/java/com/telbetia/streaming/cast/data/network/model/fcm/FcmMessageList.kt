/*
 * Attribute/value row from the data list of an FcmMessage; value is its only var, so callers can
 * reassign it after parsing.
 */
package com.telbetia.streaming.cast.data.network.model.fcm

import com.google.gson.annotations.SerializedName

data class FcmMessageList (
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("message_id")
    val messageId: String = "",
    @SerializedName("attribute")
    val attribute: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("value")
    var value: String = "",
        )
