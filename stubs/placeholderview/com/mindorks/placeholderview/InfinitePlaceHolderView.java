/*
 * Stand-in for the PlaceHolderView library (com.mindorks.placeholderview), written from this
 * app's own calls because no Maven registry serves that library.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link PlaceHolderView} that asks for more rows when the user reaches the end of the list.
 * <p>
 * The load-more resolver is a row object (with a Layout) that has a
 * {@link com.mindorks.placeholderview.annotations.infinite.LoadMore} method. When the app's last
 * row becomes visible while more rows are expected and no load is running, the resolver is shown
 * as the last row (the loading indicator) and its LoadMore method is called once. The app then
 * adds the new rows (they go above the loading row) and calls {@link #loadingDone()}, which
 * removes the loading row and allows the next load, or {@link #noMoreToLoad()}, which removes it
 * and stops loading for good (until a new resolver is set).
 * <p>
 * The end is checked after every scroll and after every layout that changes the visible rows
 * (RecyclerView reports those as a scroll by 0), after a resolver is set and after each
 * loadingDone(), so a list that does not fill the screen keeps loading until it does. The check
 * runs in a posted task, never inside RecyclerView's scroll or layout pass, because adding rows
 * there is not allowed.
 */
public class InfinitePlaceHolderView extends PlaceHolderView {

    private Object loadMoreResolver;
    private boolean loading;
    private boolean noMore;
    private boolean checkPosted;

    public InfinitePlaceHolderView(Context context) {
        super(context);
        init();
    }

    public InfinitePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfinitePlaceHolderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scheduleCheck();
            }
        });
    }

    /**
     * Sets the row object whose LoadMore method is called at the end of the list, and starts
     * expecting more rows (a loading row that is showing is removed first).
     */
    public void setLoadMoreResolver(Object resolver) {
        hideFooter();
        loadMoreResolver = resolver;
        loading = false;
        noMore = false;
        scheduleCheck();
    }

    /** Ends the running load: removes the loading row and allows the next load. */
    public void loadingDone() {
        loading = false;
        hideFooter();
        scheduleCheck();
    }

    /** Removes the loading row and asks for no more rows. */
    public void noMoreToLoad() {
        noMore = true;
        loading = false;
        hideFooter();
    }

    /**
     * In a grid the loading row spans the whole width; other positions keep the span sizes of the
     * grid's own lookup.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterPosition(position) ? grid.getSpanCount() : own.getSpanSize(position);
                }
            });
        }
        super.setLayoutManager(layout);
    }

    private void scheduleCheck() {
        if (checkPosted || loadMoreResolver == null || loading || noMore) {
            return;
        }
        checkPosted = true;
        post(this::checkLoadMore);
    }

    private void checkLoadMore() {
        checkPosted = false;
        // A list taken off the screen (its fragment's view destroyed) is no longer scrolled.
        if (!isAttachedToWindow() || loadMoreResolver == null || loading || noMore || rowCount() == 0) {
            return;
        }
        if (lastVisiblePosition() < rowCount() - 1) {
            return;
        }
        loading = true;
        Object resolver = loadMoreResolver;
        showFooter(resolver);
        callLoadMore(resolver);
    }

    private int lastVisiblePosition() {
        LayoutManager layout = getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        }
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            last = Math.max(last, getChildAdapterPosition(child));
        }
        return last;
    }
}
