/*
 * Backs the account screen: it loads the user's balance, saves language and guest-mode choices,
 * and clears stored user data. user, displayUID and isDeletable are read once, when the presenter
 * is built. clearData resets preferences at once but empties the database tables on a separate
 * thread.
 */
package com.telbetia.streaming.cast.ui.account

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.AppLocale
import com.telbetia.streaming.cast.utility.extensions.bothThread
import javax.inject.Inject

class AccountFragmentPresenter<V : AccountFragmentView> @Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface), AccountPresenterInterface<V> {

    var user = preferenceInterface.user
    private val accountType: String
        get() = dataManagerInterface.preference.accountType
    var displayUID = preferenceInterface.displayUID
    /**
     * True only when the stored account type is exactly "USER_MC".
     */
    var isDeletable = preferenceInterface.accountType == "USER_MC"

    override fun updateLanguagePreference(key: Int) {
        dataManagerInterface.preference.saveSelectedLanguage(key)
        // The same key selects both the saved language and the language code sent in the service
        // header.
        dataManagerInterface.lypService.updateHeaderLanguage(AppLocale.getLocale(key).language)
    }

    override fun getUserInfo() {
        apiServiceV2.getUserInfo(user)
            .bothThread()
            .subscribe({
                // Missing data or financeMoney gives "0", as does any error, so the view always
                // gets a balance.
                baseView?.onReceiveUserBalance(it.data?.financeMoney ?: "0")
            }, {
                baseView?.onReceiveUserBalance("0")
            })
            .isDisposed
    }

    override fun clearData() {
        preferenceInterface.apply {
            saveCurrentUserId("")
            setAppIntroShown(false)
            saveUserLoggedOut(true)
            clearFcmTopics() // Clear old topic data
        }
        // The deletes run off the calling thread, so clearData returns before the four tables are
        // empty.
        Thread{
            localStorage.database().apply {
                viewTrackDAO().deleteAll()
                playBackContinueDAO().deleteAll()
                credentialDAO().deleteAll()
                downloadedVideoDAO().deleteAll()
            }
        }.start()
    }

    override fun saveGuestMode(mode: Boolean) {
        preferenceInterface.saveGuestMode(mode)
    }
}
