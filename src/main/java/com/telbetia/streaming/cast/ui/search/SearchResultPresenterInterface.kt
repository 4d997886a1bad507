/*
 * Presenter calls for the search screen: fetch a page by full URL, read history, save a query.
 */
package com.telbetia.streaming.cast.ui.search

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface SearchResultPresenterInterface <V : SearchResultView> : PresenterInterface<V>{
    fun getContentList(url: String)
    fun fetchLocalSearchHistory()
    fun saveSearch(query: String)
}
