/*
 * Declares what a main-screen presenter offers its view: category and channel content, watermark
 * lookup, user info, themes, play timing, download and play-authorization checks, providers and
 * continue-watching data.
 */
package com.telbetia.streaming.cast.ui.home.main

import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface MainScreenPresenterInterface<V : MainScreenView> : PresenterInterface<V> {
    fun getContentListByCategory(category: Category)
    fun getChannelList()
    fun getWaterMark(cid: Int, vodType: Int)
    fun getUserInfo()
    fun getThemes()
    fun recordStartTime(videoId: Int)
    fun recordEndTime()
    fun isDownloaded(asset: Asset)
    fun authorizedForPlay(videoId: Int)
    fun getProviderList()

    /**
     * Only a contract for saving and reading back an integer channel pointer.
     */
    fun savePlayingChannel(pointer: Int)
    fun getPlayedChannel():Int
    fun getPlayBackContinueList()
    fun clearCompositeDisposable()
}
