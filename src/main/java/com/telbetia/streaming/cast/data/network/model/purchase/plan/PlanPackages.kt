/*
 * Wraps a plan list response: data is empty unless given, error holds untyped entries, status the
 * raw code.
 */
package com.telbetia.streaming.cast.data.network.model.purchase.plan

import com.google.gson.annotations.SerializedName

data class PlanPackages(
    @SerializedName("data")
    val `data`: List<Plan> = listOf(),
    @SerializedName("error")
    val error: List<Any>? = null,
    @SerializedName("status")
    val status: Int? = null
)
