/*
 * Contract shared by presenters: attaching a view, plus access to the network, database and
 * preference sources.
 */
package com.telbetia.streaming.cast.ui.base

import com.telbetia.streaming.cast.data.database.DBInterface
import com.telbetia.streaming.cast.data.network.lyp.LYPServiceV2
import com.telbetia.streaming.cast.data.preference.PreferenceInterface

interface PresenterInterface<out V : ViewInterface> {

    fun onAttach(baseView : @UnsafeVariance V)

    val apiServiceV2: LYPServiceV2

    val localStorage: DBInterface

    val preferenceInterface: PreferenceInterface
}
