/*
 * Gson model of the watermark response, made of an integer status, an optional settings object and
 * an untyped error list.
 */
package com.telbetia.streaming.cast.data.network.model.player

import com.google.gson.annotations.SerializedName

data class WaterMark(

	@field:SerializedName("status")
	val status: Int = 0,

	@field:SerializedName("data")
	val data: WaterMarkData? = null,

	@field:SerializedName("error")
	val error: List<Any?>? = null
)
