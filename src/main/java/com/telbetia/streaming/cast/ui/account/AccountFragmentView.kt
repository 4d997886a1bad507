/*
 * Callbacks the account presenter uses to pass results to the screen.
 */
package com.telbetia.streaming.cast.ui.account

import com.telbetia.streaming.cast.ui.base.ViewInterface

interface AccountFragmentView : ViewInterface {
    fun onReceiveUserBalance(balance: String)
    fun goToNetUp()
}
