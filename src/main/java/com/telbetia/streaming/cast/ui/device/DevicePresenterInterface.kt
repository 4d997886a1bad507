/*
 * Contract for the device screen's presenter: loading a user's device list, and revoking one
 * device using the account password and the app package name.
 */
package com.telbetia.streaming.cast.ui.device

import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface DevicePresenterInterface<V: DeviceView> : PresenterInterface<V> {

    fun getDeviceList(user: String)
    fun revokeAccess(user: String, deviceId: Int, password: String, packageName: String)
}
