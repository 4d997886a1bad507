/*
 * Refreshes the access token when a response comes back 401 and retries the request with the new
 * token. OkHttp calls authenticate with the failed response. The uid from TokenHelper and the
 * current token from lypHeader go to tokenService.refreshToken. The new token is saved through
 * TokenHelper.updateToken, and a copy of the original request with its Authorization header
 * replaced is returned.
 */
package com.telbetia.streaming.cast.data.network.token

import android.content.Context
import com.telbetia.streaming.cast.data.network.lyp.LYPHeader
import com.telbetia.streaming.cast.di.AppContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class TokenAuthenticator @Inject constructor(
    private val tokenService: TokenService,
    private val lypHeader: LYPHeader,
    @AppContext val context: Context
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        return when (response.code) {
            401 -> {
                val tokenHelper = TokenHelper(context)
                val uid = tokenHelper.uid
                val accessToken = lypHeader.accessToken
                val prevAccessToken = "Bearer $accessToken"
                // execute() blocks this OkHttp thread until the refresh finishes. Any IOException
                // it throws is not caught here, so it fails the original call.
                val refreshTokenResponse = tokenService.refreshToken(prevAccessToken, uid).execute()
                if (refreshTokenResponse.isSuccessful) {
                    val newAccessToken = refreshTokenResponse.body()?.data?.accessToken
                    if (newAccessToken != null) {
                        tokenHelper.updateToken(newAccessToken)
                        response.request.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer $newAccessToken")
                            .build()
                    } else {
                        // Returning null makes OkHttp stop and hand the 401 response to the
                        // caller.
                        null
                    }
                } else {
                    null
                }
            }
            else->{
                // Any other status re-sends the original request unchanged.
                response.request
            }
        }


    }
}
