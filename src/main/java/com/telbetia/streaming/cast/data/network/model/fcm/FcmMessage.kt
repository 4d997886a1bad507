/*
 * One notification message as listed in FcmMessages; every field has a default, so absent JSON
 * keys leave an empty string, a null id or an empty list.
 */
package com.telbetia.streaming.cast.data.network.model.fcm

import com.google.gson.annotations.SerializedName

data class FcmMessage (
    @SerializedName("id")
    val id: Int?=null,
    @SerializedName("title")
    val title: String="",
    @SerializedName("message")
    val message: String="",
    @SerializedName("seen_at")
    val seenAt: String="",
    @SerializedName("created_at")
    val createdAt: String="",
    @SerializedName("topics")
    val topics: String="",
    @SerializedName("user_id")
    val userId: String="",
    @SerializedName("icon")
    var icon: String="",
    @SerializedName("data")
    val messageList: List<FcmMessageList> = emptyList()
)
