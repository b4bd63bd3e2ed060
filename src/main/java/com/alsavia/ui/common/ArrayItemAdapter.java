/*
 * Base list adapter that keeps its own list reference and recycles rows through a holder stored in
 * each row's tag. getView inflates a row only when no recycled view is given, asks the subclass
 * for a holder once per inflated row, and calls populateRow on every bind, while updateData swaps
 * the list and notifies observers so the list is redrawn.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ArrayItemAdapter<T> extends ArrayAdapter<T> {
    int layoutResourceId;
    Context context;
    List<T> data;
    LayoutInflater layoutInflater;

    public ArrayItemAdapter(Context context, int layoutResourceId, List<T> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // The inflater comes from getContext(), the context handed to the superclass constructor.
        layoutInflater = LayoutInflater.from(getContext());
    }

    /**
     * Only this field is replaced; getItem and getCount read it, so the new list is what shows.
     */
    public void updateData(List<T> data){
        this.data = data;
        this.notifyDataSetChanged();
    }

    public List<T> getData(){
        return data;
    }

    @Override
    public int getCount() {
        // Reads this class's own list rather than the one given to the superclass, which is what
        // lets updateData work; a null list throws here.
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public @NonNull
    View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        ViewHolderItem holder;

        if (convertView == null) {
            row = layoutInflater.inflate(layoutResourceId, parent, false);

            holder = createViewHolderItem(position, row);
            row.setTag(holder);

        } else {
            // A recycled row carries the holder set in the branch above, so this cast assumes
            // every recycled row was inflated by this adapter.
            holder = (ViewHolderItem) row.getTag();
        }

        populateRow(position, row, holder, getItem(position));

        return row;
    }

    protected abstract ViewHolderItem createViewHolderItem(int position, View row);
    protected abstract void populateRow(int position, View row, ViewHolderItem viewHolderItem, T item);

    /**
     * Subclasses extend this to cache a row's child views; the protected constructor limits
     * creation to subclasses and this package.
     */
    public static class ViewHolderItem {
        public int position;

        protected ViewHolderItem() {
        }
    }
}
