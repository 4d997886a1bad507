/*
 * Gson model for one item record: names, descriptions, price, flags and several image strings,
 * with snake_case JSON keys mapped onto camelCase properties.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when its key is missing; price arrives as text and allow_multiple
 * as an integer, so callers parse them.
 */
data class ItemsItem(

	@SerializedName("stb_landscape_image")
	val stbLandscapeImage: String? = null,

	@SerializedName("short_description")
	val shortDescription: String? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("stb_image")
	val stbImage: String? = null,

	@SerializedName("item_id")
	val itemId: Int? = null,

	@SerializedName("price")
	val price: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("allow_multiple")
	val allowMultiple: Int? = null,

	@SerializedName( "id" )
	val id: Int? = null,

	@SerializedName("landscape_image" )
	val landscapeImage: String? = null
)
