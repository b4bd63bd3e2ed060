package com.alsavia.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * The Class BaseLookupAdapter.
 */
public abstract class BaseLookupAdapter extends ArrayAdapter<BaseLookupAdapter.Row> {
	/** The layout inflater. */
	private LayoutInflater layoutInflater;

	/**
	 * The Interface Row.
	 */
	public interface Row {
	}

	/**
	 * The Class ViewHolderItem.
	 */
	protected static class ViewHolderItem {
		
		/** The position. */
		public int position;
	}

	/**
	 * Constructs a new adapter with an empty list of rows.
	 *
	 * @param context
	 *            a {@link Context} to use when inflating views
	 */
	public BaseLookupAdapter(final Context context) {

		// The layout id -1 is never inflated by ArrayAdapter because getView is overridden and
		// inflates getLayoutResourceId instead.
		super(context, -1, new ArrayList<>());
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * This method defines which layout will be rendered in each position.
	 *
	 * @param position
	 *            position on the array to be rendered
	 * @return int with the id of the layout that will represents the view
	 */
	abstract public int getLayoutResourceId(int position);

	/**
	 * Creates a new ViewHolderItem based on the position and
	 * his respective View.
	 *
	 * @param position the position
	 * @param v        the v
	 * @return the new ViewHolderItem
	 */
	protected abstract ViewHolderItem createViewHolderItem(final int position, final View v);

	/**
	 * Populate row with the desired information
	 *
	 * @param position the position
	 * @param v        the v
	 * @param vhi      the vhi
	 * @param row      the row
	 */
	protected abstract void populateRow(final int position, final View v, final ViewHolderItem vhi, Row row);

	/**
	 * Gets the view.
	 *
	 * @param position    the position
	 * @param convertView the convert view
	 * @param parent      the parent
	 * @return the view
	 */
	@NonNull
    @Override
	public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {

		// View holder pattern: the holder is created once per inflated view and reused through the
		// view tag.
		ViewHolderItem item;
		if (convertView == null) {
			convertView = layoutInflater.inflate(getLayoutResourceId(position), parent, false);
			item = createViewHolderItem(position, convertView);
			convertView.setTag(item);
		} else {
			// A recycled view keeps the holder built for its first position; the view type decides
			// which layout it was, so populateRow must rebind everything from the row.
			item = (ViewHolderItem) convertView.getTag();
		}
		populateRow(position, convertView, item, getItem(position));
		return convertView;
	}

}
