/*
 * Binds SearchCriterionItem rows that show a criterion label and one value view chosen by
 * criterion type: a read-only text, an editable free-text field or a checkbox. Free-text edits and
 * checkbox toggles are sent to the listener through onExtraSearchCriteriaValueChanged, with the
 * criterion code, its type and a one-element value list. Free-text edits are also written back
 * into the item. Rows are recycled, so each bind resets the visibility of all three value views
 * and replaces the listeners on the free-text field and the checkbox.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.alsavia.R;
import com.alsavia.ui.common.ArrayItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchCriterionAdapter extends ArrayItemAdapter<SearchCriterionItem> {

	/**
	 * The constructor's list reference, which is also passed to the superclass. The text watcher
	 * writes edits into it by position.
	 */
	final List<SearchCriterionItem> items;

	private OnSearchFragmentEventListener mListenerActivity;

	public SearchCriterionAdapter(Context context, int resourceId, List<SearchCriterionItem> items, OnSearchFragmentEventListener listenerActivity) {
		super(context, resourceId, items);
		this.items = items;
		this.mListenerActivity = listenerActivity;
	}

	/**
	 * Creates a ViewHolderItem
	 *
	 * @param position
	 *            position
	 * @param convertView
	 * @return
	 */
	@Override
	protected ViewHolderItem createViewHolderItem(int position, View convertView) {
		final SearchCriterionViewHolderItem viewHolder = new SearchCriterionViewHolderItem();
		// Recorded when the holder is created; populateRow relies on its own pPosition instead.
		viewHolder.position = position;
		viewHolder.labelTextView = (TextView) convertView.findViewById(R.id.labelTextView);
		viewHolder.valueTextView = (TextView) convertView.findViewById(R.id.valueTextView);
		viewHolder.valueFreeTextInputEditText = (TextInputEditText) convertView.findViewById(R.id.valueFreeTextInputEditText);
		viewHolder.valueCheckBox = (CheckBox) convertView.findViewById(R.id.valueCheckBox);

		return viewHolder;
	}

	/**
	 * ViewHolder
	 */
	@SuppressWarnings("unused")
	protected static class SearchCriterionViewHolderItem extends ViewHolderItem {
		public TextView labelTextView;
		public TextView valueTextView;
		public TextInputEditText valueFreeTextInputEditText;
		public CheckBox valueCheckBox;
		/**
		 * The watcher currently attached to the free-text field, kept so the next bind can remove
		 * it.
		 */
		public TextWatcher valueTextWatcher;
	}

	/**
	 * Fill data into the row
	 *
	 * @param pPosition
	 *            position in list
	 * @param rowView
	 *            container view
	 * @param rowHolder
	 *            container view holder item
	 * @param pDataObj
	 *            data for this row
	 */
	@Override
	protected void populateRow(final int pPosition, final View rowView, final ViewHolderItem rowHolder, final SearchCriterionItem pDataObj) {

		SearchCriterionViewHolderItem holder = (SearchCriterionViewHolderItem) rowHolder;

		holder.labelTextView.setText(pDataObj.getSearchCriterion().getBaseSearchCriterionData().getLabel());


		holder.valueTextView.setText(pDataObj.getValue());
		// Default values use the Body2 style and chosen values use Subtitle2.
		holder.valueTextView.setTextAppearance(getContext(), pDataObj.getIsDefaultValue() ? R.style.TextAppearance_MaterialComponents_Body2: R.style.TextAppearance_MaterialComponents_Subtitle2);
		TypedValue typedValue = new TypedValue();
		// The color is set after the text appearance so that it overrides any color in the style.
		// A theme attribute that points to a color resource is loaded from that resource;
		// otherwise the raw color data is used.
		getContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue,true);
		holder.valueTextView.setTextColor(typedValue.resourceId != 0 ? ContextCompat.getColor(getContext(), typedValue.resourceId) : typedValue.data);

		// FREE TEXT TYPE
		if(pDataObj.getSearchCriterion().getType() == SearchCriterionType.FREE_TEXT) {
			((View)holder.valueFreeTextInputEditText.getParent()).setFocusableInTouchMode(true);
			((View)holder.valueFreeTextInputEditText.getParent()).setFocusable(true);

			// Only one of the three value views is visible in a row.
			holder.valueTextView.setVisibility(View.GONE);
			holder.valueFreeTextInputEditText.setVisibility(View.VISIBLE);
			holder.valueCheckBox.setVisibility(View.GONE);
			if(holder.valueTextWatcher != null) {
				holder.valueFreeTextInputEditText.removeTextChangedListener(holder.valueTextWatcher);
			}
			holder.valueFreeTextInputEditText.setText(pDataObj.getValue());
			// Rows are recycled, so the previous row's watcher is removed before the text is set
			// and a watcher for this row's position and criterion is attached.
			holder.valueTextWatcher = new TextWatcher() {
				public void afterTextChanged(Editable s) {
					// Each text change stores the text in the item at this bind's position and
					// reports it as a one-element list.
					items.get(pPosition).setValue(s.toString());
					mListenerActivity.onExtraSearchCriteriaValueChanged(pDataObj.getSearchCriterion().getBaseSearchCriterionData().getCode(),
							pDataObj.getSearchCriterion().getType(),
							new ArrayList<>(Collections.singletonList(s.toString())));
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
			};
			holder.valueFreeTextInputEditText.addTextChangedListener(holder.valueTextWatcher);
		}
		// CHECKBOX TYPE
		else if(pDataObj.getSearchCriterion().getType() == SearchCriterionType.CHECKBOX) {
			holder.valueTextView.setVisibility(View.GONE);
			holder.valueFreeTextInputEditText.setVisibility(View.GONE);
			holder.valueCheckBox.setVisibility(View.VISIBLE);
			SearchCriterion searchCriterion = pDataObj.getSearchCriterion();
			// The previous row's listener is cleared before the state is set, so recycled views
			// do not report this row's state for the previous criterion.
			holder.valueCheckBox.setOnCheckedChangeListener(null);
			// The box is checked only when the value equals the TRUE key; null or any other value
			// shows it unchecked.
			holder.valueCheckBox.setChecked(BinaryValue.TRUE.getKey().equals(pDataObj.getValue()));
			(holder.valueCheckBox).setOnCheckedChangeListener((buttonView, isChecked) -> {
				// Reports the TRUE key when checked and the FALSE key otherwise. The item's own
				// value is left as it is.
				List<String> listValue = new ArrayList<>(1);
				if(isChecked) {
					listValue.add(BinaryValue.TRUE.getKey());
				}
				else {
					listValue.add(BinaryValue.FALSE.getKey());
				}

				mListenerActivity.onExtraSearchCriteriaValueChanged(searchCriterion.getBaseSearchCriterionData().getCode(), searchCriterion.getType(), listValue);
			});
		}
		// OTHER TYPE
		else {
			// Other types show only the formatted value text.
			holder.valueTextView.setVisibility(View.VISIBLE);
			holder.valueFreeTextInputEditText.setVisibility(View.GONE);
			holder.valueCheckBox.setVisibility(View.GONE);
		}
	}


}
