/*
 * Mutable holder of the values LYPInterceptor adds to every outgoing request.
 */
package com.telbetia.streaming.cast.data.network.lyp

data class LYPHeader (
    var agent : String,
    var apiKey: String,
    var identifier : String,
    var accessToken: String,
    var language: String
)
