/*
 * Loads the data for the listing screen and hands each result to the attached view. Content pages,
 * categories and providers come from the remote API, and the continue-watching list comes from the
 * local playback table. Each request runs through the bothThread extension and reports back
 * through nullable baseView calls. Failures never reach the view as errors.
 */
package com.telbetia.streaming.cast.ui.content.listing

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.extensions.bothThread

import javax.inject.Inject

import kotlin.collections.emptyList

class ListingPresenter<V : ListingView>  @Inject constructor(
    dataManagerInterface: DataManagerInterface
) : BasePresenter<V>(dataManagerInterface), ListingPresenterInterface<V> {

    /**
     * After the base attach, this starts the category and provider requests at once, so the view
     * gets both lists without asking for them.
     */
    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        getCategoryList()
        getProviderList()
    }

    /**
     * Loading is shown on subscribe and hidden on both outcomes. A failed request reaches the view
     * as an empty page with lastPage 0.
     */
    override fun getContentList(url: String) {
        apiServiceV2.getContentListV2(url)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.hideLoading()
                baseView?.onDataReceived(it.data,it.lastPage)
            }, {
                baseView?.hideLoading()
                baseView?.onDataReceived( emptyList(), 0)
            })
            .isDisposed
    }

    /**
     * On failure only the loading indicator is hidden, and the view gets no list.
     */
    override fun getPlayBackContinueList() {
        localStorage.database().playBackContinueDAO().getAllPlayBack()
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.hideLoading()
                baseView?.loadRecentlyPlayedVideos(it)
            }, {
                baseView?.hideLoading()
            })
            .isDisposed
    }

    override fun getCategoryList() {
        apiServiceV2.activeThemeV2
            .bothThread()
            .subscribe({
                // Only the first screen's categories are sent. If they are absent, the success
                // path sends nothing, while a failed request sends an empty list.
                if (it.data?.screens?.get(0)?.categories != null){
                    it.data?.screens?.get(0)?.categories?.let { categories ->  baseView?.onCategoryListReceived(categories) }
                }
            }, {
                baseView?.onCategoryListReceived( emptyList())

            })
            .isDisposed
    }

    override fun getProviderList() {
        apiServiceV2.getProvidersV2
            .bothThread()
            .subscribe({
                baseView?.onProviderListReceived(it.data)
            }, {
                baseView?.onProviderListReceived( emptyList())

            })
            .isDisposed
    }
}
