/*
 * Declares the Retrofit call that refreshes a user's access token and builds a service for it.
 * create gives the service its own OkHttpClient with short timeouts and no interceptors or
 * authenticator added.
 */
package com.telbetia.streaming.cast.data.network.token

import com.telbetia.streaming.cast.data.network.ServerSetting
import android.content.Context
import com.telbetia.streaming.cast.data.network.model.token.TokenResponse
import com.telbetia.streaming.cast.di.AppContext
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface TokenService {
    /**
     * Retrofit leaves the Authorization header out when token is null, and it URL-encodes uid into
     * the path.
     */
    @GET("users/{uid}/token/refresh")
    fun refreshToken(@Header("Authorization") token: String?, @Path("uid") uid: String): Call<TokenResponse>



    companion object {
        fun create(@AppContext context : Context):TokenService{
            val okClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .callTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build()
            // Retrofit requires ServerSetting.baseUrl to end with a slash, or build() throws. The
            // relative path above is resolved against it.
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerSetting.baseUrl)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(TokenService::class.java)
        }
    }

}
