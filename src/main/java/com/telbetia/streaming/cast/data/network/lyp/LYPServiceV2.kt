/*
 * Declares the backend's HTTP endpoints as a Retrofit interface and builds the live
 * implementation. Each method or property maps to one request. Its path resolves against
 * ServerSetting.baseUrl, or an absolute @Url replaces the base URL. Each returns a cold RxJava2
 * Single that sends the request on subscription and emits the Gson-parsed body. The companion's
 * create wires an OkHttp client with fixed timeouts, LYPInterceptor for the shared headers and
 * TokenAuthenticator for authentication challenges, so every call through the returned object
 * passes through both.
 */
package com.telbetia.streaming.cast.data.network.lyp

import com.telbetia.streaming.cast.data.network.ServerSetting
import android.content.Context

import com.telbetia.streaming.cast.data.network.model.AddContentSuccess
import com.telbetia.streaming.cast.data.network.model.AuthV2
import com.telbetia.streaming.cast.data.network.model.CheckWatchLater
import com.telbetia.streaming.cast.data.network.model.ContentDetail
import com.telbetia.streaming.cast.data.network.model.ContentList
import com.telbetia.streaming.cast.data.network.model.DeviceList
import com.telbetia.streaming.cast.data.network.model.Identity
import com.telbetia.streaming.cast.data.network.model.LYPSuccess
import com.telbetia.streaming.cast.data.network.model.Live
import com.telbetia.streaming.cast.data.network.model.ProviderCategories
import com.telbetia.streaming.cast.data.network.model.ProviderDetail
import com.telbetia.streaming.cast.data.network.model.ProviderList
import com.telbetia.streaming.cast.data.network.model.PurchaseHistory
import com.telbetia.streaming.cast.data.network.model.SearchList
import com.telbetia.streaming.cast.data.network.model.Theme
import com.telbetia.streaming.cast.data.network.model.Video
import com.telbetia.streaming.cast.data.network.model.ViewTrackEvent
import com.telbetia.streaming.cast.data.network.model.WatchLater
import com.telbetia.streaming.cast.data.network.model.account.UserInfoV2
import com.telbetia.streaming.cast.data.network.model.fcm.FcmMessages
import com.telbetia.streaming.cast.data.network.model.fcm.FcmTopics
import com.telbetia.streaming.cast.data.network.model.player.WaterMark
import com.telbetia.streaming.cast.data.network.model.purchase.auto.renew.AutoRenewPackages
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackages
import com.telbetia.streaming.cast.data.network.model.token.DeleteAccountRequestType
import com.telbetia.streaming.cast.data.network.model.token.DeleteAccountResponse
import com.telbetia.streaming.cast.data.network.token.TokenAuthenticator
import com.telbetia.streaming.cast.di.AppContext

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LYPServiceV2 {

    @GET
    fun status(@Url url : String = ServerSetting.statusUrl): Single<Identity>

    /**
     * A getter annotated as GET, so every read of activeThemeV2 yields a new Single, and each
     * subscription sends its own request instead of reusing a result.
     */
    @get:GET("listing/themes/default")
    val activeThemeV2: Single<Theme>

    @POST("password/forgot")
    @FormUrlEncoded
    fun passwordForgot(@Field("email") email: String): Single<AuthV2>

    @POST("password/verify")
    @FormUrlEncoded
    fun passwordVerify(@Field("email") email: String,
                       @Field("code") code: String
    ): Single<AuthV2>

    /**
     * This path is relative, so it is appended to the base URL path. The identifier goes in the
     * body here but in the path for verifyPhoneNumber.
     */
    @POST("proxy/kore/client/subscriber/api/v3/register")
    @FormUrlEncoded
    fun registerWithPhone(@Field("phone") phone: String,
                          @Field("device") device: String,
                          @Field("identifier") identifier: String
    ): Single<AuthV2>

    @PUT("proxy/kore/client/subscriber/api/v3/verify/{identifier}")
    @FormUrlEncoded
    fun verifyPhoneNumber(@Path("identifier") identifier: String,
                          @Field("phone") phone: String,
                          @Field("code") code: String
    ): Single<AuthV2>

    @FormUrlEncoded
    @PUT("proxy/kore/client/subscriber/api/v3/user/{uid}/wallet/password")
    fun setPassword(@Path("uid") uid: String,
                    @Field("password") password: String
    ): Single<LYPSuccess>

    /**
     * verifyPhone and verifyEmail post to the same verify endpoint with identical device fields;
     * they differ only in whether the first field is phone or email.
     */
    @FormUrlEncoded
    @POST("verify")
    fun verifyPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("device") device: String,
        @Field("mac") mac: String,
        @Field("identifier") identifier: String,
        @Field("old_identifier") oldIdentifier: String,
        @Field("off_net_identifier") offNetIdentifier: String,
        @Field("os_version") osVersion: String
    ): Single<AuthV2>

    @FormUrlEncoded
    @POST("verify")
    fun verifyEmail(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("device") device: String,
        @Field("mac") mac: String,
        @Field("identifier") identifier: String,
        @Field("old_identifier") oldIdentifier: String,
        @Field("off_net_identifier") offNetIdentifier: String,
        @Field("os_version") osVersion: String
    ): Single<AuthV2>

    /**
     * registerAsGuest and registerWithEmail share POST register; the guest form sends identifier
     * and provider, where the email form sends email.
     */
    @POST("register")
    @FormUrlEncoded
    fun registerAsGuest(@Field("identifier") identifier: String,
                        @Field("password") password: String,
                        @Field("provider") provider: String
    ): Single<AuthV2>

    @POST("register")
    @FormUrlEncoded
    fun registerWithEmail(@Field("email") email: String,
                          @Field("password") password: String
    ): Single<AuthV2>

    /**
     * Same endpoint as passwordPhReset: the account is keyed by email here and by phone there,
     * with the new password under new_password in both.
     */
    @POST("password/reset")
    @FormUrlEncoded
    fun passwordReset(@Field("email") email: String,
                    @Field("new_password") newPassword: String
    ): Single<LYPSuccess>

    @POST("password/reset")
    @FormUrlEncoded
    fun passwordPhReset(
        @Field("phone") phone: String,
        @Field("new_password") newPassword: String
    ):Single<LYPSuccess>

    /**
     * Sends both old_password and new_password for the user in the path, so the current password
     * must be supplied.
     */
    @PUT("proxy/kore/client/subscriber/api/v3/user/{uid}/password")
    @FormUrlEncoded
    fun forgetPasswordPhAcc(
        @Path("uid") uid: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ):Single<LYPSuccess>

    /**
     * The uid argument goes out as the form field name. All three login calls post to auth with
     * the same device fields. Guest and password logins add password and provider, while
     * loginWithSessionV2 sends session_id instead.
     */
    @FormUrlEncoded
    @POST("auth")
    fun loginWithGuest(
        @Field("name") uid: String,
        @Field("password") password: String,
        @Field("provider") provider: String,
        @Field("device") device: String,
        @Field("mac") mac: String,
        @Field("identifier") identifier: String,
        @Field("old_identifier") oldIdentifier: String,
        @Field("off_net_identifier") offNetIdentifier: String,
        @Field("os_version") osVersion: String): Single<AuthV2>

    @FormUrlEncoded
    @POST("auth")
    fun loginWithPasswordV2(@Field("name") uid: String,
                            @Field("password") password: String,
                            @Field("device") device: String,
                            @Field("mac") mac: String,
                            @Field("identifier") identifier: String,
                            @Field("old_identifier") oldIdentifier: String,
                            @Field("off_net_identifier") offNetIdentifier: String,
                            @Field("os_version") osVersion: String,
                            @Field("provider") provider: String
    ): Single<AuthV2>

    @FormUrlEncoded
    @POST("auth")
    fun loginWithSessionV2(@Field("name") uid: String,
                         @Field("session_id") sessionId: String,
                         @Field("device") device: String,
                         @Field("mac") mac: String,
                         @Field("identifier") identifier: String,
                         @Field("old_identifier") oldIdentifier: String,
                         @Field("off_net_identifier") offNetIdentifier: String,
                         @Field("os_version") osVersion: String): Single<AuthV2>

    /**
     * Has no body parameter, so the POST carries an empty body and both ids travel only in the
     * path.
     */
    @POST("subscribers/{uid}/subscriptions/{pid}/subscribe")
    fun subscribePackage(@Path("uid") uid: String,
                         @Path("pid") packageId: String): Single<LYPSuccess>

    /**
     * account_type filters the same kind of listing here and in getContentPackages and
     * getChannelPackages, which also select an asset or channel id through the path.
     */
    @GET("listing/packages")
    fun getPlanPackages(@Query("account_type") accountType: String): Single<PlanPackages>

    @GET("listing/assets/{cid}/packages")
    fun getContentPackages(@Path("cid") contentId: Int,
                           @Query("account_type") accountType: String): Single<PlanPackages>

    @GET("listing/channels/{cid}/packages")
    fun getChannelPackages(@Path("cid") contentId: Int,
                           @Query("account_type") accountType: String): Single<PlanPackages>

    /**
     * The caller supplies the whole target, query string included, so which endpoint is hit and
     * with what parameters is decided outside this interface.
     */
    @GET
    fun searchList(@Url url: String): Single<SearchList>

    @GET
    fun getContentListV2(@Url() url: String): Single<ContentList>

    /**
     * Same signature and result type as getContentListV2; the two differ only in the URL the
     * caller passes.
     */
    @GET
    fun getEpisodeListV2(@Url() url: String): Single<ContentList>

    /**
     * Like activeThemeV2, these properties issue a fresh request per read and subscription.
     */
    @get:GET("listing/providers")
    val getProvidersV2: Single<ProviderList>

    @get:GET("listing/channels")
    val getChannelsV2: Single<ContentList>

    /**
     * The Int id is written into the path as text; for example, id 42 gives listing/assets/42.
     */
    @GET("listing/assets/{id}")
    fun getContentDetailV2(@Path("id") id: Int): Single<ContentDetail>

    @GET("listing/providers/{id}")
    fun getProviderDetailV2(@Path("id") id: Int): Single<ProviderDetail>

    @GET("listing/providers/{id}/categories")
    fun getProviderCategoriesV2(@Path("id") id: Int): Single<ProviderCategories>

    @GET("subscribers/{uid}/subscriptions")
    fun getSubscribeHistory(@Path("uid") uid: String,
                            @Query("filter") filter: String): Single<PurchaseHistory>

    /**
     * Sends the same old_password and new_password pair as forgetPasswordPhAcc, but under
     * password/change rather than the proxy user path.
     */
    @FormUrlEncoded
    @PUT("password/change/{uid}")
    fun changePassword(
        @Path("uid") uid: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String): Single<LYPSuccess>

    /**
     * getVideo and getLiveVideo share one path shape, vods versus channels, and parse into Video
     * and Live respectively.
     */
    @GET("subscribers/{uid}/vods/{vid}/show")
    fun getVideo(@Path("uid") uid: String,
                 @Path("vid") vid: String): Single<Video>

    @GET("subscribers/{uid}/channels/{vid}/show")
    fun getLiveVideo(@Path("uid") uid: String,
                 @Path("vid") vid: String): Single<Live>

    @POST("subscribers/{uid}/topup")
    @FormUrlEncoded
    fun getTopUp(@Path("uid") uid: String,
                 @Field("pin") pin: String
    ): Single<LYPSuccess>

    /**
     * These three calls address one resource: GET lists the packages, POST with a package id turns
     * renewal on, and DELETE with the same ids plus account_type turns it off.
     */
    @GET("subscribers/{uid}/autorenew")
    fun getAutoRenew(@Path("uid") uid: String): Single<AutoRenewPackages>

    @POST("subscribers/{uid}/autorenew/{pid}")
    fun setAutoRenewOn(@Path("uid") uid: String,
                       @Path("pid") packageId: String): Single<LYPSuccess>

    @DELETE("subscribers/{uid}/autorenew/{pid}")
    fun setAutoRenewOff(@Path("uid") uid: String,
                       @Path("pid") packageId: String,
                       @Query("account_type") accountType: String
    ): Single<LYPSuccess>

    /**
     * The placeholder is vid while the Kotlin parameter is cid. Retrofit matches on the annotation
     * value, so the content id fills the vid segment and vodType goes out as type.
     */
    @GET("subscribers/{uid}/watermark/{vid}")
    fun getWaterMark(@Path("uid") uid: String,
                       @Path("vid") cid: Int,
                       @Query("type") vodType: Int
    ): Single<WaterMark>

    @GET("users/{uid}")
    fun getUserInfo(@Path("uid") uid: String): Single<UserInfoV2>

    /**
     * The two device-list paths differ, users/{uid}/devices versus user/{uid}/device, yet both
     * parse into DeviceList; removeDevice and removeDeviceV2 follow the same split.
     */
    @GET("users/{uid}/devices")
    fun getDeviceList(@Path("uid") uid: String): Single<DeviceList>

    @GET("user/{uid}/device")
    fun getDeviceListV2(@Path("uid") uid: String): Single<DeviceList>

    @GET("version/current")
    fun versionV2(@Query("version") version: String,
                @Query("os") os: String): Single<LYPSuccess>

    /**
     * The watch-later calls all target profile 0, playlist 0 under the subscriber; this one puts
     * the content and type ids in the path.
     */
    @GET("subscribers/{uid}/profile/0/playlists/0/content/{content_id}/type/{type_id}")
    fun checkWatchLaterList(@Path("uid") uid: String,
                  @Path("content_id") contentId: Int,
                  @Path("type_id") typeId: Int): Single<CheckWatchLater>

    /**
     * Carries the same content and type pair as the check call above, but in a form body as vod_id
     * and vod_type.
     */
    @FormUrlEncoded
    @POST("subscribers/{uid}/profile/0/playlists/0")
    fun saveFavVideo(@Path("uid") uid: String,
                     @Field("vod_id") vodID: Int,
                     @Field("vod_type") vodType: Int
    ): Single<AddContentSuccess>

    @GET("subscribers/{uid}/profile/0/playlists/0")
    fun getWatchLater(@Path("uid") uid: String): Single<WatchLater>

    /**
     * Retrofit skips null query values, so a null contentId sends a DELETE to the playlist path
     * with no vod_id at all.
     */
    @DELETE("subscribers/{uid}/profile/0/playlists/0")
    fun deleteVideoId(
        @Path("uid") uid: String,
        @Query("vod_id") contentId: Int?): Single<LYPSuccess>

    @FormUrlEncoded
    @POST("users/{uid}/token")
    fun sendFcmDeviceId(
        @Path("uid") uid: String,
        @Field("device_id") deviceId: String,
        @Field("package_name") packageName: String): Single<FcmTopics?>

    /**
     * Here uid is a query parameter; in getFcmMessage below it is a path segment alongside company
     * and topics queries.
     */
    @GET("message/topics")
    fun getFcmTopics(
        @Query("uid") uid: String,
        @Query("company") company: String): Single<FcmTopics>

    @GET("users/{uid}/message")
    fun getFcmMessage(
        @Path("uid") uid: String,
        @Query("company") company: String,
        @Query("topics") topics: String
    ): Single<FcmMessages>

    @HTTP(method = "DELETE", path = "register/{uid}", hasBody = true)
    fun deleteAccount(@Path("uid") uid: String, @Body type: DeleteAccountRequestType): Single<DeleteAccountResponse>

    /**
     * The ViewTrackEvent is serialized to JSON by the Gson converter and sent as the request body.
     */
    @POST("users/{uid}/track")
    fun submitVideoViewTrack(
        @Path("uid") uid: String,
        @Body body: ViewTrackEvent
    ): Single<LYPSuccess>

    /**
     * All purchase details travel as query parameters on a POST with an empty body; the cid/4
     * segment is fixed in the path.
     */
    @POST("subscribers/{uid}/subscriptions/cid/4/subscribe")
    fun subscribeWithIAP(
        @Path("uid") uid: String,
        @Query("package_id") packageId: String,
        @Query("package_name") packageName: String,
        @Query("subscription_id") subscriptionId: String,
        @Query("verification_token") verificationToken: String
    ): Single<LYPSuccess>

    /**
     * removeDeviceV2 uses PUT on the user path with only password, whereas removeDevice uses POST
     * on the users path and also sends package_name and provider.
     */
    @FormUrlEncoded
    @PUT("user/{uid}/device/{device}")
    fun removeDeviceV2(
        @Path("uid") uid: String,
        @Path("device") device: String,
        @Field("password") password: String
    ): Single<LYPSuccess>

    @FormUrlEncoded
    @POST("users/{uid}/devices/{devices}")
    fun removeDevice(
        @Path("uid") uid: String,
        @Path("devices") devices: String,
        @Field("password") password: String,
        @Field("package_name") packageName: String,
        @Field("provider") provider: String
    ): Single<LYPSuccess>

    companion object {

        // Each call builds a separate OkHttpClient and Retrofit instance. LYPInterceptor runs as
        // an application interceptor before the request reaches the network. OkHttp consults
        // TokenAuthenticator when a response challenges for authentication, which lets it retry
        // with new credentials.
        fun create(apiInterceptor: LYPInterceptor,
                   tokenAuthenticator: TokenAuthenticator,
                   @AppContext context: Context): LYPServiceV2 {
            // All four limits are in seconds. The 10-second call timeout bounds the whole call,
            // including connecting, reading the body and any retry after the authenticator. A
            // stalled read is therefore cut off at 10 seconds at the latest, even though
            // readTimeout allows 15.
            val client = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .callTimeout(callTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(apiInterceptor)
                .authenticator(tokenAuthenticator)
                .build()

            // Retrofit rejects a base URL whose path lacks a trailing slash. Non-2xx responses
            // surface as an HttpException error in the Single, and the default RxJava2 adapter
            // runs the call on the subscribing thread.
            return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LYPServiceV2::class.java)
        }

        private const val connectTimeout : Long = 10
        private const val callTimeout : Long = 10
        private const val readTimeout : Long = 15
        private const val writeTimeout : Long = 10

        // A getter, so ServerSetting.baseUrl is read each time create runs; a service already
        // built keeps the base URL it was created with.
        private val url : String get() = ServerSetting.baseUrl
    }
}
