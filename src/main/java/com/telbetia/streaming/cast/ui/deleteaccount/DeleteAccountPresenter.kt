/*
 * Runs account deletion for the signed-in user. checkPassword sends the stored display identifier
 * and the typed password to the login endpoint. Only when that call succeeds does it chain into
 * deleteAccount, so the view sees one loading indicator across both requests. Each request reports
 * back through the DeleteAccountView callbacks, hiding loading before it signals success or shows
 * a fixed failure message. clearData is separate: it resets local preferences and database tables,
 * and the view decides when to call it.
 */
package com.telbetia.streaming.cast.ui.deleteaccount

import android.os.Build

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.network.model.token.DeleteAccountRequestType
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import javax.inject.Inject

class DeleteAccountPresenter<V : DeleteAccountView> @Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface), DeleteAccountPresenterInterface<V> {

    /**
     * Read once when the presenter is built, so a later change of account type in preferences is
     * not seen; the string USER_MC maps to "email", and any other value maps to "phone".
     */
    private var type = if(preferenceInterface.accountType == "USER_MC") "email" else "phone"
    private var uid = preferenceInterface.user
    var userEmail = preferenceInterface.displayUID

    private fun getNewIdentifier(): String{
       return  dataManagerInterface.deviceIdProvider.getDeviceId()
    }

    override fun deleteAccount() {
        val disposable =
            apiServiceV2.deleteAccount(uid,DeleteAccountRequestType(type))
                .bothThread()
                .doOnSubscribe {
                    baseView?.showLoading() }
                .subscribe(
                    {
                        baseView?.hideLoading()
                        baseView?.onDeleteAccountSuccess()
                    },
                    {
                        // Any error, whatever its cause, ends in this same fixed message.
                        baseView?.hideLoading()
                        baseView?.onDeleteAccountFail("Delete Fail \n Please Try Again")
                    }
                )

        if(!disposable.isDisposed){

        }
    }

    /**
     * The preference resets run synchronously on the caller's thread, while the four table
     * deletions run on a new thread, so this method returns before the tables are empty.
     */
    override fun clearData() {
        preferenceInterface.saveCurrentUserId("");
        preferenceInterface.setAppIntroShown(false)
        preferenceInterface.saveUserLoggedOut(true)
        preferenceInterface.clearFcmTopics()

        //clean db
        Thread {
            val database = localStorage.database()
            database.viewTrackDAO().deleteAll()
            database.playBackContinueDAO().deleteAll()
            database.credentialDAO().deleteAll()
            database.downloadedVideoDAO().deleteAll()
        }.start()
    }

    override fun checkPassword(password: String) {
        val disposable =
            apiServiceV2.loginWithPasswordV2(
                userEmail,
                password,
                AndroidUtility.getDevice(),
                "-",
                getNewIdentifier(),
                AndroidUtility.getDeviceIdentifier(),
                AndroidUtility.getDeviceIdentifier(),
                Build.VERSION.RELEASE,type)
                .bothThread()
                .doOnSubscribe {
                    baseView?.showLoading() }
                .subscribe(
                    {
                        // Loading stays visible here because deleteAccount hides it once the
                        // delete call finishes.
                        deleteAccount()
                    },
                    {
                        baseView?.hideLoading()
                        baseView?.onDeleteAccountFail("Incorrect Password \n Please Try Again")
                    }
                )

        if(!disposable.isDisposed){

        }
    }
}
