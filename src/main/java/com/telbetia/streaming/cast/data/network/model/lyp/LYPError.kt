/*
 * Gson model of an error body: a status string and a list of code and message entries.
 */
package com.telbetia.streaming.cast.data.network.model.lyp

import com.google.gson.annotations.SerializedName

data class LYPError(

    @field:SerializedName("status")
    val status: String = "",

    @field:SerializedName("error")
    val error: List<LYPMessage> = emptyList()
)
