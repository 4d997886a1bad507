/*
 * Contract for the login presenter, scoped per activity: language choice, password and guest
 * sign-in, and push-token upload.
 */
package com.telbetia.streaming.cast.ui.login

import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface LoginPresenterInterface<V: LoginView> : PresenterInterface<V> {
    fun updateLanguagePreference(key: Int)
    fun login(user: String, password: String)
    fun loginWithGuest()
    fun sendFcmDeviceId(deviceId:String,packageName:String)
}
