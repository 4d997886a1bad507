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
     * A getter, so the user id is read from preferences on every call, not once at construction.
     */
    private val uid: String get() = dataManagerInterface.preference.user

    override fun changePassword(oldPsw: String,newPassword: String) {
        getBaseView()?.showLoading()
        // bothThread presumably moves the work off and back onto threads. The subscription result
        // is not kept, so it is never disposed when the view detaches.
        dataManagerInterface.lypService.serviceV2().changePassword(uid,oldPsw,newPassword).bothThread().subscribe(
                { result ->
                    getBaseView()?.hideLoading()
                    getBaseView()?.showResponseDialog(result.getData(), ResponseDialog.Status.SUCCESS)
                },
                { error ->
                    getBaseView()?.hideLoading()
                    // HTTP errors show the message parsed from the response. Any other failure,
                    // such as a network error, gets a fixed English text.
                    if (error is HttpException) {
                        getBaseView()?.hideLoading()
                        val failMsg =  StringFormatUtility.getErrorResponse(error)
                        getBaseView()?.showResponseDialog(failMsg, ResponseDialog.Status.FAIL)
                    } else {
                        getBaseView()?.hideLoading()
                        getBaseView()?.showResponseDialog("Something went wrong. Please try again later.", ResponseDialog.Status.FAIL)
                    }}

        ).isDisposed
    }

}
