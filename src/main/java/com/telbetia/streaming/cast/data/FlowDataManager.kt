/*
 * Dagger singleton that implements DataManagerInterface by holding the injected services and
 * chaining two of them for view tracking: it reads view-track rows from the local database and
 * posts them all in one request.
 */
package com.telbetia.streaming.cast.data

import com.telbetia.streaming.cast.data.billing.BillingService
import com.telbetia.streaming.cast.data.database.DBInterface
import com.telbetia.streaming.cast.data.network.APIInterface
import com.telbetia.streaming.cast.data.network.model.LYPSuccess
import com.telbetia.streaming.cast.data.network.model.ViewTrackEvent
import com.telbetia.streaming.cast.data.preference.PreferenceInterface
import com.telbetia.streaming.cast.utility.provider.device_id.DeviceIdProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FlowDataManager @Inject constructor( override val lypService: APIInterface,
                                           override val localStorage: DBInterface,
                                           override val preference: PreferenceInterface,
                                           override val billingService: BillingService,
                                           override val deviceIdProvider: DeviceIdProvider) : DataManagerInterface{

    override fun submitViewTracking() : Single<LYPSuccess>{
     // flatMap turns the query result into the upload call, so nothing runs until the Single is
     // subscribed, an error in either step ends it with that error, and rows are sent as the user
     // stored in preferences.
     return localStorage.database().viewTrackDAO().findByStatus(true).flatMap {  viewTrack ->
            val event = ViewTrackEvent()
            event.events = viewTrack.toMutableList()
           lypService.serviceV2().submitVideoViewTrack(preference.user,event)
     }
    }

}
