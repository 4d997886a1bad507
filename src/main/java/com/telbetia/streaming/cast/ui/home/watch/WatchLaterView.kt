/*
 * Callbacks through which the presenter hands the screen a non-empty list, an empty or failed
 * result, or a finished delete.
 */
package com.telbetia.streaming.cast.ui.home.watch

import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface WatchLaterView : ViewInterface {

    fun onDataReceived(watchLater: MutableList<Asset>)
    fun onNotFoundWatchLaterList()


    fun onDeleteFinished(success: Boolean?,message: String)
}
