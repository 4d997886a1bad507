/*
 * Holds a status code and string data, which default to 0 and empty when their keys are missing.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LYPSuccess {
    @SerializedName("status")
    @Expose
    var status: Int = 0

    @SerializedName("data")
    @Expose
    var data: String = ""

}
