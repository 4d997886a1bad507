/*
 * Contract for the welcome presenter: update and identity checks, session and guest login,
 * stored-credential startup, FCM device registration, and the splash delay in milliseconds.
 */
package com.telbetia.streaming.cast.ui.welcome

import com.telbetia.streaming.cast.data.network.model.Identity
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface WelcomePresenterInterface<V : WelcomeView> : PresenterInterface<V> {
    fun checkForUpdate()
    fun checkIdentity()
    fun login(identity: Identity)
    fun checkNormalOperation()
    fun sendFcmDeviceId(deviceId: String, packageName: String)
    fun loginWithGuest()
    fun registerAsGuest()
    val animationDuration: Long
}
