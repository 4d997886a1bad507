/*
 * Gson maps one page of providers onto this class: the paging counters and status sit beside the
 * Provider items in data.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProviderList {
    @SerializedName("count")
    @Expose
     var count: Int? = null
    @SerializedName("total")
    @Expose
     var total: Int? = null
    @SerializedName("last_page")
    @Expose
     var lastPage: Int? = null
    @SerializedName("current_page")
    @Expose
     var currentPage: Int? = null
    @SerializedName("per_page")
    @Expose
     var perPage: Int? = null
     @SerializedName("status")
    @Expose
     var status: Int? = null
     @SerializedName("error")
    @Expose
     var error: List<Any>? = null
     /**
      * The list starts empty, so when the key is absent callers can iterate data without a null
      * check.
      */
     @SerializedName("data")
    @Expose
     var data: List<Provider> = listOf()

}
