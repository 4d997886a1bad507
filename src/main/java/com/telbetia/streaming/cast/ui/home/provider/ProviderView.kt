/*
 * Receives provider lists and watch-later totals, including the empty or zero values sent on
 * errors.
 */
package com.telbetia.streaming.cast.ui.home.provider

import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface ProviderView:ViewInterface  {
    fun onDataReceived(providerList: MutableList<Provider>)
    fun getWatchLaterCount(total: Int)
}
