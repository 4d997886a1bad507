/*
 * Shows one purchase-history row with the package name and its expiry time, formatted by
 * StringFormatUtility when PlaceholderView resolves the row.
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
import java.text.ParseException

@Layout(R.layout.layout_expire_plan_history_view)
@NonReusable
class ExpirePlanHistoryView(private val subscription: PurchaseHistoryData) {

    @View(R.id.txv_plan_name)
    private var txvPlanName: TextView? = null

    @View(R.id.txv_expire_date)
    private var txvExpireDate: TextView? = null

    @Resolve
    @Throws(ParseException::class)
    private fun onResolved() {
        this.txvPlanName?.text = subscription.packageName
        // The formatter may throw ParseException, which onResolved declares instead of catching.
        this.txvExpireDate?.text = StringFormatUtility.formattedPlanExpiredTime(subscription.expiredAt)
    }
}
