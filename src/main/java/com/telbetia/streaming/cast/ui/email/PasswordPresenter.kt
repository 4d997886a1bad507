/*
 * Sends a password change request for the stored user and turns the outcome into a dialog on the
 * attached view. changePassword shows loading, then calls the v2 service with the user id from
 * preferences. Both callbacks hide loading before showing a SUCCESS dialog with the response data
 * or a FAIL dialog with an error text.
 */
package com.telbetia.streaming.cast.ui.email

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread
import retrofit2.HttpException
import javax.inject.Inject

class PasswordPresenter<V:PasswordContract.View> @Inject constructor(dataManagerInterface: DataManagerInterface): BasePresenter<V>(dataManagerInterface),PasswordContract.Presenter<V>{

    /**
     * The getter reads preferences on every access, so each request uses the user stored at the
     * moment of the call.
     */
    private val uid: String get() = dataManagerInterface.preference.user

    override fun changePassword(oldPsw: String,newPassword: String) {
        // baseView is nullable, so every view call is skipped when no view is attached.
        baseView?.showLoading()
        dataManagerInterface.lypService.serviceV2().changePassword(uid,oldPsw,newPassword).bothThread().subscribe(
                { result ->
                    baseView?.hideLoading()
                    baseView?.showResponseDialog(result.data, ResponseDialog.Status.SUCCESS)
                },
                { error ->
                    baseView?.hideLoading()
                    // HTTP errors get their message from StringFormatUtility.getErrorResponse. Any
                    // other failure shows a fixed English text, not one from AppLocale.
                    if (error is HttpException) {
                        baseView?.hideLoading()
                        baseView?.showResponseDialog(StringFormatUtility.getErrorResponse(error), ResponseDialog.Status.FAIL)
                    } else {
                        baseView?.hideLoading()
                        baseView?.showResponseDialog("Something went wrong. Please try again later.", ResponseDialog.Status.FAIL)
                    }}

        ).isDisposed
    }

}
