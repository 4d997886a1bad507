/*
 * Describes one purchasable item with id, item id, price, images and descriptions; Gson fills the
 * private-set fields, which leaves them read-only to other code.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class ItemsItem{

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("price")
    var price: String? = null
        private set


    @SerializedName("item_id")
    var itemId: Int? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    @SerializedName("short_description")
    var shortDescription: String? = null
        private set

    /**
     * allow_multiple arrives as an Int rather than a Boolean, and nothing here interprets it.
     */
    @SerializedName("allow_multiple")
    var allowMultiple: Int? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("landscape_image")
    var landscapeImage: String? = null
        private set

    @SerializedName("stb_image")
    var stbImage: String? = null
        private set

    @SerializedName("stb_landscape_image")
    var stbLandscapeImage: String? = null
        private set

    var isAutoRenewOn: Boolean = false

    //additional : user choose to auto-renew
}
