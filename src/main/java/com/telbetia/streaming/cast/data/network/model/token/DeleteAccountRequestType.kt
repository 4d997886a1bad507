/*
 * Carries the account value for a delete request, sent under JSON key "provider".
 */
package com.telbetia.streaming.cast.data.network.model.token

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequestType(
    @SerializedName("provider")
    var email: String = ""
)
