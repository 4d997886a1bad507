/*
 * Gson model of a delete-account reply holding message and data strings, each defaulting to empty.
 */
package com.telbetia.streaming.cast.data.network.model.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @Expose
    @SerializedName("message")
    var message: String = "",

    @Expose
    @SerializedName("data")
    var data: String = ""
)
