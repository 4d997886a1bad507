/*
 * Sends one request through an OkHttp client carrying LYPInterceptor to a MockWebServer, then
 * inspects what arrived. The header object is changed after the client is built. This shows that
 * the interceptor reads the token and language when each request is made, not when it is
 * constructed.
 */
package com.telbetia.streaming.cast.data

import com.telbetia.streaming.cast.data.network.lyp.LYPHeader
import com.telbetia.streaming.cast.data.network.lyp.LYPInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class LYPInterceptorTest {
    @Test
    fun everyRequestCarriesLanguageAppIdentityAndToken() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            // The language given at construction is my, but the request must carry en, which is
            // set below.
            val header = LYPHeader("pkg 3.6.0", "KEY", "device-1", "", "my")
            val client = OkHttpClient.Builder().addInterceptor(LYPInterceptor(header)).build()
            header.accessToken = "token-1"
            header.language = "en"

            // The page parameter already in the URL must survive next to the added lang parameter.
            client.newCall(Request.Builder().url(server.url("/listing/channels?page=2")).build()).execute().close()

            val sent = server.takeRequest()
            assertEquals("en", sent.requestUrl!!.queryParameter("lang"))
            assertEquals("2", sent.requestUrl!!.queryParameter("page"))
            assertEquals("pkg 3.6.0", sent.getHeader("User-Agent"))
            assertEquals("KEY", sent.getHeader("X-Telbetia-APP"))
            assertEquals("device-1", sent.getHeader("X-Telbetia-Identifier"))
            assertEquals("en", sent.getHeader("X-Telbetia-Lang"))
            assertEquals("Bearer token-1", sent.getHeader("Authorization"))
        }
    }
}
