/*
 * OkHttp interceptor that rewrites each request using the values in LYPHeader at that moment. It
 * adds a lang query parameter plus agent, app key, identifier, language and bearer-token headers,
 * then passes the rewritten request down the chain.
 */
package com.telbetia.streaming.cast.data.network.lyp

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class LYPInterceptor @Inject constructor(
    private val lypHeader: LYPHeader
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalUrl = original.url
        // Language goes both into the "lang" query parameter and into the X-Telbetia-Lang header.
        val url = originalUrl.newBuilder()
            .addQueryParameter("lang", lypHeader.language)
            .build()
        val requestBuilder = original.newBuilder()
            .url(url)

        // addHeader appends rather than replaces, so a header the caller already set is kept and
        // this value is added beside it.
        requestBuilder.addHeader("User-Agent", lypHeader.agent)
            .addHeader("X-Telbetia-APP", lypHeader.apiKey)
            .addHeader("X-Telbetia-Identifier", lypHeader.identifier)
            .addHeader("X-Telbetia-Lang", lypHeader.language)
            .addHeader("Authorization", "Bearer ${lypHeader.accessToken}")

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
