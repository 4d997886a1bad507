/*
 * Presenter contract for the mode screen, adding no members beyond PresenterInterface.
 */
package com.telbetia.streaming.cast.ui.mode

import com.telbetia.streaming.cast.ui.base.PresenterInterface

interface ChooseModePresenterInterface<V : ChooseModeView> : PresenterInterface<V>
