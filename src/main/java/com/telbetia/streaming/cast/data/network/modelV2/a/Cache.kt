/*
 * Gson model of a debug cache section with nullable hit, forget, write and miss parts.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class Cache(

    @field:SerializedName("hit")
    val hit: Hit? = null,

    @field:SerializedName("forget")
    val forget: Forget? = null,

    @field:SerializedName("write")
    val write: Write? = null,

    @field:SerializedName("miss")
    val miss: Miss? = null
)
