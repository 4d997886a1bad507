/*
 * Callbacks through which the main screen receives presenter results: category and channel content
 * to render, watermark data, subscription offers, stream URLs, download lookups, authorization
 * failures, providers, recent playback records and user details.
 */
package com.telbetia.streaming.cast.ui.home.main

import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.ContentList
import com.telbetia.streaming.cast.data.network.model.Provider
import com.telbetia.streaming.cast.data.network.model.account.UserV2
import com.telbetia.streaming.cast.data.network.model.player.WaterMarkData
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface MainScreenView : ViewInterface{
    fun renderCategorizedView(category: Category, contentList: ContentList)
    fun renderChannelsList(channelsList: ContentList)
    fun attachInfiniteView(categories: List<Category>)
    fun onWaterMarkReceived(waterMark: WaterMarkData)
    /**
     * Takes an offer string when playing needs a subscription.
     */
    fun onSubscriptionNeed(offer: String)
    fun stream(videoUrl: String)
    /**
     * The video is nullable, so implementations must handle an asset with no matching downloaded
     * record.
     */
    fun isDownloadedResult(asset: Asset, video: DownloadedVideo?)
    fun onAuthorizationFailed(message:String)
    fun onProviderListReceived(providers: List<Provider>)
    fun loadRecentlyPlayedVideos(data: List<PlayBack>)
    fun onUserInfoReceive(user: UserV2)
}
