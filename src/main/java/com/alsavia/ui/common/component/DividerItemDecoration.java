/*
 * getItemOffsets reserves space after every item but the last, and onDraw paints the divider into
 * that space for each laid-out child. Both use isLast to skip the final adapter item, so reserved
 * space and drawing stay in step. With VERTICAL the space goes below the item; with any other
 * orientation it goes to the item's right. The margins shorten the divider across the list's width
 * or height.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawn between the items of a list (none after the last one), inset by a start and an
 * end margin across the list. Without a drawable the theme's list divider is used.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Aliases of RecyclerView's constants; any value other than VERTICAL is handled as horizontal.
     */
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final int mStartMarginPx;
    private final int mEndMarginPx;
    private final Drawable mDivider;
    /**
     * One Rect is reused for every child in onDraw, so drawing allocates no Rect per child.
     */
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 0, 0, null);
    }

    public DividerItemDecoration(Context context, int orientation, int startMarginPx) {
        this(context, orientation, startMarginPx, 0, null);
    }

    public DividerItemDecoration(Context context, int orientation, int startMarginPx, int endMarginPx, @Nullable Drawable divider) {
        mOrientation = orientation;
        mStartMarginPx = startMarginPx;
        mEndMarginPx = endMarginPx;
        if (divider != null) {
            mDivider = divider;
        } else {
            // The theme attribute may resolve to no drawable. mDivider is then null, and the
            // decoration adds neither space nor drawing.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDivider = a.getDrawable(0);
            a.recycle();
        }
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // A child with no adapter position, or a list with no adapter, counts as last and gets no
        // divider.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            // The space below the item equals the drawable's intrinsic height. For a horizontal
            // list it is the intrinsic width on the right.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // These bounds include the offsets set in getItemOffsets, so the divider lands inside
            // the reserved space at the item's far edge.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == VERTICAL) {
                // Adding the translation lets the divider follow an item while the item is being
                // animated.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                // Example: a list 1080 wide with no padding, start margin 72 and end margin 0
                // gives a divider from x 72 to 1080.
                mDivider.setBounds(parent.getPaddingLeft() + mStartMarginPx, bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight() - mEndMarginPx, bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                // Same layout turned sideways: the divider sits at the item's right edge, inset
                // from the top and bottom padding by the two margins.
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop() + mStartMarginPx,
                        right, parent.getHeight() - parent.getPaddingBottom() - mEndMarginPx);
            }
            mDivider.draw(canvas);
        }
    }
}
