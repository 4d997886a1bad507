/*
 * Callbacks a top-up screen receives with the success or failure message.
 */
package com.telbetia.streaming.cast.ui.topup

import com.telbetia.streaming.cast.ui.base.ViewInterface

interface TopUpView : ViewInterface {
    fun topUpSuccess(message: String)
    fun topUpFail(message: String)
}
