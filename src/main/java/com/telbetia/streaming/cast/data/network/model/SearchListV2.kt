/*
 * Wraps one page of search results. data holds the series and VOD lists, and the other fields
 * carry the paging counters plus the response's error list and status code.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class SearchListV2 {
	@SerializedName("data")
	var data: SearchData? = null
		private set

	@SerializedName("count")
	var count: Int? = null
		private set

	@SerializedName("per_page")
	var perPage: Int? = null
		private set

	@SerializedName("total")
	var total: Int? = null
		private set

	@SerializedName("last_page")
	var lastPage: Int? = null
		private set

	@SerializedName("current_page")
	var currentPage: Int? = null
		private set

	@SerializedName("error")
	var error: List<Any?>? = null
		private set

	@SerializedName("status")
	var status: Int? = null
		private set
}
