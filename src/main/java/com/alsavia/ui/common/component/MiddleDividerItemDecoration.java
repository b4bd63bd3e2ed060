/*
 * Draws dividers over the visible cells of a grid after the cells are drawn. For each cell, its
 * adapter position decides whether it gets a right line and a bottom line; the lines sit inside
 * the cell along its right and bottom edges. The drawable is the theme's listDivider, used for
 * both directions.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers inside a grid of columnCount columns only: a vertical line between the columns of a
 * row and a horizontal line between rows, none on the outer edges.
 */
public class MiddleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mColumnCount;

    public MiddleDividerItemDecoration(Context context, int columnCount) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // At least one column, so the modulo and division below never divide by zero.
        mColumnCount = Math.max(1, columnCount);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // Example: 7 items in 3 columns give lastRow (7 - 1) / 3 = 2, so positions 0 to 5 get a
        // bottom line and 6 doesn't.
        int lastRow = (itemCount - 1) / mColumnCount;
        // The intrinsic height sets the thickness of both lines; a drawable that reports none
        // still gets 1 px.
        int size = Math.max(1, mDivider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // A line on the right of every cell but the last column
            if (position % mColumnCount < mColumnCount - 1) {
                mDivider.setBounds(child.getRight() - size, child.getTop(), child.getRight(), child.getBottom());
                mDivider.draw(canvas);
            }
            // A line under every cell but the last row
            if (position / mColumnCount < lastRow) {
                mDivider.setBounds(child.getLeft(), child.getBottom() - size, child.getRight(), child.getBottom());
                mDivider.draw(canvas);
            }
        }
    }
}
