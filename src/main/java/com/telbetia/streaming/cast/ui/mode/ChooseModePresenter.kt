/*
 * Mode-screen presenter that adds nothing of its own, inheriting everything from BasePresenter
 * built on the injected DataManagerInterface.
 */
package com.telbetia.streaming.cast.ui.mode

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.ui.base.BasePresenter
import javax.inject.Inject

class ChooseModePresenter<V : ChooseModeView> @Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface), ChooseModePresenterInterface<V>
