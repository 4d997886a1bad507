/*
 * Account response envelope parsed by Gson: a UserV2 payload, an untyped error list and a status,
 * each null when absent.
 */
package com.telbetia.streaming.cast.data.network.model.account

import com.google.gson.annotations.SerializedName

class UserInfoV2 {

    @SerializedName("data")
    var data: UserV2? = null
        private set

    @SerializedName("error")
    var error: List<Any>? = null
        private set

    @SerializedName("status")
    var status: Int? = null
        private set
}
