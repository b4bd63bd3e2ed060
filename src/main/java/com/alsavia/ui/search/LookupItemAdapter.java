package com.alsavia.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alsavia.R;
import com.alsavia.data.LookupItem;
import com.alsavia.ui.common.color.BrandingColorProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Adapter that inserts Section header rows before each new lookup group.
 */
public class LookupItemAdapter extends BaseLookupAdapter {
    // ListView Adapter: every row uses a different kind of layout depending on whether it is a section or an item

    private static final int ROW_TYPE_COUNT = 2;
    private static final int ROW_TYPE_ITEM = 0;
    private static final int ROW_TYPE_SECTION = 1;
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    private final String allValue;
    private final int itemResourceId;
    private final int sectionResourceId;
    List<LookupItem> items;


    /**
     * This is used as the ViewHolder of the view holder pattern.
     */
    protected static class LookupViewHolderItem extends ViewHolderItem {
        /**
         * Bound to R.id.labelTextView, which both the item and section layouts must contain.
         */
        public TextView mlabelTextView;
    }

    public LookupItemAdapter(final Context context,
            final int itemResourceId, final int sectionResourceId, final List<LookupItem> items, final String allValue) {
        super(context);
        this.itemResourceId = itemResourceId;
        this.sectionResourceId = sectionResourceId;
        this.allValue = allValue;
        this.items = items;
        // Rows are built once here; changing items later does not rebuild the list.
        addAll(getRowsFromLookUpItems(items));
    }

    @Override
    public int getLayoutResourceId(int position) {
        // Both layouts are chosen from the view type, so convertView always matches the row kind.
        return (getItemViewType(position) == ROW_TYPE_ITEM ? itemResourceId : sectionResourceId);
    }

    /**
     * The value of every Row (see {@link #getItem(int)}) will implement the Row interface.
     * For the Section we use a value based implementation; while for a normal LookupItem 
     *  we just deal with the entity.
     */
    public static final class Section implements Row {
        public final String text;

        public Section(final String text) {
            this.text = text;
        }
    }

    /**
     * Creates a new LookupViewHolderItem based on the position and
     * his respective View.
     *
     * @param position the position
     * @param v        the v
     * @return the new LookupViewHolderItem
     */
    @Override
    protected ViewHolderItem createViewHolderItem(final int position, final View v) {

        final LookupViewHolderItem vhi= new LookupViewHolderItem();

        /* Save the position on the View Holder to be rebound later. */
        vhi.position = position;
        vhi.mlabelTextView = (TextView) v.findViewById(R.id.labelTextView);
        // Accent color is applied only when the holder is created; since recycling keeps view
        // types apart, a section view is never reused for an item.
        if (isSection(position)) {
            vhi.mlabelTextView.setTextColor(colorProvider.getValue().getAccentColor());
        }
        return vhi;
    }

    @Override
    protected void populateRow(final int position, final View v, final ViewHolderItem vhi, Row row) {
        final LookupViewHolderItem lookupViewHolderItem = (LookupViewHolderItem) vhi;

        if (row instanceof Section) {
            lookupViewHolderItem.mlabelTextView.setText(((Section) row).text);
        } else if (row instanceof LookupItem) {
            lookupViewHolderItem.mlabelTextView.setText(((LookupItem) row).getLabel());
        }
    }

    @Override
    public int getViewTypeCount() {
        return ROW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(final int position) {
        // Two view types let ListView recycle section and item views separately.
        return (isSection(position) ? ROW_TYPE_SECTION : ROW_TYPE_ITEM);
    }

    /**
     * LookUpItemAdapter can take a List of LookupItems with the group attribute set so that item can be grouped
     * This methods converts the List of LookupItems into a correct List<Row> data structure
     * @param items the lookup items
     * @return the rows, with a Section inserted before each new group
     */
    private List<Row> getRowsFromLookUpItems(List<LookupItem> items) {
        List<Row> rows = new ArrayList<>();
        String currentGroup = null;

        for (LookupItem item : items) {
            // The "all" entry never opens a section, but is still added as a row.
            if (!allValue.equals(item.getValue())) {
                // A header is added only when the group changes from the previous grouped item, so
                // interleaved groups get repeated headers; for example A,A,B,A yields headers A,
                // B, A.
                if (item.getGroup() != null && (currentGroup == null || !currentGroup.equals(item.getGroup()))) {
                    currentGroup = item.getGroup();
                    rows.add(new Section(item.getGroupLabel()));
                }
            }
            rows.add(item);
        }
        return rows;
    }

    public boolean isSection(int position) {
        return getItem(position) instanceof Section;
    }

    /**
     * Returns the first non-section row whose value matches, or -1 for a null or unknown value.
     */
    public int getPositionFromValue(String value) {
        if (value != null) {
            for (int i = 0; i < getCount(); i++) {
                if (!isSection(i)) {
                    final LookupItem item = (LookupItem) getItem(i);
                    if (item != null && value.equals(item.getValue())) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
