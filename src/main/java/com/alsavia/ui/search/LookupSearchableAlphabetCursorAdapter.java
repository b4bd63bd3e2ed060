/*
 * Shows cursor rows as single-label list items, and marks a row as checked in the parent ListView
 * when its value is in selectedValues. Fast-scroll sections come from a CustomAlphatbetIndexer
 * built over the label column, and the three SectionIndexer methods delegate to it.
 * getItemViewType always returns the normal type, so no header rows are drawn and every position
 * is treated as a cursor item. Column indexes are resolved once from the constructor's cursor, so
 * any later cursor must have the same column layout.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.alsavia.R;
import com.alsavia.ui.common.CustomAlphatbetIndexer;

import java.util.List;

@Deprecated
public class LookupSearchableAlphabetCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {

    /**
     * The model for a section
     */
    public static final class Section {
        public String text;
    }

    // Adapter protected class
    protected static class ViewHolderItem {
        public int position;
    }

    private LayoutInflater layoutInflater;

    private final int itemResourceId;
    private final int sectionResourceId;

    private CustomAlphatbetIndexer indexer;

    private List<String> selectedValues;

    private final int valueColumnIndex;
    private final int labelColumnIndex;

    /**
     * Used for sections
     */
    private static final int ROW_TYPE_COUNT = 2;
    private static final int ROW_TYPE_NORMAL = 0;
    private static final int ROW_TYPE_SECTION_HEADER = 1;

    /**
     * Constructor
     *
     * @param context
     * @param c
     * @param itemResourceId
     * @param sectionResourceId
     * @param keyColumnName
     * @param valueColumnName
     * @param labelColumnName
     * @param selectedValues
     */
    public LookupSearchableAlphabetCursorAdapter(final Context context, final Cursor c, final int itemResourceId, final int sectionResourceId,
            final String keyColumnName, final String valueColumnName, final String labelColumnName, List<String> selectedValues) {
        // Maps the label column to labelTextView. Flags 0 means no content observer is registered
        // on the cursor.
        super(context, itemResourceId, c, new String[]{labelColumnName}, new int[]{R.id.labelTextView}, 0);
        layoutInflater = LayoutInflater.from(context);

        this.itemResourceId = itemResourceId;
        this.sectionResourceId = sectionResourceId;

        c.getColumnIndex(keyColumnName);
        valueColumnIndex = c.getColumnIndex(valueColumnName);
        labelColumnIndex = c.getColumnIndex(labelColumnName);

        this.selectedValues = selectedValues;

        // The sections are the characters of this string, in order, matched against the label
        // column.
        indexer = new CustomAlphatbetIndexer(c, labelColumnIndex, " #ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    /**
     * Returns the appropriate layout resource for the specified row
     */
    public int getLayoutResourceId(int position) {
        return getItemViewType(position) == ROW_TYPE_NORMAL ? itemResourceId : sectionResourceId;
    }

    public int getCount() {
        return super.getCount();
    }

    public Object getItem(int position) {
        // The null branch is never reached, because every position reports the normal type. In
        // practice this returns the cursor moved to that position.
        return getItemViewType(position) == ROW_TYPE_NORMAL ? super.getItem(position) : null;
    }

    public String getValue(int position) {

        if (getItemViewType(position) == ROW_TYPE_NORMAL) {
            Cursor item = (Cursor) getItem(position);

            if (item != null) {
                // Reads the value column from the cursor positioned at this row. It returns null
                // when there is no item.
                return item.getString(valueColumnIndex);
            }
        }

        return null;
    }

    /****************************************************************************************************/

    /**
     * Section parts
     */

    public int getPositionForSection(int sectionIndex) {
        return indexer.getPositionForSection(sectionIndex);
    }

    public int getSectionForPosition(int position) {
        return indexer.getSectionForPosition(position);
    }

    public Object[] getSections() {
        return indexer.getSections();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a cursor entry, the first of a letter too; the sections serve the fast
        // scroll only.
        return ROW_TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return ROW_TYPE_COUNT;
    }

    @Override
    public boolean isEnabled(int position) {
        // This always returns true, since no position reports a header. Because areAllItemsEnabled
        // returns false, ListView asks this method for each position.
        return getItemViewType(position) != ROW_TYPE_SECTION_HEADER;
    }

    /****************************************************************************************************/

    /*
     * item parts
     */

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View newView(Context context, Cursor c, ViewGroup parent) {
        return layoutInflater.inflate(itemResourceId, parent, false);
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {

        TextView mlabelTextView = v.findViewById(R.id.labelTextView);

        String label = c.getString(labelColumnIndex);
        mlabelTextView.setText(label);

        // The checked state is pushed to the ListView at the cursor position. This matches the
        // list position because there are no header rows. A null value counts as unselected.
        ListView parent = (ListView) v.getParent();
        String value = c.getString(valueColumnIndex);
        parent.setItemChecked(c.getPosition(), value != null && selectedValues.contains(value));
    }

}
