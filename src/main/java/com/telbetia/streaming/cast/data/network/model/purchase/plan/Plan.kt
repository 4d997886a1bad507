package com.telbetia.streaming.cast.data.network.model.purchase.plan

import com.google.gson.annotations.SerializedName

/**
 * A named group of plan packages.
 */
data class Plan(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("packages")
    val packages: List<PlanPackage> = listOf()
)
