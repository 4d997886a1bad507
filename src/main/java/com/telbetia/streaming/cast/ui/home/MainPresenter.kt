/*
 * Main screen presenter with no members of its own. All behaviour comes from BasePresenter, which
 * is built with the injected data manager.
 */
package com.telbetia.streaming.cast.ui.home

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import javax.inject.Inject

class MainPresenter<V : MainView> @Inject constructor(dataManagerInterface: DataManagerInterface) : BasePresenter<V>(dataManagerInterface), MainPresenterInterface<V> {

}
