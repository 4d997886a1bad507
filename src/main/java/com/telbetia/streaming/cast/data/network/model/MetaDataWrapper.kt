/*
 * Maps string keys to MetaData; without @SerializedName, Gson uses the name detail.
 */
package com.telbetia.streaming.cast.data.network.model

class MetaDataWrapper {
    var detail: Map<String, MetaData>? = null
}
