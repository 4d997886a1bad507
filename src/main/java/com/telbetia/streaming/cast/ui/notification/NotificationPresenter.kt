/*
 * Loads the current user's notification message history over the network and forwards it to the
 * attached view. The messages in a successful response go to onDataReceived, and any error goes to
 * onNoMessageFound.
 */
package com.telbetia.streaming.cast.ui.notification

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.extensions.bothThread
import javax.inject.Inject

class NotificationPresenter<V : NotificationView> @Inject constructor(dataManagerInterface: DataManagerInterface) : BasePresenter<V>(dataManagerInterface), NotificationPresenterInterface<V> {
    /**
     * Both values are getters, so each request reads the current preference values.
     */
    private val uid get() = dataManagerInterface.preference.user
    private val fcmTopics get() = dataManagerInterface.preference.getFcmTopicsForHistory()

    override fun getFcmMessage() {
        dataManagerInterface.lypService.serviceV2().getFcmMessage(uid, "myanmar_cast", fcmTopics)
                .bothThread()
                .subscribe({
                    // The safe call skips delivery whenever no view is attached.
                    baseView?.onDataReceived(it.messages)
                }, {
                    baseView?.onNoMessageFound()
                }).isDisposed
    }
}
