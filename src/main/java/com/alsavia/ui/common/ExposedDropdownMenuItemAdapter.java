/*
 * Adds dropdown-row handling and a pass-through filter on top of ArrayItemAdapter; subclasses fill
 * the main rows through that class's holder hooks. getDropDownView inflates or reuses a row and
 * then hands it to populateDropDownRow. The filter returns the full list for any constraint.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Adapter of an exposed dropdown menu: rows and dropdown rows reuse view holders kept in the row
 * tag. Its filter never hides items, so the whole list shows whatever text the field holds.
 */
public abstract class ExposedDropdownMenuItemAdapter<T> extends ArrayItemAdapter<T> {

    /**
     * performFiltering ignores the constraint and reports all the data. publishResults only
     * notifies, so the adapter's data is never replaced.
     */
    private final Filter mNoFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.values = getData();
            results.count = getData().size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public ExposedDropdownMenuItemAdapter(Context context, int layoutResourceId, List<T> data) {
        super(context, layoutResourceId, data);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        DropDownViewHolderItem holder;
        // A recycled row is reused only when its tag is a dropdown holder. A row tagged with
        // anything else is inflated again.
        if (row == null || !(row.getTag() instanceof DropDownViewHolderItem)) {
            // Dropdown rows use the same layoutResourceId as the main rows.
            row = layoutInflater.inflate(layoutResourceId, parent, false);
            holder = createDropDownViewHolderItem(position, row);
            row.setTag(holder);
        } else {
            holder = (DropDownViewHolderItem) row.getTag();
        }
        // Called for both new and reused rows, so populateDropDownRow must set every field it
        // shows.
        populateDropDownRow(position, row, holder, getItem(position));
        return row;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mNoFilter;
    }

    protected abstract DropDownViewHolderItem createDropDownViewHolderItem(int position, View row);

    protected abstract void populateDropDownRow(int position, View row, DropDownViewHolderItem holder, T item);

    public static class DropDownViewHolderItem {
        public int position;

        protected DropDownViewHolderItem() {
        }
    }
}
