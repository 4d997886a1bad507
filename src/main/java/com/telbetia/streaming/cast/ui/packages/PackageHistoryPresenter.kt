/*
 * Fetches the user's purchase history for one filter at a time and reports it to the attached
 * view. Attaching a view starts the ACTIVE fetch at once, and the view then asks for PAST. Each
 * request shows loading on subscribe and hides it when a result or error arrives. An error is
 * reported as an empty list for that filter, so the view treats a failure like having no packages.
 */
package com.telbetia.streaming.cast.ui.packages

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.extensions.bothThread
import javax.inject.Inject

class PackageHistoryPresenter<V : PackageHistoryView> @Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface),PackageHistoryPresenterInterface<V> {

    /**
     * The user is read from preferences on every request.
     */
    private val user get() = preferenceInterface.user

    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        getPackageHistoryList(PackageHistoryFilter.ACTIVE)
    }

    override fun getPackageHistoryList(filter : PackageHistoryFilter) {
        apiServiceV2.getSubscribeHistory(user, filter.name)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.run {
                    hideLoading()
                    // The filter is passed back so the view knows which section the list belongs
                    // to.
                    onPackageHistoryReceived(filter, it.data)
                }
            },{
                baseView?.run {
                    hideLoading()
                    onPackageHistoryReceived(filter,emptyList())
                }
            }).isDisposed
    }
}
