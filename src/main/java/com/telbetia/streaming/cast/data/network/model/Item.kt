/*
 * Describes one plan entry: name, description, company, image and a list of items. The setters are
 * private, yet Gson fills the backing fields by reflection, so other code can only read them.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class Item{

    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * Elements are the modelV2 ItemsItem, not the ItemsItem in this package.
     */
    @SerializedName("items")
    var items: List<com.telbetia.streaming.cast.data.network.modelV2.a.ItemsItem>? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("company")
    var company: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

}
