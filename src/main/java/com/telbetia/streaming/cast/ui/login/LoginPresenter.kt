/*
 * Drives the login screen: it sends password or guest sign-in requests through the V2 API and
 * shows the view's loading state while they run. On success it stores the user id and access
 * token, passes the token to the network service headers, replaces the saved credential row and
 * navigates. On failure it turns the error into a message for the view, and each flow treats HTTP
 * 400 in its own way. It also handles the language choice and the push-token upload.
 */
package com.telbetia.streaming.cast.ui.login

import android.os.Build
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.Credential
import com.telbetia.streaming.cast.data.network.model.AuthV2
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.AppLocale
import com.telbetia.streaming.cast.utility.Hash
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class LoginPresenter<V: LoginView> @Inject constructor(dataManagerInterface: DataManagerInterface)
    : BasePresenter<V>(dataManagerInterface),LoginPresenterInterface<V> {

    /**
     * Sent as the last argument of the password login request.
     */
    private var type = "userMC"

    /**
     * Reads the stored user from preferences; this is the account id used when uploading the push
     * token.
     */
    private fun getUid(): String {
        return dataManagerInterface.preference.user
    }

    private fun getNewIdentifier(): String {
        return dataManagerInterface.deviceIdProvider.getDeviceId()
    }

    /**
     * Persists the chosen language key and sets the request header to the language code of the
     * locale that key maps to, so later calls use that language.
     */
    override fun updateLanguagePreference(key: Int) {
        dataManagerInterface.preference.saveSelectedLanguage(key)
        dataManagerInterface.lypService.updateHeaderLanguage(AppLocale.getLocale(key).language)
    }

    override fun login(user: String, password: String) {

        apiServiceV2.loginWithPasswordV2(user, password,
                AndroidUtility.getDevice(), "-",
                getNewIdentifier(), AndroidUtility.getDeviceIdentifier(),
                AndroidUtility.getDeviceIdentifier(), Build.VERSION.RELEASE,type)
                .bothThread()
                .doOnSubscribe {
                    // Shown on subscribe and hidden on both the success and the failure path.
                    baseView?.showLoading()
                }
                .subscribe({
                    preferenceInterface.saveDisplayUID(user)
                    baseView?.hideLoading()
                    afterLogin(it)
                    preferenceInterface.saveGuestMode(false)
                },{
                    baseView?.hideLoading()
                    // A failed password login clears the stored account type.
                    preferenceInterface.saveAccountType("")
                    val message = StringFormatUtility.getErrorResponse(it)
                    if (it is HttpException) {
                        // Only a 400 response is reported with checkDevice true; every other
                        // failure, HTTP or not, reports false.
                        baseView?.onLoginFailed(it.code() == 400, message)

                    } else {
                        baseView?.onLoginFailed(false,message)
                    }
                })
                .isDisposed
    }

    /**
     * Success step shared by both login flows; a missing uid or token becomes an empty string and
     * is still saved and applied to the request headers.
     */
    private fun afterLogin(auth: AuthV2) {
        val uid = (auth.data?.issueFor?:"")
        val token = (auth.data?.accessToken)?:""

        preferenceInterface.saveCurrentUserId(uid)
        preferenceInterface.saveGuestMode(false)

        dataManagerInterface.lypService.updateHeaderAccessToken(token)

        // Replace the stored credential off the main thread
        object : Thread() {
            override fun run() {
                val credentialDAO = localStorage.database().credentialDAO()
                val credential = Credential()
                credential.uid = uid
                credential.accessToken = token
                credential.createdAt = StringFormatUtility.getFormattedCurrentTime()
                credential.updatedAt = StringFormatUtility.getFormattedCurrentTime()
                // Deleting before inserting leaves one credential row, for the newest login; this
                // thread runs alongside the navigation below, so the row may not be written yet
                // when the next screen opens.
                credentialDAO.deleteAll()
                credentialDAO.insert(credential)
            }
        }.start()

        baseView?.hideLoading()
        baseView?.registerFcmToken()

            // A user who logged out goes straight home; otherwise the user guide opens and the
            // intro is marked as shown.
            if(preferenceInterface.isUserLoggedOut){
                baseView?.goToHome()
            }else{
                baseView?.goToUserGuide()
                preferenceInterface.setAppIntroShown(true)
            }
            // Reset after navigating, so a later login takes the user guide path unless the flag
            // is set again.
            preferenceInterface.saveUserLoggedOut(false)

    }

    override fun sendFcmDeviceId(deviceId: String,packageName:String) {
        // Uploads the push token for the stored user; the outcome is only logged and never reaches
        // the view.
        dataManagerInterface.lypService.serviceV2().sendFcmDeviceId(getUid(),deviceId,packageName)
                .bothThread()
                .subscribe({
                    Timber.d("sendFcmDeviceId: success")
                }, {
                    Timber.d("sendFcmDeviceId: failed")
                })
                .isDisposed
    }

    override fun loginWithGuest() {
        apiServiceV2.loginWithGuest(
                getNewIdentifier(),
                Hash.calculate(getNewIdentifier(),Build.SERIAL),
                "guest",
                AndroidUtility.getDevice(),
                "-",
                getNewIdentifier(),
                AndroidUtility.getDeviceIdentifier(),
                AndroidUtility.getDeviceIdentifier(),
                Build.VERSION.RELEASE
        ).bothThread()
                .doOnSubscribe { baseView?.showLoading() }
                .subscribe({
                    preferenceInterface.saveDisplayUID(getUid())
                    baseView?.hideLoading()
                    afterLogin(it)
                    // Must come after afterLogin, which clears guest mode; in the other order a
                    // guest session would stay marked non-guest.
                    preferenceInterface.saveGuestMode(true)
                }, {
                    baseView?.hideLoading()
                    val message = StringFormatUtility.getErrorResponse(it)
                    if (it is HttpException) {
                        // For guest sign-in a 400 sends the view home without this call storing
                        // any token or credential.
                        if(it.code() == 400) {
                            baseView?.goToHome()
                        } else {
                            baseView?.onLoginFailed(false,message)
                        }
                    } else {
                        baseView?.onLoginFailed(false,message)
                    }
                })
                .isDisposed
    }
}
