/*
 * Declares a non-recycled row that has only the row_divider layout, with no bound views or
 * handlers.
 */
package com.telbetia.streaming.cast.ui.view

import com.telbetia.streaming.cast.R
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable

@Layout(R.layout.row_divider)
@NonReusable
class DividerView
