/*
 * Wraps a plan response: a status, a list of Item entries and an error list whose elements may be
 * null.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class Plan{
    
    @SerializedName("status")
    var status: Int? = null
        private set

    @SerializedName("data")
    var data: List<Item>? = null
        private set

    @SerializedName("error")
    var error: List<Any?>? = null
        private set


}
