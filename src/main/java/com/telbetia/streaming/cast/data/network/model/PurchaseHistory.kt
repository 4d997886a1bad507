/*
 * Holds a purchase-history response. Every parameter has a default, so Kotlin adds a no-argument
 * constructor and absent keys keep these defaults.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

data class PurchaseHistory (
    @SerializedName("data")
    val data: List<PurchaseHistoryData> = listOf(),
    @SerializedName("error")
    val error: List<Any>? = null,
    @SerializedName("status")
    val status: Int? = null
)
