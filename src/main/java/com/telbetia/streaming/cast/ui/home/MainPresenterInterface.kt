/*
 * Presenter contract for the main screen, adding nothing to PresenterInterface.
 */
package com.telbetia.streaming.cast.ui.home

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface MainPresenterInterface<V : MainView> : PresenterInterface<V>
