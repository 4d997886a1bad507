/*
 * Runs the email and phone sign-up screens and the password-recovery screens by turning each view
 * action into one network call and mapping its result to view updates. Every call runs through
 * bothThread, and most toggle the view's loading indicator around the request. On success, most
 * calls push the returned access token into the service headers, so later calls in the flow are
 * authorised. The email flow goes register, then verify, then afterVerify, which stores the user
 * and credential; recovery goes pwdForgot, pwdVerify, then pwdReset. The phone flow starts at
 * userInfo, falls through to registerWithPhone, then goes to verifyPhoneNumber and setPassword.
 */
package com.telbetia.streaming.cast.ui.register

import android.os.Build

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.Credential
import com.telbetia.streaming.cast.data.network.model.AuthData
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import retrofit2.HttpException

import timber.log.Timber

import javax.inject.Inject

class RegisterPresenter<V : RegisterContract.View>
@Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface), RegisterContract.Presenter<V> {

    /**
     * This is a getter, so it asks the device id provider again on every access instead of caching
     * one value.
     */
    private val newIdentifier: String get() = dataManagerInterface.deviceIdProvider.getDeviceId()

    /**
     * This is read from preferences at call time, so verifyPhoneNumber, setPassword and
     * sendFcmDeviceId send whatever user value is stored when they run.
     */
    private val uid: String get() = dataManagerInterface.preference.user

    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        // The identifier header is set once per attach, after the base class has taken the view,
        // so requests made while this view is attached carry the device id.
        dataManagerInterface.lypService.updateHeaderIdentifier(newIdentifier)
    }

    /**
     * On success with data, this stores the issued id as the display UID, clears guest mode and
     * installs the token. It then opens the OTP screen with true, which marks a registration
     * rather than a recovery.
     */
    override fun register(email: String, password: String) {
        val reg =
            dataManagerInterface.lypService.serviceV2().registerWithEmail(email, password)
                .bothThread()
                .doOnSubscribe { baseView?.showLoading() }
                .subscribe({
                    preferenceInterface.saveDisplayUID(email)
                    baseView?.hideLoading()
                    // If the response has no data, the loading indicator is hidden but the screen
                    // does not change and no message is shown.
                    it.data?.let { auth ->
                        preferenceInterface.saveDisplayUID(auth.issueFor)
                        preferenceInterface.saveGuestMode(false)
                        updateToken(auth)
                        baseView?.updateView(RegisterContract.ViewState.VerifyOTP(true, email))
                    }
                }, {
                    baseView?.hideLoading()
                    // HTTP failures show the error text formatted from the response; any other
                    // failure, such as a dropped connection, gets the fixed fallback message.
                    if (it is HttpException) {
                        baseView?.showMessage(StringFormatUtility.getErrorResponse(it))
                    } else baseView?.showMessage("Something went wrong. Please try again later.")
                })
        reg.isDisposed
    }

    /**
     * This sends the code along with device details and newIdentifier; only a response that
     * carries data continues to afterVerify.
     */
    override fun verify(email: String, code: String) {
        val reg =
            dataManagerInterface.lypService.serviceV2().verifyEmail(
                email, code, AndroidUtility.getDevice(), "-", newIdentifier, AndroidUtility
                    .getDeviceIdentifier(), AndroidUtility.getDeviceIdentifier(), Build.VERSION
                    .RELEASE
            )
                .bothThread()
                .doOnSubscribe { baseView?.showLoading() }
                .subscribe({
                    baseView?.hideLoading()
                    it.data?.let { auth ->
                        afterVerify(auth)
                    }
                }, {
                    baseView?.hideLoading()
                    if (it is HttpException) {
                        baseView?.showMessage(StringFormatUtility.getErrorResponse(it))
                    } else baseView?.showMessage("Something went wrong. Please try again later.")
                })
        reg.isDisposed
    }

    /**
     * This reuses the OTP screen with false, so the view can tell recovery apart from
     * registration.
     */
    override fun pwdForgot(email: String) {
        val reg =
            dataManagerInterface.lypService.serviceV2().passwordForgot(email)
                .bothThread()
                .doOnSubscribe { baseView?.showLoading() }
                .subscribe({
                    baseView?.hideLoading()
                    it.data?.let { auth ->
                        updateToken(auth)
                        baseView?.updateView(RegisterContract.ViewState.VerifyOTP(false, email))
                    }
                }, {
                    baseView?.hideLoading()
                    if (it is HttpException) {
                        baseView?.showMessage(StringFormatUtility.getErrorResponse(it))
                    } else baseView?.showMessage("Something went wrong. Please try again later.")
                })
        reg.isDisposed
    }

    override fun pwdVerify(email: String, code: String) {
        val reg =
            dataManagerInterface.lypService.serviceV2().passwordVerify(email, code)
                .bothThread()
                .doOnSubscribe { baseView?.showLoading() }
                .subscribe({
                    baseView?.hideLoading()
                    it.data?.let { auth ->
                        updateToken(auth)
                    }
                    // Unlike pwdForgot, this moves to SetNewPassword even when the response has no
                    // data; only the token update is skipped.
                    baseView?.updateView(RegisterContract.ViewState.SetNewPassword)
                }, {
                    baseView?.hideLoading()
                    if (it is HttpException) {
                        baseView?.showMessage(StringFormatUtility.getErrorResponse(it))
                    } else baseView?.showMessage("Something went wrong. Please try again later.")
                })
        reg.isDisposed
    }

    /**
     * The response body is ignored here, so any success returns the user to login.
     */
    override fun pwdReset(email: String, newPassword: String) {
        val reg =
            dataManagerInterface.lypService.serviceV2().passwordReset(email, newPassword)
                .bothThread()
                .doOnSubscribe { baseView?.showLoading() }
                .subscribe({
                    baseView?.hideLoading()
                    baseView?.goToLogin()
                }, {
                    baseView?.hideLoading()
                    if (it is HttpException) {
                        baseView?.showMessage(StringFormatUtility.getErrorResponse(it))
                    } else baseView?.showMessage("Something went wrong. Please try again later.")
                })
        reg.isDisposed
    }

    /**
     * Later requests on the shared service send this token until it is replaced.
     */
    private fun updateToken(auth: AuthData) {
        dataManagerInterface.lypService.updateHeaderAccessToken(auth.accessToken)
    }

    /**
     * Preferences and the header token are updated synchronously, so they are in place before the
     * view navigates. The database write runs separately.
     */
    private fun afterVerify(auth: AuthData) {
        val token = auth.accessToken
        preferenceInterface.saveCurrentUserId(auth.issueFor)
        preferenceInterface.saveGuestMode(false)
        preferenceInterface.saveUserLoggedOut(false)
        dataManagerInterface.lypService.updateHeaderAccessToken(token)
        // Replace the stored credential off the main thread
        val thread = Thread(Runnable {
            val dao = localStorage.database().credentialDAO()
            val credential = Credential()
            credential.uid = auth.issueFor
            credential.accessToken = token
            credential.createdAt = StringFormatUtility.getFormattedCurrentTime()
            credential.updatedAt = StringFormatUtility.getFormattedCurrentTime()
            // Deleting before inserting leaves exactly one credential row, the one for the newly
            // verified user.
            dao.deleteAll()
            dao.insert(credential)
        })
        // The thread is not joined, so goToUserGuide can run before the credential row is written.
        thread.start()
        preferenceInterface.setAppIntroShown(true)
        baseView?.goToUserGuide()
    }

    /**
     * This is fire-and-forget: the outcome is only logged, and the view is never touched.
     */
    override fun sendFcmDeviceId(deviceId: String, packageName: String) {
        val subs = dataManagerInterface.lypService.serviceV2()
            .sendFcmDeviceId(uid, deviceId, packageName).bothThread()
            .subscribe({
                Timber.d("sendFcmDeviceId: success")
            }, {
                Timber.d("sendFcmDeviceId: failed")
            })
        subs.isDisposed
    }

    override fun registerWithPhone(phone: String) {
        // Loading is shown directly before the request is built, not through doOnSubscribe as in
        // the email flows.
        baseView?.showLoading()
        val subs = dataManagerInterface.lypService.serviceV2()
            .registerWithPhone(
                phone,
                AndroidUtility.getDevice(),
                AndroidUtility.getDeviceIdentifier()
            )
            .bothThread()
            .subscribe({
                baseView?.hideLoading()
                preferenceInterface.saveCurrentUserId(it.data!!.issueFor)
                dataManagerInterface.lypService
                    .updateHeaderAccessToken(it.data!!.accessToken)
                // The literal "phone" goes in the slot where the email flows pass an address, so
                // the view receives that marker instead.
                baseView?.updateView(RegisterContract.ViewState.VerifyOTP(true, "phone"))
            }, {
                baseView?.hideLoading()
                // Every failure is passed to getErrorResponse here, not only HttpException as in
                // the email flows.
                baseView?.showMessage(StringFormatUtility.getErrorResponse(it))
            })
        subs.isDisposed
    }

    override fun verifyPhoneNumber(phone: String, code: String) {
        // The request is built from newIdentifier, the stored uid and the code.
        val subs = dataManagerInterface.lypService.serviceV2()
            .verifyPhoneNumber(newIdentifier, uid, code)
            .bothThread()
            .subscribe({
                baseView?.hideLoading()
                dataManagerInterface.lypService
                    .updateHeaderAccessToken(it.data!!.accessToken)
                baseView?.updateView(RegisterContract.ViewState.SetNewPassword)
            }, {
                baseView?.hideLoading()
                // A string template renders a null message as the text null.
                baseView?.showMessage("${it.message}")
            })
        subs.isDisposed
    }

    override fun setPassword(password: String) {
        val subs = dataManagerInterface.lypService.serviceV2().setPassword(uid, password)
            .bothThread()
            .subscribe({
                baseView?.hideLoading()
                baseView?.goToLogin()
            }, {
                baseView?.hideLoading()
                baseView?.showMessage("${it.message}")
            })
        subs.isDisposed
    }

    /**
     * This works as an existence check: a successful lookup means an account already exists for
     * this value.
     */
    override fun userInfo(uid: String) {
        baseView?.showLoading()
        val subs = dataManagerInterface.lypService.serviceV2()
            .getUserInfo(uid)
            .bothThread()
            .subscribe({
                baseView?.hideLoading()
                baseView?.showMessageForAccountResponse("Your phone number is already created account")
            }, {
                baseView?.hideLoading()
                // Any HTTP error other than 401/500 means no account yet, so register
                if (it is HttpException && (it.code() != 401 && it.code() != 500)) {
                    // The uid argument is passed on as the phone number. For example, a 404 starts
                    // registration, while a 401, a 500 or a non-HTTP failure shows the message
                    // instead.
                    registerWithPhone(uid)
                } else baseView?.showMessage("${it.message}")
            })
        subs.isDisposed
    }

}
