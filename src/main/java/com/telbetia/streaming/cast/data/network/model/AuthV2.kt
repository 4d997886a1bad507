/*
 * Wraps an AuthData under the data key, null if absent.
 */
package com.telbetia.streaming.cast.data.network.model

import com.google.gson.annotations.SerializedName

class AuthV2 {
    @SerializedName("data")
    val data: AuthData? = null
}
