/*
 * Loads lookup entries from DatabaseHelper into a sectioned cursor list, with one header per first
 * letter of the label. The constructor loads the cursor for an empty constraint and installs a
 * FilterQueryProvider that runs the same query for each new constraint. Each query also resets the
 * three column indexes used by the section, bind, value and selection methods, so they always read
 * the latest cursor's layout. Only the CITY search type is supported; any other type throws from
 * the constructor. Positions include header rows, so lookups by value skip them.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanelor.data.search.criterion.LookupSearchType;
import com.alsavia.R;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.ui.common.SectionCursorAdapter;
import com.alsavia.ui.common.color.BrandingColorProvider;

import kotlin.Lazy;

import org.apache.commons.lang3.StringUtils;
import org.koin.java.KoinJavaComponent;

/**
 * Implementation of a {@link SectionCursorAdapter} for lookup list items. The adapter filters the data using a
 * {@link android.widget.FilterQueryProvider} set using {@link #setFilterQueryProvider(android.widget.FilterQueryProvider)}.
 */
public class LookupSearchableSectionCursorAdapter extends SectionCursorAdapter {

	/**
	 * Resolved on first use, in newSectionView, to color the headers.
	 */
	private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

	/**
	 * View holder for the section (letter) items in the list.
	 */
	private static class SectionViewHolder {
		public TextView labelTextView;
	}

	/**
	 * View holder for the item rows in the list.
	 */
	private static class ItemViewHolder {
		public TextView mlabelTextView;
	}

	private LayoutInflater layoutInflater;

	private final LookupSearchType lookupSearchType;

	/**
	 * These stay -1 until the first query, and getColumnIndex also returns -1 for a missing
	 * column.
	 */
	private int columnIndexValue = -1;
	private int columnIndexLabel = -1;
	private int columnIndexIsSelectedItem = -1;
	private String lastConstraint;

	// Constructor
	public LookupSearchableSectionCursorAdapter(Context context, LookupSearchType lookupSearchType) {
		super(context, null, 0);

		layoutInflater = LayoutInflater.from(context);

		this.lookupSearchType = lookupSearchType;

		lastConstraint = "";
		changeCursor(getLookupCursor(lastConstraint));

		setFilterQueryProvider(constraint -> {

			// Runs on the Filter's worker thread. The returned cursor then replaces the current
			// one.
			lastConstraint = constraint.toString();

			return getLookupCursor(lastConstraint);
		});

	}

	/**
	 * Get a cursor with the results stored in database
	 * 
	 * @return cursor
	 */
	private Cursor getLookupCursor(String constraint) {

		Cursor cursor;
		if (LookupSearchType.CITY.equals(lookupSearchType)) {

			cursor = DatabaseHelper.getInstance().getCities(constraint, true);

			columnIndexValue = cursor.getColumnIndex(DatabaseHelper.CityColumn.VALUE.name());
			columnIndexLabel = cursor.getColumnIndex(DatabaseHelper.CityColumn.LABEL.name());
			// This column is read as text by isSelectedItem.
			columnIndexIsSelectedItem = cursor.getColumnIndex("s_item");
		}
		else {
			throw new UnsupportedOperationException("Invalid lookup search type:" + lookupSearchType);
		}

		return cursor;
	}

	/**
	 * Returns the first letter of the label of an item as the section object
	 * 
	 * @param cursor
	 * @return letter
	 */
	@Override
	protected Object getSectionFromCursor(Cursor cursor) {
		final String label = cursor.getString(columnIndexLabel);

		// An empty label gives a single-space section. Otherwise the first character is
		// accent-stripped and upper-cased, so "ávila" and "Avila" share section "A".
		return label.length() == 0 ? " " : StringUtils.stripAccents(label.substring(0, 1)).toUpperCase();
	}

	/**************/
	/** SECTIONS */
	/**************/

	@Override
	protected View newSectionView(Context context, Object section, ViewGroup parent) {
		final View v = layoutInflater.inflate(R.layout.search_lookup_alpha_list_section_item, parent, false);
		final SectionViewHolder holder = new SectionViewHolder();
		holder.labelTextView = (TextView) v.findViewById(R.id.labelTextView);
		// The color is set once, when the view is created; bindSectionView only changes the text.
		holder.labelTextView.setTextColor(colorProvider.getValue().getAccentColor());
		v.setTag(holder);
		return v;
	}

	@Override
	protected void bindSectionView(View v, Context context, int position, Object section) {
		final SectionViewHolder holder = (SectionViewHolder) v.getTag();
		holder.labelTextView.setText(section.toString());
	}

	/**********/
	/** ITEMS */
	/**********/

	@Override
	protected View newItemView(Context context, Cursor c, ViewGroup parent) {
		View view = layoutInflater.inflate(R.layout.search_lookup_list_item, parent, false);

		final ItemViewHolder holder = new ItemViewHolder();
		holder.mlabelTextView = view.findViewById(R.id.labelTextView);
		view.setTag(holder);

		return view;
	}

	@Override
	protected void bindItemView(View v, Context context, Cursor c) {

		final ItemViewHolder holder = (ItemViewHolder) v.getTag();
		holder.mlabelTextView.setText(c.getString(columnIndexLabel));
	}

	public String getValue(int position) {
		final Cursor item = (Cursor) getItem(position);

		if (item != null) {
			return item.getString(columnIndexValue);
		}

		return null;
	}

	private boolean isSelectedItem(Cursor cursor) {
		if (cursor != null) {
			// Boolean.valueOf is true only for "true", ignoring case. "1", "yes" and null all give
			// false.
			return Boolean.valueOf(cursor.getString(columnIndexIsSelectedItem));
		}

		return false;
	}

	public boolean isSelectedItem(int position) {
		final Cursor item = (Cursor) getItem(position);
		return isSelectedItem(item);
	}

	public int getPositionsFromValue(String value) {

		// A linear scan that returns the first matching item position. A null value returns -1
		// without scanning.
		for (int i = 0; value != null && i < getCount(); i++) {
			if (isSection(i)) {
				continue;
			}
			final Cursor item = (Cursor) getItem(i);

			if (item != null && value.equals(item.getString(columnIndexValue))) {
				return i;
			}
		}
		return -1;
	}
}
