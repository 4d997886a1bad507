/*
 * Theme response envelope. data carries a color scheme, a list of screens and info, while error
 * and status follow the same envelope shape as SubscriptionHistory.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Theme {
    @SerializedName("data")
    @Expose
    var data: Data? = null

    @SerializedName("error")
    @Expose
    var error: List<Any>? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    inner class Data {
        @SerializedName("color_scheme")
        @Expose
        var colorScheme: ColorScheme? = null

        @SerializedName("screens")
        @Expose
        var screens: List<Screen>? = null

        @SerializedName("info")
        @Expose
        var info: Info? = null
    }
}
