/*
 * Presenter contract for the package history screen, adding a fetch for a chosen filter.
 */
package com.telbetia.streaming.cast.ui.packages

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface PackageHistoryPresenterInterface<V : PackageHistoryView> : PresenterInterface<V> {
    fun getPackageHistoryList(filter : PackageHistoryFilter)
}
