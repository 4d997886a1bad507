/*
 * Groups search results into lists of series and VOD items, filled by Gson from JSON.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class SearchData {
	@SerializedName("series")
	var series: List<SeriesItem?>? = null
		private set

	@SerializedName("vods")
	var vods: List<VodsItem?>? = null
		private set
}
