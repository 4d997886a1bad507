/*
 * Wraps a live channel response: a status, a LiveData payload and an error list, all nullable and
 * read-only to other code.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class Live {
    @SerializedName("status")
    var status: Int? = null
        private set

    @SerializedName("data")
    var data: LiveData? = null
        private set

    @SerializedName("error")
    var error: List<Any>? = null
        private set

}
