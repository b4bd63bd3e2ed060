package com.alsavia.ui.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider between the items of a vertical or horizontal list (none after the last item).
 * The divider is inset by marginStart/marginEnd along its length; without a drawable, the theme's
 * android:listDivider is used (or a 1 px grey line when the theme has none).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final Drawable mDivider;
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(@Nullable Context context, int orientation) {
        this(context, orientation, 0, 0, null);
    }

    public DividerItemDecoration(@Nullable Context context, int orientation, int marginStart) {
        this(context, orientation, marginStart, 0, null);
    }

    public DividerItemDecoration(@Nullable Context context, int orientation, int marginStart, int marginEnd,
                                 @Nullable Drawable divider) {
        mOrientation = orientation;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mDivider = divider != null ? divider : getDefaultDivider(context);
    }

    private static Drawable getDefaultDivider(@Nullable Context context) {
        Drawable divider = null;
        if (context != null) {
            final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        if (divider == null) {
            divider = new ColorDrawable(Color.LTGRAY) {
                @Override
                public int getIntrinsicHeight() {
                    return 1;
                }

                @Override
                public int getIntrinsicWidth() {
                    return 1;
                }
            };
        }
        return divider;
    }

    private boolean isLast(View view, RecyclerView parent) {
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        final int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == RecyclerView.VERTICAL) {
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft() + mMarginStart, bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight() - mMarginEnd, bottom);
            } else {
                final int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop() + mMarginStart,
                        right, parent.getHeight() - parent.getPaddingBottom() - mMarginEnd);
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.setEmpty();
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
