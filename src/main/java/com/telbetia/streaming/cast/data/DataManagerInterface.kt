/*
 * Single access point that groups the network API, preferences, billing, local database and
 * device-id provider, plus one call that uploads stored view-tracking events and emits the
 * server's LYPSuccess reply.
 */
package com.telbetia.streaming.cast.data

import com.telbetia.streaming.cast.data.billing.BillingService
import com.telbetia.streaming.cast.data.database.DBInterface
import com.telbetia.streaming.cast.data.network.APIInterface
import com.telbetia.streaming.cast.data.network.model.LYPSuccess
import com.telbetia.streaming.cast.data.preference.PreferenceInterface
import com.telbetia.streaming.cast.utility.provider.device_id.DeviceIdProvider
import io.reactivex.Single

interface DataManagerInterface {
    val lypService: APIInterface
    val preference: PreferenceInterface
    val billingService: BillingService
    val localStorage  : DBInterface
    val deviceIdProvider : DeviceIdProvider
    fun submitViewTracking() : Single<LYPSuccess>
}
