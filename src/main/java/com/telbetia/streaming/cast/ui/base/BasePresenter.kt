/*
 * Keeps the attached view and exposes the network service, database and preferences. Each of these
 * is read through DataManagerInterface on every access. @UnsafeVariance lets the covariant V be
 * used as a parameter type and as a var type.
 */
package com.telbetia.streaming.cast.ui.base

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.DBInterface
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2
import com.telbetia.streaming.cast.data.preference.PreferenceInterface
import javax.inject.Inject

open class BasePresenter<out V : ViewInterface> @Inject constructor(val dataManagerInterface: DataManagerInterface) : PresenterInterface<V> {

    /**
     * Null until onAttach; this class never clears it.
     */
    var baseView : @UnsafeVariance V? = null
        private set

    override fun onAttach(baseView: @UnsafeVariance V) {
        this.baseView = baseView
    }

    /**
     * Not cached: every read calls serviceV2() again.
     */
    override val apiServiceV2: LYPServiceV2
        get() = dataManagerInterface.lypService.serviceV2()

    override val localStorage: DBInterface
        get() = dataManagerInterface.localStorage

    override val preferenceInterface: PreferenceInterface
        get() = dataManagerInterface.preference

}
