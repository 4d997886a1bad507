/*
 * Gson model of the auto-renew response: a list of package records, an untyped error list and a
 * status.
 */
package com.telbetia.streaming.cast.data.network.model.purchase.auto.renew

import com.google.gson.annotations.SerializedName

/**
 * The data list defaults to empty, so a missing data key yields no records.
 */
data class AutoRenewPackages(

	@field:SerializedName("data")
	val data: List<AutoRenewPackage> = emptyList(),

	@field:SerializedName("error")
	val error: List<Any?>? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
