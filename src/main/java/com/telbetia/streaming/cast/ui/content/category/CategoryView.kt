/*
 * Callbacks a category screen receives from its presenter: the provider's name, the provider's
 * list of categories, and for each category either its first page of titles or a failure that
 * skips its row. A failure of the category list itself arrives with the server's error text.
 */
package com.telbetia.streaming.cast.ui.content.category

import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.ContentList
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface CategoryView : ViewInterface {

    /**
     * The provider's name as the server has it; only called with a non-empty name.
     */
    fun onProviderDetailReceived(providerName: String)

    /**
     * The provider's categories, in server order; an empty list when it has none.
     */
    fun attachInfiniteView(categories: List<Category>)

    /**
     * The first page of one category's titles.
     */
    fun renderCategorizedView(category: Category, contentList: ContentList)

    /**
     * A category whose titles could not be loaded; the row is skipped.
     */
    fun onCategoryContentFailed(category: Category)

    /**
     * The provider's category list could not be loaded; message is the server's error text.
     */
    fun onCategoryListFailed(message: String)
}
