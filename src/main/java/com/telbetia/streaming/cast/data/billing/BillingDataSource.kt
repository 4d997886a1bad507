/*
 * Keeps, for each registered sku, a StateFlow of its purchase state and a StateFlow of its Play
 * product details, held in maps keyed by sku. Construction starts the connection. A successful
 * setup fetches details for every registered sku and reloads unacknowledged purchases, while a
 * disconnect schedules a reconnect on the main thread. Callers register a sku with addSkuFlow or
 * canPurchase before reading its flow or launching a purchase. Purchase state is written by Play's
 * purchase callback, the purchase reload and consumeInappPurchase.
 */
package com.telbetia.streaming.cast.data.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * Four hours, since 1000 * 60 * 60 * 4 = 14,400,000 ms. canPurchase fetches details again once the
 * last successful response is older than this.
 */
private const val SKU_DETAILS_REQUERY_TIME = 1000 * 60 * 60 * 4L

/* The initial reconnect delay. */
private const val RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L // 15 mins

/**
 * The app's link to Google Play billing (SKU API of billing client 4): it keeps each registered
 * sku's details and purchase state, starts purchases and consumes them. A new purchase is emitted
 * on purchaseConsumedFlow so the app can verify it with its server and then consume it. Where Play
 * is missing the client never connects, no sku has details, and nothing can be bought.
 */
