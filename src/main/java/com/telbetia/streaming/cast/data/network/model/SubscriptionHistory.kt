/*
 * Response envelope that lists Subscription entries in data, alongside an untyped error list and
 * an integer status code.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscriptionHistory {
    @SerializedName("data")
    @Expose
    var data: List<Subscription>? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
