/*
 * Shows the plan packages a user can buy and sends a chosen package to Play billing, a direct
 * server subscription, or a notice dialog. After injection and presenter attach, setUp reads the
 * "from" extra to ask the presenter for channel, content or account-wide packages. The presenter
 * answers through onPlanPackagesReceived, which adds one PlanView per plan and syncs Play Store
 * SKUs. Tapping a package stores it in planPackage and opens an info dialog whose buy buttons call
 * check. A consumed Play purchase arrives through the observer and its token is sent to the
 * server. Auto-renew toggles go to the presenter, and every PlanView is redrawn against
 * currentPackageId.
 */
package com.telbetia.streaming.cast.ui.sale.purchase

import android.os.Bundle
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.network.model.purchase.auto.renew.AutoRenewPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.Plan
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType
import com.telbetia.streaming.cast.databinding.ActivityPurchaseBinding
import com.telbetia.streaming.cast.ui.base.BaseActivity
import com.telbetia.streaming.cast.ui.dialog.AutoPackInfoDialog
import com.telbetia.streaming.cast.ui.dialog.AutoRenewInfoDialog
import com.telbetia.streaming.cast.ui.dialog.PackageInfoDialog
import com.telbetia.streaming.cast.ui.dialog.PkgPurchaseRespDialog
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.ui.view.PlanPackageView
import com.telbetia.streaming.cast.ui.view.PlanView
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.mindorks.placeholderview.PlaceHolderView
import timber.log.Timber
import javax.inject.Inject

class PurchaseActivity : BaseActivity(), PurchaseView, PlanPackageView.PackageViewListener {
    private lateinit var binding: ActivityPurchaseBinding

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * These values are matched against the "from" intent extra in extractIntent.
     */
    companion object {
        const val FROM_CHANNEL = "from_channel"
        const val FROM_CONTENT = "from_content"
        const val FROM_ACCOUNT = "from_account"
    }

    @Inject
    lateinit var presenter: PurchasePresenterInterface<PurchaseView>
    /**
     * Holds the package last opened in showPackageDetail, whose name the success dialog reads.
     */
    private var planPackage: PlanPackage? = null

    /**
     * Holds the last consumed Play purchase so that retrySubscriptionFailed can resend its token.
     */
    private var purchase: Purchase? = null

    /**
     * Both ids stay -1 unless the matching launch source supplies them.
     */
    private var contentId = -1
    private var channelId = -1
    /**
     * Holds the package id whose auto-renew state every PlanView is told to show.
     */
    private var currentPackageId = ""
    private val views: MutableList<PlanView> = mutableListOf()
    /**
     * Starts true and is changed only by the canPurchase observer registered in check.
     */
    private var canPurchase: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection and attach must come before setUp, because extractIntent calls the presenter
        // straight away.
        activityComponent.inject(this)
        presenter.onAttach(this)

