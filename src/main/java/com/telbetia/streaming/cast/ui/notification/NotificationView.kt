/*
 * Callbacks the notification presenter uses to deliver either the fetched messages or the failure
 * case.
 */
package com.telbetia.streaming.cast.ui.notification

import com.telbetia.streaming.cast.data.network.model.fcm.FcmMessage
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface NotificationView : ViewInterface {
    fun onDataReceived(messages : List<FcmMessage>)
    fun onNoMessageFound()
}
