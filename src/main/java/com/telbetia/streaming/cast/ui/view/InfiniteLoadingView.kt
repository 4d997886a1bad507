/*
 * When the list library fires its LoadMore hook on this row, the row forwards it to the callback
 * given at construction.
 */
package com.telbetia.streaming.cast.ui.view

import com.telbetia.streaming.cast.R
import com.mindorks.placeholderview.annotations.Layout
import com.mindorks.placeholderview.annotations.infinite.LoadMore

/**
 * Loading more view (for Lazy Loading).
 */

@Layout(R.layout.row_load_more)
class InfiniteLoadingView(private val callback: InfiniteViewListener) {

    interface InfiniteViewListener {
        fun onLoadMore()
    }

    @LoadMore
    private fun onLoadMore() {
        callback.onLoadMore()

    }
}
