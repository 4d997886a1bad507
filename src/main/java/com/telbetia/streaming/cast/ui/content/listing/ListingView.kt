/*
 * These are the callbacks through which the listing presenter delivers its results. On a failed
 * request, the content, category and provider callbacks get an empty list, and content also gets
 * lastPage 0.
 */
package com.telbetia.streaming.cast.ui.content.listing

import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface ListingView : ViewInterface {
    fun onDataReceived(asset: List<Asset>?,lastPage : Int)
    fun loadRecentlyPlayedVideos(playBacks: List<PlayBack>)
    fun onCategoryListReceived(categories: List<Category>)
    fun onProviderListReceived(providers: List<Provider>)
}
