/*
 * Declares the purchase presenter's contract, scoped per activity: loading plan, content and
 * channel packages, subscribing and toggling auto-renew on the server, and driving Play billing
 * from the sku purchase through backend registration to consumption.
 */
package com.telbetia.streaming.cast.ui.sale.purchase

import android.app.Activity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface PurchasePresenterInterface<V : PurchaseView> : PresenterInterface<V> {

     fun getPlanPackages()

     fun getContentPackageList(contentId: Int)

     fun getChannelPackageList(contentId: Int)

     /**
      * A true isPostpaid30day tells PurchasePresenter to keep the result from the view.
      */
     fun setAutoRenewOn(packageId: String, isPostpaid30day : Boolean)

     fun setAutoRenewOff(packageId: String, isPostpaid30day : Boolean)

     fun getAutoRenewPackages()

     fun subscribePackage(packageId: String, auto: Boolean)

     fun syncSKUs(sku: String, serviceType: ServiceType)

     fun buySku(activity: Activity, sku: String)

     fun consume(sku: String)

     fun canPurchase(sku: String, serviceType: ServiceType) : LiveData<Boolean>

     fun purchaseConsumed() : LiveData<Purchase>

     fun getAccountType() : String

     /**
      * Sends the purchase token for the plan package given earlier through setPlanPackage.
      */
     fun subscribeWithIAP(packageName: String, purchaseToken: String)

     fun setPlanPackage(planPackage: PlanPackage)

}
