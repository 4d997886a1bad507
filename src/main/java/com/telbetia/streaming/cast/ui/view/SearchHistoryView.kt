/*
 * Shows one past search query as a row and reports a tap on it to an OnItemClickListener, which
 * receives the query string.
 */
package com.telbetia.streaming.cast.ui.view

import android.widget.TextView

import com.telbetia.streaming.cast.R
import com.mindorks.placeholderview.annotations.Click
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.NonReusable
import com.mindorks.placeholderview.annotations.Resolve
import com.mindorks.placeholderview.annotations.View

@Layout(R.layout.row_search_history)
@NonReusable
class SearchHistoryView(
    private val value: String,
    private val listener: OnItemClickListener
) {

    interface OnItemClickListener {
        fun onSearchHistoryItemClick(query: String)
    }


    @View(R.id.txv_content)
    private var txvContent: TextView? = null

    @Resolve
    private fun onResolved() {
        txvContent?.text = value

    }

    @Click(R.id.txv_content)
    private fun onClick() {
        // Reads the label rather than value; the two match because resolve wrote value there. If
        // the label was not injected, toString on the null gives the string "null".
        listener.onSearchHistoryItemClick(txvContent?.text.toString())
    }
}
