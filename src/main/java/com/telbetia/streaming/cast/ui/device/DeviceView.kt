/*
 * Callbacks the device presenter drives: the fetched list, the revoke outcome with its message,
 * and navigation to the login or welcome screens.
 */
package com.telbetia.streaming.cast.ui.device

import com.telbetia.streaming.cast.data.network.model.Device
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface DeviceView : ViewInterface {

    fun showNoData()
    fun onDataReceived(devices: List<Device>)
    fun onRevokeAccessFinish(success: Boolean, message: String)
    fun goToLoginActivity()
    fun goToWelcomeActivity()
}
