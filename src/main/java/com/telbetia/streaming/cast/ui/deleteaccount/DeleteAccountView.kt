package com.telbetia.streaming.cast.ui.deleteaccount

import com.telbetia.streaming.cast.ui.base.ViewInterface

/**
 * Deletion outcome callbacks; a failure carries a message ready to show.
 */
interface DeleteAccountView : ViewInterface {
    fun onDeleteAccountSuccess()
    fun onDeleteAccountFail(message: String)
}
