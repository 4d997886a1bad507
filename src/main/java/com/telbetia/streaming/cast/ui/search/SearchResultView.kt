/*
 * Presenter callbacks: a page of assets with the last page number, no results, and stored history.
 */
package com.telbetia.streaming.cast.ui.search

import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface SearchResultView : ViewInterface{
    fun onDataReceived(assets: List<Asset>, lastPage: Int)
    fun onNotFoundSearchList()
    fun onLocalSearchHistoryReceived(list : List<String>)
}
