/*
 * Contract the app uses for Play billing: register skus, watch whether each can be bought, start
 * purchases, receive new purchases and consume one-time products.
 */
package com.telbetia.streaming.cast.data.billing

import android.app.Activity

import com.android.billingclient.api.Purchase
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType

import kotlinx.coroutines.flow.Flow

interface BillingService {
    var planPackage: PlanPackage?
    fun syncSku(sku: String, serviceType: ServiceType)
    fun canPurchaseSku(sku: String, serviceType: ServiceType): Flow<Boolean>
    fun purchaseSku(activity: Activity, sku: String)
    fun purchaseConsumedFlow(): Flow<Purchase>
    fun consumeSku(sku: String)
}
