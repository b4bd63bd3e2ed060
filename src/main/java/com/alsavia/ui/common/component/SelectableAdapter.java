/*
 * A RecyclerView adapter base that tracks a selection-mode flag and a set of selected adapter
 * positions. Positions are kept as keys of a SparseBooleanArray holding only true entries, so its
 * size is the selected count, and each change notifies the affected rows so subclasses can rebind
 * them.
 */
package com.alsavia.ui.common.component;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private boolean mIsInSelectionMode = false;
    /**
     * Unchecking deletes a key rather than storing false, which keeps size() equal to the
     * selection count.
     */
    private SparseBooleanArray mSelectedItems = new SparseBooleanArray();

    public void setIsInSelectionMode(boolean isInSelectionMode) {
        mIsInSelectionMode = isInSelectionMode;
        notifyDataSetChanged();
    }

    public boolean isInSelectionMode() {
        return mIsInSelectionMode;
    }

    /**
     * Builds the full position list on each call.
     */
    public boolean isSelected(int position) {
        return getSelectedItemsPositions().contains(position);
    }

    public void toggleSelection(int position) {
        toggleSelection(position, !mSelectedItems.get(position, false));
    }

    public void toggleSelection(int position, boolean checked) {
        if (!checked) {
            mSelectedItems.delete(position);
        } else {
            mSelectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void toggleAllSelection(boolean checked) {
        if (!checked) {
            clearSelection();
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                 mSelectedItems.put(i, true);
            }

            notifyDataSetChanged();
        }
    }

    public void clearSelection() {

        // Positions are captured before clearing so each previously selected row can be refreshed.
        List<Integer> selection =  getSelectedItemsPositions();
        mSelectedItems.clear();

        for (Integer i : selection) {
            notifyItemChanged(i);
        }

    }

    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    public List<Integer> getSelectedItemsPositions() {
        List<Integer> items = new ArrayList<>(mSelectedItems.size());
        for (int i = 0; i < mSelectedItems.size(); i++) {
            // SparseBooleanArray keeps its keys sorted, so positions come back in ascending order.
            items.add(mSelectedItems.keyAt(i));
        }
        return items;
    }
}
