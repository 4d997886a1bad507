/*
 * Runs the welcome screen's startup and login flow. On attach it sets the request identifier, may
 * reset the intro flag from the stored credential, and schedules the end of the splash animation.
 * Each public step wraps one request in bothThread, reports back through the nullable baseView,
 * and shows or hides a loading indicator. Session login and guest login each end in an afterLogin
 * overload that sets the access-token header, replaces the stored credential on a background
 * thread and navigates. checkNormalOperation reuses a stored credential or falls back to guest
 * registration, which chains into guest login.
 */
package com.telbetia.streaming.cast.ui.welcome

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.Credential
import com.telbetia.streaming.cast.data.network.model.AuthData
import com.telbetia.streaming.cast.data.network.model.AuthV2
import com.telbetia.streaming.cast.data.network.model.Identity
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.Hash
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class WelcomePresenter<V : WelcomeView> @Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface), WelcomePresenterInterface<V> {

    /**
     * Delay in milliseconds (1000) between attach and onAnimationFinished, also exposed through
     * the interface.
     */
    override val animationDuration = 1000L

    /**
     * Read from preferences on every access rather than cached; used as the user for FCM
     * registration and as the guest display UID.
     */
    private val uid: String
        get() = preferenceInterface.user

    /**
     * Fetched from the device id provider on every access; used as the header identifier, as the
     * guest name, and hashed with Build.SERIAL into the guest secret.
     */
    private val newIdentifier: String
        get() = dataManagerInterface.deviceIdProvider.getDeviceId()

    override fun onAttach(baseView: V) {
        super.onAttach(baseView)

        // Set new identifier
        dataManagerInterface.lypService.updateHeaderIdentifier(newIdentifier)

        clearOldAuthToken()

        // Posts to the main looper so onAnimationFinished runs on the UI thread once
        // animationDuration has passed.
        Handler(Looper.getMainLooper()).postDelayed({
            baseView.onAnimationFinished()
        }, animationDuration)
    }

    /**
     * Looks up the credential for the stored user. A token of exactly 32 characters clears the
     * intro-shown flag, so the next session login goes through the user guide again. Any other
     * length, or a failed lookup, leaves the flag unchanged.
     */
    private fun clearOldAuthToken() {
        bothThread(localStorage.database().credentialDAO().findByUID(preferenceInterface.user)).subscribe({
            if (it.accessToken.length == 32) {
                preferenceInterface.setAppIntroShown(false)
            }
        }, {}).isDisposed
    }

    /**
     * Sends a fixed version string and platform. Any successful response is reported as onUpdate
     * and any error as onNoUpdate, and both paths stop the loading animation.
     */
    override fun checkForUpdate() {
        bothThread(apiServiceV2.versionV2("3.6.0","android")).subscribe({
            baseView?.onUpdate()
            baseView?.stopLoadingAnimation()
        }, {
            baseView?.onNoUpdate()
            baseView?.stopLoadingAnimation()
        }).isDisposed
    }

    override fun checkIdentity() {

        bothThread(apiServiceV2.status())
            .doOnSubscribe {
                // Show loading animation
                baseView?.startLoadingAnimation()
            }
            .subscribe({
                // Status request succeeded
                if(it.uid.isEmpty() || it.uid.contains("-")) {
                    // A uid that is empty or contains "-" is rejected before the session is
                    // examined; for example, "ab-12" fails here.
                    baseView?.onIdentityCheckFailed()
                    baseView?.stopLoadingAnimation()
                    return@subscribe
                }

                // Clients in state 0 get a "DNet" session
                if (it.clientState == 0) {
                    // For clientState 0, a session with id "DNet" is attached and replaces any
                    // session the response carried, so these clients always reach onIdentityResult
                    // below.
                    val session = it.Session()
                    session.sessionId = "DNet"
                    it.session = session
                }

                // For any other client state, the identity passes only if the response already
                // carried a session.
                if (it.session != null) {
                    baseView?.onIdentityResult(it)
                }
                else {
                    baseView?.onIdentityCheckFailed()
                }

                baseView?.stopLoadingAnimation()
            },{
                // Identity check failed
                baseView?.onIdentityCheckFailed()
                baseView?.stopLoadingAnimation()
            }).isDisposed
    }

    override fun login(identity: Identity) {
        // An identity without a session or redir is reported as a failed identity check before
        // any request is built; checkIdentity only guarantees a session.
        val session = identity.session
        val redir = identity.redir
        if (session == null || redir == null) {
            baseView?.onIdentityCheckFailed()
            return
        }
        // The uid, session id and redir MAC address come from the identity. newIdentifier and the
        // device identifier (passed twice) describe this device.
        bothThread(apiServiceV2.loginWithSessionV2(identity.uid,
            session.sessionId, AndroidUtility.getDevice(), redir.macAddress,
            newIdentifier, AndroidUtility.getDeviceIdentifier(), AndroidUtility.getDeviceIdentifier(), Build.VERSION.RELEASE))
            .doOnSubscribe {
                // Show loading animation
                baseView?.startLoadingAnimation()
            }
            .subscribe({
                Timber.d("identifier: ${AndroidUtility.getDeviceIdentifier()}")

                // Saves the display UID before afterLogin stores the same uid as the current user
                // and persists the token.
                preferenceInterface.saveDisplayUID(identity.uid)
                afterLogin(identity, it)
            }, {
                // Errors are dropped if no view is attached. A 400 HttpException gives
                // onLoginFailed(true, ...); for example, a 401 or a network error gives false.
                if (baseView != null) {
                    val errorStr = StringFormatUtility.getErrorResponse(it)
                    if (it is HttpException) {
                        if (it.code() == 400) {
                            baseView?.onLoginFailed(true, errorStr)
                        } else {
                            baseView?.onLoginFailed(false, errorStr)
                        }
                    } else {
                        baseView?.onLoginFailed(false, errorStr)
                    }
                    baseView?.stopLoadingAnimation()
                }
            }).isDisposed
    }

    override fun checkNormalOperation() {
        // On success, the stored token becomes the header token and the view navigates without a
        // new login. Any lookup error falls back to registerAsGuest.
        bothThread(localStorage.database().credentialDAO().findByUID(preferenceInterface.user))
            .subscribe({
                dataManagerInterface.lypService.updateHeaderAccessToken(it.accessToken)
                baseView?.goToDetailOrHome()
            }, {
                registerAsGuest()
            })
            .isDisposed
    }

    private fun afterLogin(identity: Identity, authV2: AuthV2) {
        // A missing data block or token gives an empty token, which is still stored and set as the
        // header.
        val token = authV2.data?.accessToken ?: ""
        preferenceInterface.saveCurrentUserId(identity.uid)
        preferenceInterface.saveGuestMode(false)

        // Clears the credential table and inserts this single row on a plain background thread.
        // The header update and the navigation below do not wait for it.
        Thread(Runnable {
            with(localStorage.database().credentialDAO()) {
                deleteAll()
                insert(Credential().apply {
                    uid = identity.uid
                    accessToken = token
                    createdAt = StringFormatUtility.getFormattedCurrentTime()
                    updatedAt = StringFormatUtility.getFormattedCurrentTime()
                })
            }
        }).start()

        dataManagerInterface.lypService.updateHeaderAccessToken(token)

        // Hide loading animation
        baseView?.stopLoadingAnimation()

        // If the intro was already shown, goes straight to detail or home. Otherwise it registers
        // the FCM token, opens the user guide and marks the intro shown, so later session logins
        // skip it unless clearOldAuthToken resets the flag.
        if (preferenceInterface.isAppIntroShown)
            baseView?.goToDetailOrHome()
        else {

            baseView?.registerFcmToken()

            // Go to app intro
            baseView?.goToUserGuide()

            preferenceInterface.setAppIntroShown(true)
        }
    }

    override fun sendFcmDeviceId(deviceId: String, packageName: String) {
        // Registers under the preference user; the outcome is only logged and affects no state.
        bothThread(dataManagerInterface.lypService.serviceV2().sendFcmDeviceId(uid, deviceId, packageName))
            .subscribe({
                Timber.d("sendFcmDeviceId: success")

            }, {
                Timber.d("sendFcmDeviceId: failed")

            }).isDisposed
    }

    override fun registerAsGuest() {
        // The guest name is newIdentifier and the secret is Hash.calculate over that identifier
        // and Build.SERIAL, the same pair that loginWithGuest sends.
        val registerRequest = dataManagerInterface.lypService.serviceV2()
            .registerAsGuest(newIdentifier, Hash.calculate(newIdentifier, Build.SERIAL),"guest")

        bothThread(registerRequest)
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.hideLoading()
                // A response without data only hides the loading indicator. With data, the token
                // goes to the header, issueFor becomes the current user and guest mode is set
                // before loginWithGuest runs.
                it.data?.apply {
                    updateToken(this)
                    preferenceInterface.saveCurrentUserId(issueFor)
                    preferenceInterface.saveGuestMode(true)
                    loginWithGuest()
                }
            }, {
                baseView?.hideLoading()
                if (it is HttpException) {
                    StringFormatUtility.getErrorResponse(it)
                    // A 400 means the guest is already registered, so login is tried directly;
                    // other HTTP errors go to the login screen. Non-HTTP errors are reported
                    // as a failed login after hiding the loading indicator.
                    if (it.code() != 400) {
                        baseView?.goToLogin()
                    } else {
                        loginWithGuest()
                    }
                } else {
                    baseView?.onLoginFailed(false, StringFormatUtility.getErrorResponse(it))
                }
            }).isDisposed
    }

    /**
     * Sets the header only; the credential row is written later by the guest-login afterLogin.
     */
    private fun updateToken(auth: AuthData) {
        dataManagerInterface.lypService.updateHeaderAccessToken(auth.accessToken)
    }

    override fun loginWithGuest() {
        // Reuses registerAsGuest's name and hash, followed by device fields in the same order as
        // session login.
        val loginRequest = apiServiceV2.loginWithGuest(newIdentifier, Hash.calculate(newIdentifier, Build.SERIAL),"guest",
            AndroidUtility.getDevice(),"-",
            newIdentifier, AndroidUtility.getDeviceIdentifier(), AndroidUtility.getDeviceIdentifier(), Build.VERSION.RELEASE)

        bothThread(loginRequest)
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                preferenceInterface.saveDisplayUID(uid)
                baseView?.hideLoading()
                afterLogin(it)
                // Runs after afterLogin, which sets guest mode to false, so the stored value ends
                // as true.
                preferenceInterface.saveGuestMode(true)
            }, {
                baseView?.hideLoading()
                val errorStr = StringFormatUtility.getErrorResponse(it)
                if (it is HttpException) {
                    // A 400 still proceeds to home; any other HTTP error is reported as a failed
                    // login.
                    if (it.code() == 400) {
                        baseView?.goToHome()
                    } else {
                        baseView?.onLoginFailed(false, errorStr)
                    }
                } else {
                    baseView?.onLoginFailed(
                        false,
                        errorStr
                    )
                }
            }).isDisposed
    }

    /**
     * This is the guest-login variant. The uid comes from issueFor and the token from the
     * response, each empty if missing. It also clears the logged-out flag and, unlike the session
     * overload, always opens the user guide whatever the intro flag holds.
     */
    private fun afterLogin(authV2: AuthV2) {
        val uid = authV2.data?.issueFor ?: ""
        val token = authV2.data?.accessToken ?: ""

        preferenceInterface.saveCurrentUserId(uid)
        preferenceInterface.saveGuestMode(false)
        preferenceInterface.saveUserLoggedOut(false)

        // The header is set before the background credential write, so requests made right after
        // this use the new token.
        dataManagerInterface.lypService.updateHeaderAccessToken(token)

        Thread(Runnable {
            with(localStorage.database().credentialDAO()) {
                deleteAll()
                insert(Credential().apply {
                    this.uid = uid
                    this.accessToken = token
                    this.createdAt = StringFormatUtility.getFormattedCurrentTime()
                    this.updatedAt = StringFormatUtility.getFormattedCurrentTime()
                })
            }
        }).start()
        // Hide loading
        baseView?.hideLoading()

        baseView?.registerFcmToken()

        // Go to app intro
        baseView?.goToUserGuide()

        preferenceInterface.setAppIntroShown(true)
    }

}
