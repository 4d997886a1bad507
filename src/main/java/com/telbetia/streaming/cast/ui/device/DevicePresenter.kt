/*
 * Connects the device screen to the network API: getDeviceList fetches a user's devices and
 * revokeAccess removes one. Each shows loading when the request starts and reports through the
 * DeviceView callbacks. The account type is fixed when the presenter is built and is sent with
 * each revocation.
 */
package com.telbetia.streaming.cast.ui.device

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import javax.inject.Inject

class DevicePresenter<V: DeviceView> @Inject constructor(dataManagerInterface: DataManagerInterface): BasePresenter<V>(
    dataManagerInterface
),
    DevicePresenterInterface<V> {
    /**
     * Same mapping as the delete-account presenter: USER_MC becomes "email", and anything else
     * becomes "phone".
     */
    private var type = if(preferenceInterface.accountType == "USER_MC") "email" else "phone"

    override fun getDeviceList(user: String) {
        val disposable =
            apiServiceV2.getDeviceList(user)
                .bothThread()
                .doOnSubscribe {
                    baseView?.showLoading()
                }
                .subscribe(
                    {
                        baseView?.hideLoading()
                        baseView?.onDataReceived(it.data)
                    },
                    {
                        // A failed fetch only hides loading; the view gets no error callback and
                        // keeps whatever rows it already had.
                        baseView?.hideLoading()
                    }
                )

        if(!disposable.isDisposed){

        }
    }

    override fun revokeAccess(user: String, deviceId: Int, password: String, packageName: String) {
        // The numeric device id is sent as its decimal string, so 42 becomes "42".
        val disposable =
            apiServiceV2.removeDevice(user, deviceId.toString(), password, packageName, type)
                .bothThread()
                .doOnSubscribe {
                    baseView?.showLoading()
                }
                .subscribe(
                    {
                        baseView?.onRevokeAccessFinish(true, it.data)
                    },
                    {
                        baseView?.hideLoading()
                        // The throwable is turned into display text by StringFormatUtility before
                        // it reaches the dialog.
                        baseView?.onRevokeAccessFinish(
                            false,
                            StringFormatUtility.getErrorResponse(it)
                        )
                    }
                )

        if(!disposable.isDisposed){

        }
    }
}
