/*
 * Fetches search result pages from the network and reads and writes the local search history for a
 * SearchResultView. Network requests run on the io scheduler and deliver on the main thread. There
 * the view gets either the assets with the last page number or a not-found signal. History reads
 * report back to the view, while saves run on a separate thread.
 */
package com.telbetia.streaming.cast.ui.search

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.Search
import com.telbetia.streaming.cast.data.network.model.SearchList
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SearchResultPresenter<V : SearchResultView> @Inject constructor(dataManagerInterface: DataManagerInterface) : BasePresenter<V>(dataManagerInterface), SearchResultPresenterInterface<V>{

    override fun getContentList(url: String) {
        apiServiceV2.searchList(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<SearchList>{
            override fun onSubscribe(d: Disposable) {
                baseView?.showLoading()
            }

            override fun onSuccess(list: SearchList) {
                baseView?.hideLoading()
                // An empty page shows the no-result message instead of adding views.
                if (list.data!!.isNotEmpty()) {
                    baseView?.onDataReceived(list.data!!, list.lastPage)
                }else {
                    baseView?.onNotFoundSearchList()
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                baseView?.hideLoading()
                // A failed request looks the same to the view as an empty result.
                baseView?.onNotFoundSearchList()
            }
        })
    }

    override fun fetchLocalSearchHistory() {
        dataManagerInterface.localStorage.database().searchDAO().getValue().bothThread()
            .subscribe({
                baseView?.onLocalSearchHistoryReceived(it)
            },{
                // On failure the view still gets an empty list, so the activity goes on to save
                // the query.
                baseView?.onLocalSearchHistoryReceived(emptyList())
                baseView?.hideLoading()
            }).isDisposed
    }

    override fun saveSearch(query: String) {
        val dao = localStorage.database().searchDAO()
        // The insert runs on a new plain thread without waiting or reporting back. The DAO is
        // obtained on the calling thread.
        Thread {
            val model = Search()
            model.value = query
            model.createdAt = StringFormatUtility.getFormattedCurrentTime()
            dao.insert(model)
        }.start()
    }
}
