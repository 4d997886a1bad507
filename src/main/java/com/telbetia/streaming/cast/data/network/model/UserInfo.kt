/*
 * Wraps a user lookup response: the User record under data, a numeric status and an untyped error
 * list.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInfo {

    @SerializedName("data")
    @Expose
    var data: User? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

}
