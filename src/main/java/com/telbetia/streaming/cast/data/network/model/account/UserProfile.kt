/*
 * Profile details nested in UserV2; every field is an optional string under its snake_case JSON
 * key, so a missing key leaves it null.
 */
package com.telbetia.streaming.cast.data.network.model.account

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("nrc")
    val nrc: String? = null
)
