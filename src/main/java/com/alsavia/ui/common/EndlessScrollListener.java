package com.alsavia.ui.common;

import android.widget.AbsListView;

/**
 * Implements a scroll listener used for "infinite" scrolling towards the end of a list
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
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

    public EndlessScrollListener(int visibleThreshold, int startPage) {
        this.mVisibleThreshold = visibleThreshold;
        this.mStartingPageIndex = startPage;
        this.mCurrentPage = this.mStartingPageIndex;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // If the total item count dropped below the previous count, assume the list is invalidated and reset back to the starting page index
        if (totalItemCount < this.mPreviousTotalItemCount) {
            this.mCurrentPage = this.mStartingPageIndex;
            this.mPreviousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.mLoading = true;
            }
        }
        // if it's still loading, we check to see if the dataset count has changed, if so we conclude it has finished loading, thus we update current page number and total item count.
        if (this.mLoading && (totalItemCount > this.mPreviousTotalItemCount)) {
            this.mLoading = false;
            this.mPreviousTotalItemCount = totalItemCount;
            this.mCurrentPage = this.mCurrentPage + 1;
        }
        // If it isn't currently loading, we check to see if we have breached the mVisibleThreshold at the end of the list.
        if (!this.mLoading && (firstVisibleItem + visibleItemCount + this.mVisibleThreshold) >= totalItemCount) {
            this.onLoadMore(this.mCurrentPage + 1, totalItemCount);
            this.mLoading = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Defines the process for actually loading more data based on page
     *
     * @param page – the page to load more data for
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
