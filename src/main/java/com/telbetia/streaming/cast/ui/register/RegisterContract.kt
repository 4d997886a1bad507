/*
 * Declares the registration screen's contract: a closed set of view states, the calls a view must
 * handle, and the calls its presenter takes for phone or email sign-up, code verification,
 * password reset and push-token upload. The presenter is typed to this contract's view.
 */
package com.telbetia.streaming.cast.ui.register

import com.telbetia.streaming.cast.ui.base.PresenterInterface
import com.telbetia.streaming.cast.ui.base.ViewInterface

object RegisterContract {

    sealed class ViewState {
        object RegisterPhone : ViewState()
        object RegisterEmail : ViewState()
        object ResetPassword : ViewState()
        object SetNewPassword : ViewState()
        data class VerifyOTP(val isRegister: Boolean, val type: String) : ViewState()
    }

    interface View : ViewInterface {
        fun registerFcmToken()
        fun showMessage(message: String)
        /**
         * ViewState is sealed, so a when over the state passed here can cover every case without
         * an else branch.
         */
        fun updateView(state: ViewState)
        fun showMessageForAccountResponse(message: String)
        fun goToLogin()
        fun goToUserGuide()
    }

    /**
     * The bound on V ties any presenter to views that implement this contract's View.
     */
    interface Presenter<V : View> : PresenterInterface<V> {
        fun userInfo(uid: String)
        fun registerWithPhone(phone: String)
        fun verifyPhoneNumber(phone: String, code: String)
        fun register(email: String, password: String)
        fun verify(email: String, code: String)
        fun setPassword(password: String)
        fun pwdReset(email: String, newPassword: String)
        fun pwdForgot(email: String)
        fun pwdVerify(email: String, code: String)
        fun sendFcmDeviceId(deviceId:String,packageName:String)
    }

}
