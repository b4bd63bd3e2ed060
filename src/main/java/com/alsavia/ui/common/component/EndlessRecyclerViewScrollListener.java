/*
 * Decides on each scroll callback whether a linear list needs its next page, and calls the
 * subclass's onLoadMore with a page number that starts at 1 after each reset. The item count is
 * the only sign of progress: the listener waits (mLoading) from each request until the adapter
 * reports more items, and a drop in the count or a resetState call starts paging over.
 */
package com.alsavia.ui.common.component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a linear list that asks for the next page once fewer than visibleThreshold
 * items are left after the last visible one.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private final int mVisibleThreshold;
    private final int mStartingPageIndex = 0;
    private int mCurrentPage = 0;
    private int mPreviousTotalItemCount = 0;
    /**
     * Starts true, so the first count seen with items is recorded as the end of a finished load
     * before the threshold is tested.
     */
    private boolean mLoading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        mLayoutManager = layoutManager;
        mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();

        // A shrinking count means the data was replaced, so paging restarts.
        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = mStartingPageIndex;
            mPreviousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                mLoading = true;
            }
        }
        // A grown count means the last load has finished.
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }
        // Example: threshold 5, 20 items, last visible position 16: 16 + 5 = 21 > 20, so page 1 is
        // asked for; no further page is asked for until the count grows past 20.
        if (!mLoading && lastVisibleItemPosition + mVisibleThreshold > totalItemCount) {
            mCurrentPage++;
            onLoadMore(mCurrentPage, totalItemCount, view);
            mLoading = true;
        }
    }

    /** Forgets the loaded pages, for a list that is loaded again from the start. */
    public void resetState() {
        mCurrentPage = mStartingPageIndex;
        mPreviousTotalItemCount = 0;
        mLoading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
