/*
 * Gson model of one auto-renewal record, read from the data list of the auto-renew packages
 * response.
 */
package com.telbetia.streaming.cast.data.network.model.purchase.auto.renew

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key stays null; dates are kept as raw
 * strings and auto_renew, process_status and status as plain Int, with no parsing here.
 */
data class AutoRenewPackage(

	@field:SerializedName("subscriber_id")
	val subscriberId: String? = null,

	@field:SerializedName("auto_renew")
	val autoRenew: Int? = null,

	@field:SerializedName("process_status")
	val processStatus: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("package_id")
	val packageId: String? = null,

	@field:SerializedName("created_date")
	val createdDate: String? = null,

	@field:SerializedName("modify_by")
	val modifyBy: Int? = null,

	@field:SerializedName("created_by")
	val createdBy: Int? = null,

	@field:SerializedName("modify_date")
	val modifyDate: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
