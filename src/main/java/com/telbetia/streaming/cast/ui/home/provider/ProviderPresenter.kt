/*
 * Fetches providers and the watch-later total and forwards them to the view, replacing failures
 * with an empty list or zero. Attaching a view starts the provider request immediately.
 */
package com.telbetia.streaming.cast.ui.home.provider

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.extensions.bothThread

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class ProviderPresenter<V : ProviderView> @Inject constructor(
    dataManagerInterface: DataManagerInterface
) : BasePresenter<V>(dataManagerInterface), ProviderPresenterInterface<V> {
   /**
    * Read once at construction, so a later change in preferences reaches getWatchLaterCount only
    * if this field is reassigned.
    */
   internal var user: String = preferenceInterface.user
    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        getProviderList()
    }

    override fun getProviderList() {
        val disposable: Disposable =
             apiServiceV2.getProvidersV2.bothThread().subscribe(
                Consumer { t ->
                    baseView?.onDataReceived(t.data.toMutableList())
                }, Consumer {
                    // An empty list on error makes the fragment mark no more to load instead of
                    // staying in its loading state.
                    baseView?.onDataReceived(mutableListOf())
                }
            )
        disposable.isDisposed
    }


    override fun getWatchLaterCount() {
        val disposable: Disposable =
            apiServiceV2.getWatchLater(user).bothThread().subscribe(
                Consumer { t ->
                    baseView?.getWatchLaterCount(t.total)
                }, Consumer {
                    baseView?.getWatchLaterCount(0)
                }
            )
        disposable.isDisposed
    }
}
