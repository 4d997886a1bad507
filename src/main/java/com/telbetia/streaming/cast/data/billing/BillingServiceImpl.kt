/*
 * Forwards every BillingService call to the shared BillingDataSource, which it obtains through
 * getInstance on each use.
 */
package com.telbetia.streaming.cast.data.billing

import android.app.Activity
import android.app.Application

import com.android.billingclient.api.Purchase
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Singleton
class BillingServiceImpl @Inject constructor(private val application: Application) : BillingService {
    /**
     * Only stored and returned; no method here reads it.
     */
    override var planPackage: PlanPackage? = null

    /**
     * Passed to the data source as its scope, so purchase emits and consumption run outside any
     * screen's lifecycle.
     */
    private val applicationScope: CoroutineScope = GlobalScope

    /**
     * After the first access getInstance returns the same object, so all of these calls share one
     * billing client.
     */
    private val billingDataSource: BillingDataSource
        get() = BillingDataSource.getInstance(
            application,
            applicationScope
        )

    override fun syncSku(sku: String, serviceType: ServiceType) {
        billingDataSource.addSkuFlow(sku, serviceType)
    }

    override fun canPurchaseSku(
        sku: String,
        serviceType: ServiceType
    ): Flow<Boolean> {
        return billingDataSource.canPurchase(sku, serviceType)
    }

    override fun purchaseSku(
        activity: Activity,
        sku: String
    ) {
        billingDataSource.launchBillingFlow(activity, sku)
    }

    override fun consumeSku(sku: String) {
        // Returns at once. Consumption finishes later, and the sku's state flow turns UNPURCHASED
        // only when Play confirms.
        applicationScope.launch {
            billingDataSource.consumeInappPurchase(sku)
        }
    }

    override fun purchaseConsumedFlow(): Flow<Purchase> {
        return billingDataSource.purchaseConsumedFlow()
    }
}
