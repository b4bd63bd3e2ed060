/*
 * Adds a fixed right offset to every item except the adapter's last, so the gap appears only
 * between items.
 */
package com.alsavia.ui.common.component;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space after each item of a horizontal list but the last.
 */
public class HorizontalSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int mSpacePx;

    public HorizontalSpaceItemDecorator(int spacePx) {
        mSpacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // No adapter, or a view with no adapter position, gets no offset; the test against
        // itemCount - 1 leaves the last item flush with the list's end.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.right = mSpacePx;
        }
    }
}
