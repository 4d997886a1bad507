/*
 * Holds a page of Asset items under data together with a total count; total starts at 0, while
 * status starts as null.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WatchLater {

    @SerializedName("data")
    @Expose
    var data: List<Asset>? = null

    @SerializedName("total")
    @Expose
    var total: Int = 0

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

}