        setUp()
    }

    override fun setUp() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_background_white)
        title = getString(R.string.label_buy_star_plan)

        extractIntent()
        setupObserver()
        FirebaseHelper.firebaseLogEvent(FirebaseAnalytics.getInstance(this), "purchase")
    }

    private fun setupObserver() {
        // The presenter emits a purchase once it has been consumed, and its token is then
        // registered with the server.
        presenter.purchaseConsumed().observe(this, object : Observer<Purchase> {
            override fun onChanged(purchase: Purchase) {
                this@PurchaseActivity.purchase = purchase
                presenter.subscribeWithIAP(applicationInfo.packageName, purchase.purchaseToken)
                FirebaseHelper.firebaseLogEvent(
                    FirebaseAnalytics.getInstance(this@PurchaseActivity),
                    "in_app_purchase"
                )
            }
        })
    }

    private fun extractIntent() {
        // A missing extra counts as an account launch, so all plan packages are loaded; any other
        // unknown value matches no branch and requests nothing.
        val from = intent.getStringExtra("from") ?: FROM_ACCOUNT
        Timber.d("extractIntent:  $from")
        when (from) {
            FROM_CHANNEL -> {
                channelId = intent.getIntExtra("channel_id", -1)
                presenter.getChannelPackageList(channelId)
            }
            FROM_CONTENT -> {
                contentId = intent.getIntExtra("content_id", -1)
                presenter.getContentPackageList(contentId)
            }
            FROM_ACCOUNT -> {
                presenter.getPlanPackages()
            }
        }
    }

    /**
     * This runs the back action first and then returns the default up-navigation result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onPlanPackagesReceived(plan: Plan) {
        PlanView(this, plan, this).apply {
            findViewById<PlaceHolderView>(R.id.phl_plan_packages).addView(this)
            views.add(this)
        }

        // Only Play Store subscriptions and products have SKUs to sync, and each one is synced by
        // its iapProductId.
        plan.packages.forEach { packageItem: PlanPackage ->
                if (packageItem.serviceType == ServiceType.PlayStoreSubscription || packageItem.serviceType == ServiceType.PlayStoreProduct) {
                    presenter.syncSKUs(packageItem.iapProductId, packageItem.serviceType)
                }

        }
    }

    override fun onAutoRenewListReceived(packages: List<AutoRenewPackage>) {
       // Each package overwrites currentPackageId and redraws every view, so the last package in
       // the list wins. For packages A then B, the views end up showing B as on.
       packages.forEach { packageItem: AutoRenewPackage ->
            currentPackageId = packageItem.packageId ?: ""
           views.forEach {
               it.updateAutoRenewState(true, currentPackageId)
           }

        }

        // An empty list switches every view's auto-renew state off.
        if (packages.isEmpty()) {
            views.forEach {
                it.updateAutoRenewState(false, "")
            }
        }
    }

    override fun onAutoRenewState(isChecked: Boolean, planPackage: PlanPackage) {
        val packageId = planPackage.packageId
        // A package with no id is ignored, so no presenter call is made and no view changes.
        packageId?.let {
            when {
                // Both calls pass isPostpaid30day = false; only the chosen method tells the presenter
                // whether renewal is turned on or off.
                isChecked -> presenter.setAutoRenewOn(packageId = packageId, isPostpaid30day = false)
                else -> presenter.setAutoRenewOff(packageId = packageId, isPostpaid30day = false)
            }

            currentPackageId = packageId
            views.forEach {
                it.updateAutoRenewState(isChecked, currentPackageId)
            }
        }
    }

    override fun showAutoRenewInfoDialog() {
        AutoRenewInfoDialog(this).show()
    }

    override fun showPackageDetail(planPackage: PlanPackage) {
        this@PurchaseActivity.planPackage = planPackage
        // A 30-day package on an account type containing "postpaid" gets the dialog with a
        // buy-with-auto-renew option. A 7-day package, or any non-postpaid account, gets the plain
        // dialog instead.
        if (planPackage.expiryInDays == 30 && presenter.getAccountType().contains("postpaid")) {
            AutoPackInfoDialog(this).apply {
                setDescription(planPackage.description ?: "")
                setPoster(ServerSetting.imageRoot("https://cdn.example/iptv/") + planPackage.landscapeImage)
                whenBuyWithAutoClick {
                    check(planPackage, true)
                }

                whenBuyClick {
                    check(planPackage, false)
                }
                show()
            }

        } else {
            PackageInfoDialog(this).apply {
                setDescription(planPackage.description ?: "")
                setPoster(ServerSetting.imageRoot("https://cdn.example/iptv/") + planPackage.landscapeImage)
                whenBuyClick {
                    check(planPackage, false)
                }
                show()
            }
        }
    }

    /**
     * Picks the purchase route. Play Store packages go through Play billing. Foreign packages and
     * "USER_MC" accounts get a notice. Every other package is subscribed on the server with the
     * auto flag from the dialog.
     */
    fun check(
        planPackage: PlanPackage,
        auto: Boolean
    ) {
        if (planPackage.serviceType == ServiceType.PlayStoreSubscription || planPackage.serviceType == ServiceType.PlayStoreProduct) {
            // Google Play billing is only available in the ".cast" build
            if (applicationInfo.packageName.endsWith(".cast")) {
                presenter.setPlanPackage(planPackage)
                // The observer updates canPurchase for this package's SKU and service type, and
                // the value is read just below.
                presenter.canPurchase(planPackage.iapProductId, planPackage.serviceType)
                    .observe(this,
                        object :
                            Observer<Boolean> {
                            override fun onChanged(t: Boolean) {
                                canPurchase = t
                            }
                        })

                if (canPurchase)
                    presenter.buySku(this, planPackage.iapProductId)
                else
                    showResponseDialog("Please Try Again!")

                presenter.canPurchase(planPackage.iapProductId, planPackage.serviceType)
                    .removeObservers(this)
            } else {
                showResponseDialog(getString(R.string.request_to_download_playstore_version))
            }
        } else {
            // Foreign packages cannot be bought here, so only a notice is shown.
            if (planPackage.serviceType == ServiceType.Foreign) {
                showResponseDialog(getString(R.string.foregin_pack))
            } else {
                if (presenter.getAccountType().contains("USER_MC")) {
                    showResponseDialog(getString(R.string.notice_message_of_purchase_pack))
                } else
                    presenter.subscribePackage(
                        planPackage.packageId ?: "",
                        auto = auto
                    )
            }
        }
    }

    override fun onSubscribePackageSuccess(message: String) {
        PkgPurchaseRespDialog(this).apply {
            setStatus(true)
            // This depends on showPackageDetail having set planPackage before the purchase.
            setSuccessDescription(planPackage?.name!!)
            show()
        }
    }

    override fun onSubscribePackageFail(message: String) {
        PkgPurchaseRespDialog(this).apply {
            setStatus(false)
            setFailDescription(message)
            show()
        }
    }

    /**
     * Both outcomes fetch the auto-renew list again, whose result goes through
     * onAutoRenewListReceived.
     */
    override fun onAutoRenewUpdateSuccess(message: String) {
        showResponseDialog(message, ResponseDialog.Status.SUCCESS)
        presenter.getAutoRenewPackages()
    }

    override fun onAutoRenewUpdateFail(message: String) {
        showResponseDialog(message)
        presenter.getAutoRenewPackages()
    }

    /**
     * On OK, the stored purchase token is sent again. If no purchase was stored, an empty token is
     * sent.
     */
    override fun retrySubscriptionFailed() {
        showResponseDialog(
            "Unable to send data to server. Please try again",
            onOkClick = {
                presenter.subscribeWithIAP(applicationInfo.packageName, purchase?.purchaseToken?:"")
            }
        )
    }

}
