/*
 * Holds the status, error list and text data that Gson reads from a content add response.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class AddContentSuccess {
    @SerializedName("error")
    var error: List<Any>? = null
        private set
    @SerializedName("status")
    var status: Int? =null
        private set
    @SerializedName("data")
    val data: String = ""
}
