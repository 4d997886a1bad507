/*
 * Requests the category screen makes of its presenter; every result comes back later through a
 * CategoryView callback, never as a return value.
 */
package com.telbetia.streaming.cast.ui.content.category

import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface CategoryPresenterInterface<V : CategoryView> : PresenterInterface<V> {

    /**
     * Reports the provider's name through CategoryView.onProviderDetailReceived.
     */
    fun getProviderDetail(providerId: Int)

    /**
     * Reports the provider's categories through CategoryView.attachInfiniteView.
     */
    fun getProviderCategories(providerId: Int)

    /**
     * Loads the first page of one category and reports it through
     * CategoryView.renderCategorizedView.
     */
    fun getContentListByCategory(category: Category)

    /**
     * Drops all pending requests so none of the callbacks above fire afterwards; the activity
     * calls it from onDestroy.
     */
    fun clearCompositeDisposable()
}
