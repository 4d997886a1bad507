/*
 * Models one subscription or reward entry as it appears in SubscriptionHistory.data. All
 * properties are nullable and publicly mutable, so Gson can fill whichever keys the payload
 * contains.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Subscription {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("username")
    @Expose
    var username: String? = null

    @SerializedName("package_flag")
    @Expose
    var packageFlag: Int? = null

    @SerializedName("expiration")
    @Expose
    var expiration: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("changed_at")
    @Expose
    var changedAt: String? = null

    /**
     * Flags such as this one arrive as Int values, not booleans.
     */
    @SerializedName("expired_flag")
    @Expose
    var expiredFlag: Int? = null

    @SerializedName("used_flag")
    @Expose
    var usedFlag: Int? = null

    @SerializedName("reward_id")
    @Expose
    var rewardId: String? = null

    @SerializedName("reward_title")
    @Expose
    var rewardTitle: String? = null

    @SerializedName("reward_type")
    @Expose
    var rewardType: String? = null

    @SerializedName("reward_used")
    @Expose
    var rewardUsed: Int? = null

    @SerializedName("reward_description")
    @Expose
    var rewardDescription: String? = null


    @SerializedName("ref_id")
    @Expose
    var refId: String? = null

    @SerializedName("reward_value")
    @Expose
    var rewardValue: Int? = null

}
