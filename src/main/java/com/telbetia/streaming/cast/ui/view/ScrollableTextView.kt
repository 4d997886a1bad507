/*
 * A text view whose text scrolls inside its bounds, through a ScrollingMovementMethod set when it
 * is constructed.
 */
package com.telbetia.streaming.cast.ui.view

import android.content.Context
import android.text.method.ScrollingMovementMethod

import androidx.appcompat.widget.AppCompatTextView

class ScrollableTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        movementMethod = ScrollingMovementMethod()
    }
}
