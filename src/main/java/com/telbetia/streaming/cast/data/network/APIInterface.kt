/*
 * Abstraction for rewriting the shared request header values and for getting the Retrofit service
 * that sends them.
 */
package com.telbetia.streaming.cast.data.network

import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2

interface APIInterface {

    fun updateHeaderLanguage(value: String)

    fun updateHeaderIdentifier(identifier: String)

    fun updateHeaderAccessToken(token: String)

    fun serviceV2(): LYPServiceV2
}
