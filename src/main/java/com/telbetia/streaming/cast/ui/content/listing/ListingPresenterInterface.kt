/*
 * Declares the four data requests that the listing presenter offers its view, on top of the base
 * presenter contract.
 */
package com.telbetia.streaming.cast.ui.content.listing

import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface ListingPresenterInterface<V : ListingView> : PresenterInterface<V> {
    fun getContentList(url: String)
    fun getPlayBackContinueList()
    fun getCategoryList()
    fun getProviderList()
}
