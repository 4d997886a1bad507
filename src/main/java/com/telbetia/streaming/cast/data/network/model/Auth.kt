/*
 * Wraps a login response: Gson fills status and error at the top level, and accessToken and
 * deviceId inside the nested data object.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Auth {

    @SerializedName("data")
    @Expose
    var data: Data? = null
    @SerializedName("error")
    @Expose
    var error: List<Any>? = null
    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("status")
    @Expose
    var status: Int = 0

    inner class Data {

        @SerializedName("access_token")
        @Expose
        var accessToken: String = ""
        @SerializedName("device_id")
        @Expose
        var deviceId: String = ""

    }
}
