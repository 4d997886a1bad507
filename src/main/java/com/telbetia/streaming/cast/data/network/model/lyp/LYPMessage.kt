/*
 * Gson model of one entry in the error list, holding a code string and message string.
 */
package com.telbetia.streaming.cast.data.network.model.lyp

import com.google.gson.annotations.SerializedName

data class LYPMessage(

    @field:SerializedName("code")
    val code: String = "",

    @field:SerializedName("message")
    val message: String = "",
)
