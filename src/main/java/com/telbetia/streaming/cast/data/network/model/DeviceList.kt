/*
 * Wraps a device list response; data starts as an empty list, so a missing key still yields
 * something iterable.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceList {
    @SerializedName("data")
    @Expose
    var data: List<Device> = emptyList()

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
