/*
 * Declares the provider presenter's two requests: the provider list and the watch-later count.
 */
package com.telbetia.streaming.cast.ui.home.provider

import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface ProviderPresenterInterface<V:ProviderView> : PresenterInterface<V>{
    fun getProviderList()
    fun getWatchLaterCount()
}
