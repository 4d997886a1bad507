/*
 * A single callback receives a history list tagged with the filter it was requested for; a failure
 * arrives as an empty list.
 */
package com.telbetia.streaming.cast.ui.packages

import com.telbetia.streaming.cast.data.network.model.PurchaseHistoryData
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface PackageHistoryView : ViewInterface {
    fun onPackageHistoryReceived(filter : PackageHistoryFilter, packages : List<PurchaseHistoryData>)
}
