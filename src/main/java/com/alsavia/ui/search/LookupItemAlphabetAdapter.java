/*
 * Builds a list adapter in which lookup items are interleaved with section header rows, and
 * filters it by a text constraint. The constructor and the filter both call
 * getRowsFromLookUpItems. It returns a two-element array: the mixed row list, which is loaded into
 * the base adapter, and the header list alone, which replaces sectionValues. getSectionPosition
 * finds a header by its text in sectionValues and maps it back to an adapter position, so
 * sectionValues must always be replaced together with the adapter's rows.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import com.alsavia.R;
import com.alsavia.data.LookupItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class LookupItemAlphabetAdapter extends BaseLookupAdapter {

    /**
     * The model for a section
     */
    public static final class Section implements BaseLookupAdapter.Row {

        public final String text;

        public Section(String text) {
            super();
            this.text = text;
        }
    }

    @Override
    public int getLayoutResourceId(int position) {

        // Section rows use sectionResourceId; every other row uses itemResourceId.
        return getItemViewType(position) == ROW_TYPE_ITEM ? itemResourceId : sectionResourceId;
    }

    /**
     * Holds the headers currently shown. It is replaced in the constructor and in publishResults,
     * always together with the rows.
     */
    final List<Section> sectionValues = new ArrayList<>();
    private final int itemResourceId;
    private final int sectionResourceId;
    private final String allValue;

    /**
     * The full list given to the constructor. Every filter pass starts from it rather than from
     * the rows currently shown.
     */
    List<LookupItem> items;

    // Constructor
    public LookupItemAlphabetAdapter(Context context, int itemResourceId, int sectionResourceId, List<LookupItem> alpha_values, String allValue) {
        super(context);
        this.itemResourceId = itemResourceId;
        this.sectionResourceId = sectionResourceId;
        this.allValue = allValue;
        items = alpha_values;

        // Index 0 is the mixed row list and index 1 is the header list; both casts depend on that
        // order in getRowsFromLookUpItems.
        Object[] rows = getRowsFromLookUpItems(alpha_values);
        addAll((List<BaseLookupAdapter.Row>) rows[0]);

        sectionValues.clear();
        sectionValues.addAll((List<Section>) rows[1]);
    }

    @Override
    protected ViewHolderItem createViewHolderItem(int position, View convertView) {
        LookupViewHolderItem viewHolder = new LookupViewHolderItem();
        viewHolder.position = position;
        viewHolder.mlabelTextView = convertView.findViewById(R.id.labelTextView);
        return viewHolder;
    }

    @Override
    protected void populateRow(int position, View rowView, ViewHolderItem rowHolder, Row item) {

        LookupViewHolderItem holder = (LookupViewHolderItem) rowHolder;

        if (item instanceof Section) {
            holder.mlabelTextView.setText(((Section) item).text);
        } else if (item instanceof LookupItem) {
            holder.mlabelTextView.setText(((LookupItem) item).getLabel());
        }
    }

    protected static class LookupViewHolderItem extends BaseLookupAdapter.ViewHolderItem {
        public TextView mlabelTextView;
    }

    private static final int ROW_TYPE_ITEM = 0;
    private static final int ROW_TYPE_SECTION = 1;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is derived from the row's class, which gives the two types counted by
        // getViewTypeCount.
        return getItem(position) instanceof Section ? ROW_TYPE_SECTION : ROW_TYPE_ITEM;
    }

    /**
     * Filter interface implementation. It is applied when the search is used.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The rows are cleared and re-added, and sectionValues is replaced, so header
                // lookups match the new rows before the list is redrawn.
                LookupItemAlphabetAdapter.this.clear();

                Object[] rows = (Object[]) filterResults.values;

                LookupItemAlphabetAdapter.this.addAll((List<BaseLookupAdapter.Row>) rows[0]);

                sectionValues.clear();
                sectionValues.addAll((List<LookupItemAlphabetAdapter.Section>) rows[1]);

                LookupItemAlphabetAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // Runs on the Filter's worker thread; publishResults then applies the result on
                // the UI thread.
                Object[] rows = getFilteredResults(charSequence);
                filterResults.values = rows;
                return filterResults;
            }
        };
    }

    /**
     * Get the object[] like if of the rows an sections based on the filter predicate
     *
     * @return object[]
     */
    private Object[] getFilteredResults(CharSequence constraint) {
        List<LookupItem> filterList = new ArrayList<>();
        for (LookupItem item : items) {
            // An empty constraint keeps every item, including the one whose value equals allValue.
            // A non-empty constraint drops that item and keeps labels that contain the constraint,
            // ignoring case; for example, "ber" keeps "Berlin".
            if (constraint.length() == 0 || constraint.length() > 0 && ( !allValue.equals(item.getValue()) && item.getLabel().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                filterList.add(item);
            }
        }

        return getRowsFromLookUpItems(filterList);
    }

    private Object[] getRowsFromLookUpItems(List<LookupItem> items) {
        // Return tree contained in this model. A rows list and a sections list
        List<Row> rows = new ArrayList<>();
        List<Section> sectionList = new ArrayList<>();

        String groupLabel = null;
        Section section;
        for (LookupItem item : items) {
            // A header opens whenever the group differs from the previous one, so a group that
            // reappears gets another header: groups A, A, B, A give headers A, B, A. The allValue
            // item never opens a header and does not change groupLabel.
            if(!allValue.equals(item.getValue()) && (null == groupLabel || !groupLabel.equals(item.getGroup()))){
                groupLabel = item.getGroup();
                section = new Section(item.getGroupLabel());
                sectionList.add(section);
                rows.add(section);
            }

            rows.add(item);
        }

        return new Object[]{rows, sectionList};
    }

    /**
     * Search the position of the item based on text
     *
     * @param text String for get the position.
     * @return position of the section, or -1 if not found
     */
    public int getSectionPosition(String text) {

        Section section = null;
        for (Section item : sectionValues) {
            // Only the first header with matching text is used. Its adapter index is then found by
            // getPosition.
            if (item.text.equals(text)) {
                section = item;
                break;
            }
        }
        if (null != section) {
            return this.getPosition(section);
        }
        return -1;
    }

    /**
     * Get active section values
     *
     * @return list
     */
    public List<Section> getActiveSectionValues() {
        // This is the live list, not a copy, so its contents change on the next filter pass.
        return sectionValues;
    }

}
