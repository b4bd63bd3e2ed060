/*
 * Computes per-cell offsets so that gaps between columns and between rows are all spacingPx wide
 * while the outer edges stay flush. Each item's column is taken from its adapter position, so the
 * result holds only when every item takes one span.
 */
package com.alsavia.ui.common.component;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns: spacingPx between columns and
 * between rows, none on the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacingPx;

    public GridSpacingItemDecoration(int spanCount, int spacingPx) {
        mSpanCount = spanCount;
        mSpacingPx = spacingPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        // Each cell gives up the same total width: the left part grows and the right part shrinks
        // across the row.
        outRect.left = column * mSpacingPx / mSpanCount;
        // Example: 3 columns and 30 px give the columns left/right offsets of 0/20, 10/10 and
        // 20/0, so every inner gap is 20 + 10 = 30 and each cell loses 20.
        outRect.right = mSpacingPx - (column + 1) * mSpacingPx / mSpanCount;
        if (position >= mSpanCount) {
            outRect.top = mSpacingPx;
        }
    }
}
