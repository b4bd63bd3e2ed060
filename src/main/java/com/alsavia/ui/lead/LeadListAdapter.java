package com.alsavia.ui.lead;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanelor.data.lead.LeadStatus;
import com.alsavia.R;
import com.alsavia.data.Lead;
import com.alsavia.ui.common.ArrayItemAdapter;
import com.alsavia.ui.common.component.AppProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for the listview
 */
public class LeadListAdapter extends ArrayItemAdapter<Lead> {

	/**
	 * Constructor
	 */
	public LeadListAdapter(Context context, int resourceId, List<Lead> listResults) {
		super(context, resourceId, listResults);
	}


	@Override
	protected ViewHolderItem createViewHolderItem(int position, View rowView) {
		// The position saved here is the one at creation; the holder may later be reused for other
		// rows.
		LeadHolderItem viewHolderItem = new LeadHolderItem();
		viewHolderItem.position = position;
		viewHolderItem.labelTextView = rowView.findViewById(R.id.labelTextView);
		viewHolderItem.progressBar = rowView.findViewById(R.id.progressBar);

		return viewHolderItem;
	}


	@Override
	protected void populateRow(int position, View rowView, ViewHolderItem viewHolderItem, Lead lead) {

		LeadHolderItem holder = (LeadHolderItem) viewHolderItem;

		// A null item is a placeholder row that shows a spinner instead of a name.
		if (lead != null) {
			// Set the content and make the row visible
			holder.labelTextView.setText(lead.getStyledFullName(lead.getStatus() instanceof LeadStatus.New));
			holder.labelTextView.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.GONE);
		} else {
			// There is no content, set holder row invisible for spinning progress bar
			holder.labelTextView.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public List<Lead> getData() {
		// Returns a new list with the null placeholder rows removed, so callers get only real
		// leads.
		List<Lead> data = new ArrayList<>();
		for (Lead lead : super.getData()) {
			// Add any lead not null
			if (lead != null) { data.add(lead); }
		}
		return data;
	}


	/**
	 * Define the fields of each row's "view holder"
	 */
	protected static class LeadHolderItem extends ViewHolderItem {
		public TextView labelTextView;
		public AppProgressBar progressBar;
	}

}
