/*
 * Shows one plan as a titled horizontal list with one PlanPackageView row per package, and every
 * row shares the same listener. When the list resolves this view, it configures the inner
 * PlaceHolderView and then rebuilds the rows. updateAutoRenewState later changes a package's flag
 * in place and refreshes the inner list.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.model.purchase.plan.Plan
import com.telbetia.streaming.cast.ui.view.PlanPackageView.PackageViewListener
import com.mindorks.placeholderview.PlaceHolderView
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.layout_plan_package)
@NonReusable
class PlanView(
    private val context: Context,
    plan: Plan,
    listener: PackageViewListener

) {
    private var plan: Plan? = null

    @View(R.id.phl_packages)
    internal var phlPackages: PlaceHolderView? = null

    @View(R.id.tv_title)
    internal var tvTitle: TextView? = null

    private var listener: PackageViewListener
    private var views: MutableList<PlanPackageView> = arrayListOf()

    init {

        this.plan = plan
        this.listener = listener
    }


    @Resolve
    fun onResolved() {

        // Without the injected inner list there is nothing to configure or fill, so resolving
        // stops here.
        phlPackages ?: return
        phlPackages
            ?.builder
            ?.setHasFixedSize(false)
            ?.setItemViewCacheSize(20)
            ?.setLayoutManager(
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )

        tvTitle?.text = plan?.name

        // Clearing first keeps a repeated resolve from adding every package row a second time.
        views.clear()
        phlPackages?.removeAllViews()
        plan?.packages?.forEach {
            val v = PlanPackageView(context, it, listener)
            phlPackages?.addView(v)
            views.add(v)

        }
    }

    /**
     * Packages are matched by packageId. The rows hold these same PlanPackage objects, so the new
     * flag is what they read when they are resolved again.
     */
    fun updateAutoRenewState(isChecked: Boolean, pkgId: String) {
        plan?.packages?.forEach {
            if (it.packageId == pkgId) {
                it.isAutoRenewOn = isChecked
            }
            phlPackages?.refresh()
        }
    }


}
