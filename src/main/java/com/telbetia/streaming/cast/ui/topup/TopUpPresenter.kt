/*
 * Sends a top-up PIN for the stored user to the v2 API and reports back to the attached view.
 * Loading is shown on subscribe; success passes the response data to topUpSuccess, while failure
 * hides loading and passes a formatted error to topUpFail.
 */
package com.telbetia.streaming.cast.ui.topup

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.network.model.LYPSuccess
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread
import javax.inject.Inject

class TopUpPresenter<V: TopUpView>
@Inject constructor(dataManagerInterface: DataManagerInterface)
    : BasePresenter<V> (dataManagerInterface), TopUpPresenterInterface<V> {

    /**
     * Reads the user id from preferences on every call, so each request uses the currently stored
     * user.
     */
    private fun getUid(): String {
        return preferenceInterface.user
    }

    override fun getTopUp(pin: String) {
        bothThread(apiServiceV2.getTopUp(getUid(), pin))
            .doOnSubscribe {
                baseView?.showLoading()
            }.subscribe({ success: LYPSuccess ->
                baseView?.topUpSuccess(success.data)
            }, {
                baseView?.hideLoading()
                baseView?.topUpFail(StringFormatUtility.getErrorResponse(it))
            }).isDisposed
    }


}
