/*
 * Tracks, across onScroll callbacks, the item count at the last completed load and whether a load
 * is pending. It calls onLoadMore when the user nears the end. Subclasses only implement
 * onLoadMore. The list's item count must grow when the page arrives, because a larger count is
 * what marks the load as finished.
 */
package com.alsavia.ui.common;

import android.widget.AbsListView;

/**
 * Implements a scroll listener used for "infinite" scrolling towards the end of a list: once fewer
 * than visibleThreshold items are left below the visible ones, onLoadMore asks for the next page.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position before loading more.
    private int mVisibleThreshold;
    // The current offset index of data you have loaded
    private int mCurrentPage;
    // The total number of items in the dataset after the last load
    private int mPreviousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean mLoading = true;
    // Sets the starting page index
    private int mStartingPageIndex;

    public EndlessScrollListener(int visibleThreshold) {
        this(visibleThreshold, 0);
    }

    /**
     * mLoading starts true and the previous count starts at 0. The first onScroll that sees items
     * therefore counts as a completed load and moves the page past startPage.
     */
    public EndlessScrollListener(int visibleThreshold, int startPage) {
        this.mVisibleThreshold = visibleThreshold;
        this.mStartingPageIndex = startPage;
        this.mCurrentPage = startPage;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A shrinking count means the data was replaced, so paging restarts from the starting index.
        if (totalItemCount < this.mPreviousTotalItemCount) {
            this.mCurrentPage = this.mStartingPageIndex;
            this.mPreviousTotalItemCount = totalItemCount;
            // With an emptied list the listener waits for items to arrive before it can ask for
            // more.
            if (totalItemCount == 0) {
                this.mLoading = true;
            }
        }
        // A grown count means the last load has finished.
        if (this.mLoading && (totalItemCount > this.mPreviousTotalItemCount)) {
            this.mLoading = false;
            this.mPreviousTotalItemCount = totalItemCount;
            // Example: start page 0 and a first callback with 20 items sets the page to 1.
            this.mCurrentPage = this.mCurrentPage + 1;
        }
        // Example: threshold 5, first visible 12, 4 visible, 20 total gives 12+4+5 = 21 >= 20.
        // After the first load the page is 1, so onLoadMore(2, 20) is called.
        if (!this.mLoading && (firstVisibleItem + visibleItemCount + this.mVisibleThreshold) >= totalItemCount) {
            this.onLoadMore(this.mCurrentPage + 1, totalItemCount);
            // Set after the call, so no further onLoadMore fires until the item count grows.
            this.mLoading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Defines the process for actually loading more data based on page
     *
     * @param page the page to load more data for
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
