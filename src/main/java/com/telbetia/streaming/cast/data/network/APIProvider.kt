/*
 * Implements APIInterface by writing directly into the injected LYPHeader and returning the
 * injected service. LYPInterceptor reads the LYPHeader fields while it builds each request. When
 * both objects hold the same instance, an update made here reaches every later request, but not a
 * request that is already in flight.
 */
package com.telbetia.streaming.cast.data.network

import com.telbetia.streaming.cast.data.network.lyp.LYPHeader
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class APIProvider @Inject constructor(
    private val lypHeader: LYPHeader,
    private val lypServiceV2: LYPServiceV2
) : APIInterface {
    override fun updateHeaderAccessToken(token: String) {
        lypHeader.accessToken = token
    }

    override fun serviceV2(): LYPServiceV2 {
        return lypServiceV2
    }

    override fun updateHeaderLanguage(value: String) {
        lypHeader.language = value
    }

    override fun updateHeaderIdentifier(identifier: String) {
        lypHeader.identifier = identifier
    }
}
