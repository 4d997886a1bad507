/*
 * Callbacks through which the purchase presenter reports results to the screen. Plans arrive one
 * call per plan, and error messages come as ready-made strings.
 */
package com.telbetia.streaming.cast.ui.sale.purchase

import com.telbetia.streaming.cast.data.network.model.purchase.auto.renew.AutoRenewPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.Plan
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface PurchaseView : ViewInterface {

    fun onPlanPackagesReceived(plan: Plan)

    fun onAutoRenewListReceived(packages: List<AutoRenewPackage>)

    fun onSubscribePackageSuccess(message: String)

    fun onSubscribePackageFail(message: String)

    fun onAutoRenewUpdateSuccess(message: String)

    fun onAutoRenewUpdateFail(message: String)

    /**
     * Called when an in-app subscription fails for a reason other than an HTTP error.
     */
    fun retrySubscriptionFailed()

}
