/*
 * Runs the category screen's three network requests and hands each result to the attached view.
 * Every subscription goes into one CompositeDisposable, so clearing it drops all pending results
 * together. Results go through baseView?, so nothing is delivered while it is null.
 */
package com.telbetia.streaming.cast.ui.content.category

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class CategoryPresenter<V : CategoryView> @Inject constructor(
    dataManagerInterface: DataManagerInterface
) : BasePresenter<V>(dataManagerInterface), CategoryPresenterInterface<V> {

    private val compositeDisposable = CompositeDisposable()

    override fun getProviderDetail(providerId: Int) {
        compositeDisposable.add(apiServiceV2.getProviderDetailV2(providerId)
            .bothThread()
            .subscribe({
                // The name from the intent stays as the title when the server gives none.
                val name = it.data?.name
                // An empty name is skipped as well as null, and a response with no data gives
                // null.
                if (!name.isNullOrEmpty()) {
                    baseView?.onProviderDetailReceived(name)
                }
            }, {
                // Failure is only logged; the screen keeps its current title.
                Timber.d("getProviderDetail: ${it.message}")
            }))
    }

    override fun getProviderCategories(providerId: Int) {
        // The loading indicator covers only the category list request and is hidden on both
        // success and error.
        compositeDisposable.add(apiServiceV2.getProviderCategoriesV2(providerId)
            .bothThread()
            .doOnSubscribe { baseView?.showLoading() }
            .subscribe({
                baseView?.hideLoading()
                baseView?.attachInfiniteView(it.data)
            }, {
                baseView?.hideLoading()
                baseView?.onCategoryListFailed(StringFormatUtility.getErrorResponse(it))
            }))
    }

    /**
     * A null associatedUrl requests baseUrl itself.
     */
    override fun getContentListByCategory(category: Category) {
        // associatedUrl is relative to the API root, like the home screen's category rows.
        compositeDisposable.add(apiServiceV2.getContentListV2(ServerSetting.baseUrl + (category.associatedUrl ?: ""))
            .bothThread()
            .subscribe({
                baseView?.renderCategorizedView(category, it)
            }, {
                Timber.d("getContentListByCategory ${category.name}: ${it.message}")
                // The category goes back with the failure so the activity can move on to the next
                // one.
                baseView?.onCategoryContentFailed(category)
            }))
    }

    override fun clearCompositeDisposable() {
        // clear, unlike dispose, leaves the container usable, so requests made later are still
        // tracked.
        compositeDisposable.clear()
    }
}