class BillingDataSource private constructor(
    application: Application,
    private val defaultScope: CoroutineScope
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * UNPURCHASED is the starting state and the only one in which canPurchase reports true.
     */
    private enum class SkuState { UNPURCHASED, PENDING, PURCHASED }

    private val handler = Handler(Looper.getMainLooper())
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    private val skuTypes = HashMap<String, String>()
    /**
     * These flows are created once and never replaced, so flows already returned by canPurchase
     * keep receiving updates.
     */
    private val skuStates = HashMap<String, MutableStateFlow<SkuState>>()
    private val skuDetails = HashMap<String, MutableStateFlow<SkuDetails?>>()
    /**
     * There is no replay, so a purchase emitted while nothing collects is lost. The 8-slot buffer
     * lets emit return at once until collectors fall 8 values behind.
     */
    private val newPurchases = MutableSharedFlow<Purchase>(extraBufferCapacity = 8)
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    /**
     * Starts 4 hours in the past so the first staleness check always passes: now - (-14,400,000)
     * exceeds 14,400,000 for any positive clock.
     */
    private var skuDetailsResponseTime = -SKU_DETAILS_REQUERY_TIME

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingResponseCode.OK) {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
            // Covers skus registered before the client was ready, whose own query returned early.
            querySkuDetails()
            refreshPurchases()
        }
    }

    /**
     * Reconnects with a delay that doubles each time, up to 15 minutes.
     */
    override fun onBillingServiceDisconnected() {
        // Waits the current delay and then doubles it, giving waits of 1, 2, 4 ... 512 s; after
        // that, 1024 s is capped to 900 s.
        handler.postDelayed({ billingClient.startConnection(this) }, reconnectMilliseconds)
        reconnectMilliseconds = (reconnectMilliseconds * 2).coerceAtMost(RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    fun addSkuFlow(sku: String, serviceType: ServiceType) {
        skuTypes[sku] = if (serviceType == ServiceType.PlayStoreSubscription) SkuType.SUBS else SkuType.INAPP
        // getOrPut keeps any existing flow, so registering a sku twice only overwrites its type.
        skuStates.getOrPut(sku) { MutableStateFlow(SkuState.UNPURCHASED) }
        skuDetails.getOrPut(sku) { MutableStateFlow(null) }
        // Queries all registered skus, not only this one, and does nothing until the client is
        // ready.
        querySkuDetails()
    }

    /**
     * True while the sku has details from Play and is not already bought or pending.
     */
    fun canPurchase(sku: String, serviceType: ServiceType): Flow<Boolean> {
        if (!skuTypes.containsKey(sku)) {
            addSkuFlow(sku, serviceType)
        } else if (SystemClock.elapsedRealtime() - skuDetailsResponseTime > SKU_DETAILS_REQUERY_TIME) {
            querySkuDetails()
        }
        // Both entries exist after addSkuFlow, so getValue cannot throw. Because both are
        // StateFlows, combine emits at once and again on each change of either.
        return skuDetails.getValue(sku).combine(skuStates.getValue(sku)) { details, state ->
            details != null && state == SkuState.UNPURCHASED
        }
    }

    /**
     * Needs details from an earlier query. The purchase outcome arrives through
     * onPurchasesUpdated; the returned result is only logged.
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        val details = skuDetails[sku]?.value
        if (details == null) {
            Timber.e("launchBillingFlow: no details for $sku")
            return
        }
        val result = billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setSkuDetails(details).build()
        )
        Timber.d("launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
    }

    /**
     * Consumes every owned one-time purchase of the sku, so it can be bought again.
     */
    suspend fun consumeInappPurchase(sku: String) {
        if (!billingClient.isReady) return
        val owned = suspendCoroutine<List<Purchase>> { continuation ->
            billingClient.queryPurchasesAsync(SkuType.INAPP) { _, purchases -> continuation.resume(purchases) }
        }
        // Consumes the matching purchases one after another. Each OK result resets a registered
        // sku to UNPURCHASED.
        owned.filter { sku in it.skus }.forEach { purchase ->
            val result = suspendCoroutine<BillingResult> { continuation ->
                billingClient.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { billingResult, _ -> continuation.resume(billingResult) }
            }
            if (result.responseCode == BillingResponseCode.OK) {
                skuStates[sku]?.value = SkuState.UNPURCHASED
            }
        }
    }

    fun purchaseConsumedFlow(): Flow<Purchase> = newPurchases

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        }
    }

    private fun refreshPurchases() {
        listOf(SkuType.INAPP, SkuType.SUBS).forEach { type ->
            billingClient.queryPurchasesAsync(type) { result, purchases ->
                if (result.responseCode == BillingResponseCode.OK) {
                    // Acknowledged purchases are skipped, so they change no state and are not
                    // emitted again.
                    processPurchases(purchases.filter { !it.isAcknowledged })
                }
            }
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Any state other than PURCHASED or PENDING counts as UNPURCHASED. Skus without a
            // registered flow are ignored.
            val state = when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> SkuState.PURCHASED
                Purchase.PurchaseState.PENDING -> SkuState.PENDING
                else -> SkuState.UNPURCHASED
            }
            purchase.skus.forEach { skuStates[it]?.value = state }
            if (state == SkuState.PURCHASED) {
                // emit is a suspend call, so it runs in the injected scope; it suspends only when
                // the buffer is full.
                defaultScope.launch { newPurchases.emit(purchase) }
            }
        }
    }

    private fun querySkuDetails() {
        if (!billingClient.isReady) return
        // Example: skus a (INAPP), b (SUBS) and c (INAPP) make two requests, INAPP [a, c] and SUBS
        // [b]. With no registered skus, no request is made.
        skuTypes.entries.groupBy({ it.value }, { it.key }).forEach { (type, skus) ->
            val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
            billingClient.querySkuDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingResponseCode.OK) {
                    skuDetailsResponseTime = SystemClock.elapsedRealtime()
                    details?.forEach { skuDetails[it.sku]?.value = it }
                }
            }
        }
    }

    companion object {
        @Volatile
        private var sInstance: BillingDataSource? = null

        fun getInstance(application: Application, defaultScope: CoroutineScope): BillingDataSource =
            sInstance ?: synchronized(this) {
                // Double-checked locking keeps the first caller's application and scope; arguments
                // from later calls are ignored.
                sInstance ?: BillingDataSource(application, defaultScope).also { sInstance = it }
            }
    }
}
