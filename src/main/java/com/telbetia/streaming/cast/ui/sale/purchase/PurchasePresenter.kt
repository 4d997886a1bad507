/*
 * Drives the purchase screen. It loads plan packages for the stored account type, subscribes the
 * user to packages, toggles auto-renew and reports Play billing purchases to the backend. Each
 * server call runs through bothThread and reports to the attached view through safe calls, since
 * the view may be null. Package loads always end by refreshing the auto-renew list, and so does a
 * successful in-app purchase. The billing service holds the chosen plan package, so setPlanPackage
 * must run before subscribeWithIAP.
 */
package com.telbetia.streaming.cast.ui.sale.purchase

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.android.billingclient.api.Purchase
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.network.model.purchase.plan.PlanPackage
import com.telbetia.streaming.cast.data.network.model.purchase.plan.ServiceType
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.ui.dialog.ResponseDialog
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread
import javax.inject.Inject
import retrofit2.HttpException

class PurchasePresenter<V : PurchaseView> @Inject constructor(dataManagerInterface: DataManagerInterface) : BasePresenter<V>(dataManagerInterface),
    PurchasePresenterInterface<V> {

    /**
     * This is a getter, not a stored value, so the user id is read from preferences on every call
     * and each request uses whoever is signed in at that moment.
     */
    private val uid
        get() = preferenceInterface.user

    override fun getAccountType() : String {
        return preferenceInterface.accountType
    }

    /**
     * Shows loading on subscribe and hands each plan in the response to the view one call at a
     * time. On success it hides loading and then loads the auto-renew list. On error it only hides
     * loading and skips that refresh.
     */
    override fun getPlanPackages() {
        apiServiceV2.getPlanPackages(getAccountType())
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({ response ->
                response.data.forEach {
                    baseView?.onPlanPackagesReceived(it)
                }
                baseView?.hideLoading()
                getAutoRenewPackages()
            }, { it ->
                baseView?.hideLoading()
            })
    }

    /**
     * Same flow as getPlanPackages, but for the packages offered for one content id.
     */
    override fun getContentPackageList(contentId: Int) {
        apiServiceV2.getContentPackages(contentId, getAccountType())
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({ response ->
                response.data.forEach {
                    baseView?.onPlanPackagesReceived(it)
                }
                baseView?.hideLoading()
                getAutoRenewPackages()
            }, { it ->
                baseView?.hideLoading()
            })
    }

    /**
     * Same flow again, for the packages tied to a channel id.
     */
    override fun getChannelPackageList(contentId: Int) {
        apiServiceV2.getChannelPackages(contentId, getAccountType())
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({ response ->
                response.data.forEach {
                    baseView?.onPlanPackagesReceived(it)
                }
                baseView?.hideLoading()
                getAutoRenewPackages()
            }, { it ->
                baseView?.hideLoading()
            })
    }

    /**
     * When isPostpaid30day is true, both outcomes are silent and the view gets no auto-renew
     * success or failure callback.
     */
    override fun setAutoRenewOn(packageId: String, isPostpaid30day : Boolean) {
        apiServiceV2.setAutoRenewOn(uid, packageId)
            .bothThread()
            .subscribe({
                if(!isPostpaid30day)
                    baseView?.onAutoRenewUpdateSuccess(it.data)
            }, {
                if(!isPostpaid30day)
                    baseView?.onAutoRenewUpdateFail(StringFormatUtility.getErrorResponse(it))
            })
    }

    override fun setAutoRenewOff(packageId: String, isPostpaid30day : Boolean) {
        // Unlike the on call, turning auto-renew off also sends the account type.
        apiServiceV2.setAutoRenewOff(uid,packageId, getAccountType())
            .bothThread()
            .subscribe({
                if(!isPostpaid30day)
                    baseView?.onAutoRenewUpdateSuccess(it.data)
            }, {
                if(!isPostpaid30day)
                    baseView?.onAutoRenewUpdateFail(StringFormatUtility.getErrorResponse(it))
            })
    }

    /**
     * On error the view still receives a list, an empty one, so it is never left waiting for
     * auto-renew data. Loading is hidden on both paths.
     */
    override fun getAutoRenewPackages() {
        apiServiceV2.getAutoRenew(uid)
            .bothThread()
            .subscribe({ response ->
                baseView?.onAutoRenewListReceived(response.data)
                baseView?.hideLoading()
            }, {
                baseView?.onAutoRenewListReceived(listOf())
                baseView?.hideLoading()
            })
    }

    override fun subscribePackage(packageId: String, auto: Boolean) {
        apiServiceV2.subscribePackage(uid, packageId)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.hideLoading()
                // With auto set, the true flag is passed on as isPostpaid30day. The follow-up
                // auto-renew call therefore updates the server but never reports back to the view.
                if (auto) {
                    baseView?.onSubscribePackageSuccess(it.data)
                    setAutoRenewOn(packageId,auto)
                } else {
                    baseView?.onSubscribePackageSuccess(it.data)
                }
            }, {
                baseView?.hideLoading()
                baseView?.onSubscribePackageFail(StringFormatUtility.getErrorResponse(it))
            })
    }

    override fun buySku(activity: Activity, sku: String) {
        dataManagerInterface.billingService.purchaseSku(activity, sku)
    }

    override fun consume(sku: String) {
        dataManagerInterface.billingService.consumeSku(sku)
    }

    /**
     * The billing flow becomes LiveData, so it is collected while the LiveData has active
     * observers.
     */
    override fun canPurchase(sku: String, serviceType: ServiceType): LiveData<Boolean> {
        return dataManagerInterface.billingService.canPurchaseSku(sku, serviceType).asLiveData()
    }

    override fun purchaseConsumed(): LiveData<Purchase> {
        return dataManagerInterface.billingService.purchaseConsumedFlow().asLiveData()
    }

    override fun syncSKUs(sku: String, serviceType: ServiceType) {
        dataManagerInterface.billingService.syncSku(sku, serviceType)
    }

    override fun subscribeWithIAP(packageName: String, purchaseToken: String) {

        // The plan package comes from the billing service, where setPlanPackage stored it. If none
        // is set, both ids fall back to empty strings and the request is still sent.
        val packageId = dataManagerInterface.billingService.planPackage?.packageId ?: ""
        val sku = dataManagerInterface.billingService.planPackage?.iapProductId ?: ""
        val productId : String = sku

        dataManagerInterface.lypService.serviceV2().subscribeWithIAP(uid, packageId, packageName, sku, purchaseToken)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                // consume runs on both success and error, so the billing service is asked to
                // consume the sku whatever the backend answers.
                consume(productId)
                baseView?.showResponseDialog(
                    it.data,
                    ResponseDialog.Status.SUCCESS
                )
                baseView?.hideLoading()
                getAutoRenewPackages()
            }, {
                consume(productId)
                // An HTTP error carries a server message to show in the dialog. Any other failure,
                // such as a network error, goes to retrySubscriptionFailed instead.
                if(it is HttpException) {
                    baseView?.showResponseDialog(StringFormatUtility.getErrorResponse(it))
                }else{
                    baseView?.retrySubscriptionFailed()
                }
                baseView?.hideLoading()
            })
    }

    /**
     * The package is stored on the shared billing service rather than in the presenter, and
     * subscribeWithIAP reads it back from there.
     */
    override fun setPlanPackage(planPackage: PlanPackage) {
        dataManagerInterface.billingService.planPackage = planPackage
    }
}
