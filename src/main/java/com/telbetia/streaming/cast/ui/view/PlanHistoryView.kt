/*
 * Shows one purchase record as a list row, writing the package name and a formatted expiry time
 * into the injected labels when the list resolves the row.
 */
package com.telbetia.streaming.cast.ui.view

import android.widget.TextView

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.PurchaseHistoryData
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.layout_plan_history_view)
@NonReusable
class PlanHistoryView(private val subscription: PurchaseHistoryData) {

    @View(R.id.txv_plan_name)
    private var txvPlanName: TextView? = null

    @View(R.id.txv_expire_date)
    private var txvExpireDate: TextView? = null

    @Resolve
    private fun onResolved() {

        txvPlanName?.text = subscription.packageName

        // The raw expiredAt value goes through StringFormatUtility, so the display format of the
        // expiry is decided there.
        txvExpireDate?.text = StringFormatUtility.formattedPlanExpiredTime(subscription.expiredAt)

    }
}
