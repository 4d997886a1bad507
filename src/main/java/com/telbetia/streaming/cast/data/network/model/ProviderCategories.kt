/*
 * Gson fills this paged list of Category items. The fields are vals, so after construction only
 * Gson's field reflection can change them.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class ProviderCategories {

    @SerializedName("count")
      val count: Int? =null
    @SerializedName("total")
       val total: Int? =null
    @SerializedName("last_page")
     val lastPage: Int? =null
    @SerializedName("current_page")
     val currentPage: Int? =null
    @SerializedName("per_page")
     val perPage: Int? =null
     @SerializedName("status")
     val status: Int? =null
     @SerializedName("error")
     val error: List<Any>? =null
    /**
     * The listOf() default stays in place when the key is absent, because the class keeps its
     * no-argument constructor.
     */
    @SerializedName("data")
     val data: List<Category> = listOf()
}
