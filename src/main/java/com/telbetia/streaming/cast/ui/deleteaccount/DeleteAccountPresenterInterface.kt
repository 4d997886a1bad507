package com.telbetia.streaming.cast.ui.deleteaccount

import com.telbetia.streaming.cast.ui.base.PresenterInterface

/**
 * Actions the delete-account screen triggers: checkPassword leads into deleteAccount, and
 * clearData wipes local state.
 */
interface DeleteAccountPresenterInterface<V : DeleteAccountView>: PresenterInterface<V> {
    fun deleteAccount()
    fun clearData()
    fun checkPassword(password: String)
}
