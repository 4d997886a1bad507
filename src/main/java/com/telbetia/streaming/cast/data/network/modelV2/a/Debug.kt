/*
 * Gson model grouping database, cache, memory and profiling sections of a debug payload; every
 * section is nullable and may be missing.
 */
package com.telbetia.streaming.cast.data.network.modelV2.a

import com.google.gson.annotations.SerializedName

data class Debug(

    @field:SerializedName("database")
    val database: Database? = null,

    @field:SerializedName("cache")
    val cache: Cache? = null,

    @field:SerializedName("memory")
    val memory: Memory? = null,

    @field:SerializedName("profiling")
    val profiling: List<ProfilingItem?>? = null
)
