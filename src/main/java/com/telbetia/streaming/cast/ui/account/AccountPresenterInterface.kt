/*
 * Actions the account screen asks of its presenter, which is bound to an AccountFragmentView.
 */
package com.telbetia.streaming.cast.ui.account

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface AccountPresenterInterface<V : AccountFragmentView> : PresenterInterface<V> {
    fun updateLanguagePreference(key: Int)
    fun getUserInfo()
    fun clearData()
    fun saveGuestMode(mode: Boolean)
}
