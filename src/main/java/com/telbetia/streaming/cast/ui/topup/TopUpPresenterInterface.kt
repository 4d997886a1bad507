/*
 * Contract for presenters that submit a top-up PIN for a TopUpView.
 */
package com.telbetia.streaming.cast.ui.topup

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface TopUpPresenterInterface<V: TopUpView> : PresenterInterface<V> {
    fun getTopUp(pin: String)
}
