/*
 * Gson builds one purchase record from JSON. Every property has a private setter, so other code
 * can only read the values, while Gson writes straight into the backing fields by reflection.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class Purchase {
    /**
     * Timestamps stay as raw strings, and no date parsing or expiry check is done here.
     */
    @SerializedName("created_at")
     var createdAt: String? =null
        private set
    @SerializedName("expires_at")
     var expiresAt: String? =null
        private set
    @SerializedName("group_id")
     var groupId: Int? =null
        private set
    @SerializedName("id")
     var id: Int? =null
        private set
    @SerializedName("isp_account_reward_id")
     var ispAccountRewardId: Int? =null
        private set
    @SerializedName("item_id")
     var itemId: Int? =null
        private  set
    @SerializedName("name")
     var name: String? =null
        private  set
    /**
     * Unlike itemId and groupId, the product id is text.
     */
    @SerializedName("product_id")
     var productId: String? =null
        private set
    @SerializedName("status")
     var status: Int? =null
        private set
    @SerializedName("updated_at")
     var updatedAt: String? =null
        private set
    @SerializedName("user_id")
     var userId: Int? =null
        private set
    
}
