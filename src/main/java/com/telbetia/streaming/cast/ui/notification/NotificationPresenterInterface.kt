/*
 * Presenter contract for the notification screen, adding the message fetch.
 */
package com.telbetia.streaming.cast.ui.notification

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface NotificationPresenterInterface<V : NotificationView> : PresenterInterface<V> {
    fun getFcmMessage()
}
