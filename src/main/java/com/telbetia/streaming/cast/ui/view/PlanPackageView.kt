/*
 * Renders one purchasable plan package as a row with a poster and an auto-renew switch, and
 * forwards user actions to a PackageViewListener supplied by the caller. The package is held by
 * reference, so its isAutoRenewOn flag is read when the row resolves and written after the user
 * confirms a change. A switch toggle first goes through a confirmation dialog, and
 * checkBoxSelfClick tells a user tap apart from the programmatic click that undoes a cancelled
 * toggle.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.Switch

import androidx.cardview.widget.CardView

import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.purchase.content.ContentPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType
import com.telbetia.streaming.cast.ui.dialog.AutoRenewConfirmDialog
import com.telbetia.streaming.cast.utility.GlideApp
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.row_plan_package)
@NonReusable
class PlanPackageView(
    private var context: Context,
    pkg: PlanPackage,
    packageViewListener: PackageViewListener

) {
    private var name: String = ""
    private var posterUrl: String = ""

    private var planPackage: PlanPackage? = null
    private var contentPackage: ContentPackage? = null

    private var listener: PackageViewListener

    private var checkBoxSelfClick = true

    @View(R.id.iv_poster)
    private var imgPackagePoster: ImageView? = null

    @View(R.id.cv_poster)
    private var cvPoster: CardView? = null

    @View(R.id.switch_auto_renew)
    private var switchAutoRenew: Switch? = null

    init {
        this.planPackage = pkg

        this.name = pkg.name ?: ""
        this.posterUrl = pkg.image ?: ""
        this.listener = packageViewListener

    }

    @Resolve
    private fun onResolved() {

        GlideApp.with(context)
            .load(ServerSetting.imageRoot("https://cdn.provider.example/iptv/") + posterUrl)
            .fitCenter()
            .placeholder(R.drawable.placeholder_portrait)
            .into(imgPackagePoster!!)



        switchAutoRenew?.apply { isChecked = planPackage?.isAutoRenewOn ?: false }

        switchAutoRenew?.apply {
            // The switch is locked for a store product, and for a store subscription whose
            // auto-renew is off; for example, a store subscription with auto-renew on stays
            // clickable.
            isClickable = !(planPackage?.serviceType == ServiceType.PlayStoreProduct) &&
                    !((
                            (planPackage?.serviceType ?: null) == ServiceType.PlayStoreSubscription) &&
                            (planPackage?.isAutoRenewOn == false))
        }

    }

    @Click(R.id.cv_poster)
    private fun onPosterImage() {
        this.listener.showPackageDetail(this.planPackage!!)
    }

    /**
     * The poster tap and the buy button both lead to the same detail callback.
     */
    @Click(R.id.btn_buy)
    private fun onBuyPackage() {
        this.listener.showPackageDetail(this.planPackage!!)
    }

    @Click(R.id.tv_auto_renew_more_info)
    private fun onMoreInfo() {
        this.listener.showAutoRenewInfoDialog()
    }

    @Click(R.id.switch_auto_renew)
    private fun onAutoRenew() {
        // A user tap toggles the switch and flips the flag from true to false, so the dialog
        // opens. Closing the dialog calls performClick, which toggles the switch back and
        // re-enters here. That second call flips the flag from false to true and returns early.
        checkBoxSelfClick = !checkBoxSelfClick
        if (checkBoxSelfClick) return
        val dialog = AutoRenewConfirmDialog(context)
        dialog.whenClose {
            switchAutoRenew?.performClick()

        }
        dialog.whenConfirm {
            // Confirming resets the flag directly. The switch keeps the state the user tapped, and
            // that state is stored on the package and reported to the listener.
            checkBoxSelfClick = true

            val isChecked = switchAutoRenew?.isChecked?: false
            planPackage?.isAutoRenewOn = isChecked

            this.listener.onAutoRenewState(isChecked, this.planPackage!!)
        }
        dialog.show()
    }

    interface PackageViewListener {
        fun showPackageDetail(pkg: PlanPackage)
        fun showAutoRenewInfoDialog()
        fun onAutoRenewState(isChecked: Boolean, packageRow: PlanPackage)
    }
}
