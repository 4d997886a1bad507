/*
 * Callbacks the welcome presenter drives: splash end, update result, identity result or failure,
 * loading animation, navigation targets and FCM registration.
 */
package com.telbetia.streaming.cast.ui.welcome

import com.telbetia.streaming.cast.data.network.model.Identity
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface WelcomeView : ViewInterface {

    fun onAnimationFinished()

    fun onNoUpdate()
    fun onUpdate()

    fun onIdentityResult(identity: Identity)
    fun onIdentityCheckFailed()

    fun stopLoadingAnimation()
    fun startLoadingAnimation()

    fun goToHome()
    fun goToLogin()
    fun goToDetailOrHome()
    fun goToUserGuide()

    fun registerFcmToken()

    /**
     * checkDevice is true only for an HTTP 400 from session login.
     */
    fun onLoginFailed(checkDevice: Boolean, message: String)
}
