/*
 * Gson model of the settings object nested in the watermark response.
 */
package com.telbetia.streaming.cast.data.network.model.player

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-arg constructor and keys missing
 * from the JSON keep those defaults: empty strings, zero and false.
 */
data class WaterMarkData(

	@field:SerializedName("water_mask")
	val waterMark: String = "",

	@field:SerializedName("duration_to_show")
	val durationToShow: Long = 0,

	@field:SerializedName("show_logo")
	val showLogo: Boolean = false,

	@field:SerializedName("duration_to_hide")
	val durationToHide: Long = 0,

	@field:SerializedName("logo_url")
	val logoUrl: String = ""
)
