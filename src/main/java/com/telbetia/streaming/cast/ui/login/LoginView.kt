/*
 * Callbacks the login presenter uses for navigation, failures and push-token registration.
 */
package com.telbetia.streaming.cast.ui.login

import com.telbetia.streaming.cast.ui.base.ViewInterface

interface LoginView : ViewInterface {
    fun goToUserGuide()
    fun goToHome()
    fun goToDevice()
    fun onLoginFailed(checkDevice: Boolean, message: String)
    fun registerFcmToken()
}
