/*
 * Describes one series entry in search results, with its name, its provider and several poster
 * image URLs.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class SeriesItem {
	/**
	 * Gson writes the backing fields through reflection. Each private set here therefore keeps the
	 * property read-only for Kotlin callers while still letting deserialization fill it.
	 */
	@SerializedName("landscape_poster_image_url")
	var landscapePosterImageUrl: String? = null
		private set

	@SerializedName("name")
	var name: String? = null
		private set

	@SerializedName("vod_type")
	var vodType: Int? = null
		private set

	@SerializedName("poster_image_url")
	var posterImageUrl: String? = null
		private set

	@SerializedName("status")
	var status: Int? = null
		private set

	@SerializedName("associated_url")
	var associatedUrl: String? = null
		private set

	@SerializedName("provider_id")
	var providerId: Int? = null
		private set

	@SerializedName("id")
	var id: Int? = null
		private set

	/**
	 * Kept apart from posterImageUrl and read from its own stb_ key.
	 */
	@SerializedName("stb_poster_image_url")
	var stbPosterImageUrl: String? = null
		private set

	@SerializedName("stb_landscape_poster_image_url")
	var stbLandscapePosterImageUrl: String? = null
		private set

	@SerializedName("provider_name")
	var providerName: String? = null
		private set
}
