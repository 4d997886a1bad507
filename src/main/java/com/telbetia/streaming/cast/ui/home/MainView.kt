/*
 * View contract for the main screen, adding nothing to ViewInterface.
 */
package com.telbetia.streaming.cast.ui.home

import com.telbetia.streaming.cast.ui.base.ViewInterface

interface MainView : ViewInterface {

}
