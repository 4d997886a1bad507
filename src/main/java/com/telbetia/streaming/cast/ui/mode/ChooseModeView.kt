/*
 * View contract for the mode screen; it declares nothing beyond ViewInterface.
 */
package com.telbetia.streaming.cast.ui.mode

import com.telbetia.streaming.cast.ui.base.ViewInterface

interface ChooseModeView : ViewInterface
