/*
 * Renders a text listing module as a vertical list of label and value TextViews, one pair per
 * LabelValue, with a 20dp spacer between pairs. In limited mode the shown text is capped at
 * getMoreLinkAfterCharCount characters, counted over labels and values together. The item that
 * crosses the cap is cut and ends with an ellipsis string, and nothing after it is shown.
 * fillModuleContent builds the layout once, and showMoreContent/showLessContent rebind it with or
 * without the cap. isMoreOrLessAvailable decides whether that toggle exists and caches its answer.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.quanelor.data.LabelValue;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.data.listing.module.ListingModuleState;
import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;

public class ModuleTextFragment extends ModuleContainerFragment {

	public static ModuleTextFragment newInstance(ListingModuleConfig.TextConfig moduleConfig) {

		ModuleTextFragment f = new ModuleTextFragment();
		Companion.newInstance(f, moduleConfig);
		return f;
	}

	private LinearLayout mContentLayout;
	/**
	 * Caches the answer of isMoreOrLessAvailable; it stays null until first computed.
	 */
	private Boolean mIsMoreOrLessAvailable;

	@Override
	public void onResume() {
		super.onResume();
		notifyModuleLoaded();
	}

	@Override
	public void fillModuleContent() {

		if (mContentLayout == null) {
			initModuleUI();
		}
	}

	@Override
	protected boolean isMoreOrLessAvailable() {

		ListingModuleConfig.TextConfig moduleConfig = getModuleConfig();

		// This check runs on every call before the cache is read, so a state other than
		// ALWAYS_OPEN or a non-positive cap always yields false.
		if (listingModuleConfig.getState() != ListingModuleState.ALWAYS_OPEN || getModuleConfig().getMoreLinkAfterCharCount() <= 0) {
			mIsMoreOrLessAvailable = false;
		}

		if (mIsMoreOrLessAvailable != null) {
			return mIsMoreOrLessAvailable;
		}

		// Sums the lengths of non-empty labels and values. For example, label "Size" and value
		// "Large" give 9, which with a cap of 8 makes the toggle available.
		int totalTextLength = 0;
		for (LabelValue item : moduleConfig.getData()) {
			String label = item.getLabel();
			if (!TextUtils.isEmpty(label)) {
				totalTextLength = totalTextLength + label.length();
			}
			String value = item.getValue();
			if (!TextUtils.isEmpty(value)) {
				totalTextLength = totalTextLength + value.length();
			}
		}

		// The test is strictly greater, so text exactly at the cap needs no toggle.
		mIsMoreOrLessAvailable = (totalTextLength > moduleConfig.getMoreLinkAfterCharCount());

		return mIsMoreOrLessAvailable;
	}

	@Override
	protected void showMoreContent() {
		super.showMoreContent();
		bindLabelValuesList(true);
	}

	@Override
	protected void showLessContent() {
		super.showLessContent();
		bindLabelValuesList(false);
	}

	private void initModuleUI() {

		// Init root layout
		mContentLayout = new LinearLayout(getContext());
		mContentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mContentLayout.setOrientation(LinearLayout.VERTICAL);

		bindLabelValuesList(mustShowAllContent());
	}

	/**
	 * Add all text item content (label, value)
	 *
	 * @param showAll should load all content
	 */
	private void bindLabelValuesList(boolean showAll) {
		int totalTextLength = 0;
		ListingModuleConfig.TextConfig moduleConfig = getModuleConfig();
		// A cap of 0 or less, or showAll, disables truncation so every item is shown in full.
		boolean enableLimit = (moduleConfig.getMoreLinkAfterCharCount() > 0 && !showAll);
		String label;
		String value;
		// This is set once the running total reaches the cap; after that, no more labels or values
		// are added.
		boolean isMaxSizePantShow = false;
		int sidePadding = NumberExtensionFunctionsKt.getDpToPx(20f);
		int midPadding =  NumberExtensionFunctionsKt.getDpToPx(20f);

		mContentLayout.removeAllViews();

		// Display all the given label-values or display only the maximum text allowed
		for (int i = 0; i < moduleConfig.getData().size(); i++) {
			label = moduleConfig.getData().get(i).getLabel();
			if (!TextUtils.isEmpty(label) && !isMaxSizePantShow) {
				totalTextLength += addRowToContentLayout(label, true, enableLimit, totalTextLength, moduleConfig.getMoreLinkAfterCharCount());
				// The returned count can include the ellipsis, so the total can reach the cap and
				// set the flag.
				isMaxSizePantShow = (enableLimit && totalTextLength >= moduleConfig.getMoreLinkAfterCharCount());
			}
			value = moduleConfig.getData().get(i).getValue();
			if (!TextUtils.isEmpty(value) && !isMaxSizePantShow) {
				totalTextLength += addRowToContentLayout(value, false, enableLimit, totalTextLength, moduleConfig.getMoreLinkAfterCharCount());
				isMaxSizePantShow = (enableLimit && totalTextLength >= moduleConfig.getMoreLinkAfterCharCount());
			}

			// Add view divider between label-value groups
			if (i < (moduleConfig.getData().size() - 1)) {
				// Spacers are added between every pair of items even after the cap stops the text,
				// so blank gaps can follow the cut-off.
				View divider = new View(getContext());
				divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, midPadding));
				mContentLayout.addView(divider);
			}
		}

		// Side padding is always 20dp; the 20dp bottom padding is applied only when no toggle is
		// offered.
		mContentLayout.setPadding(sidePadding, 0, sidePadding, (!isMoreOrLessAvailable() ? NumberExtensionFunctionsKt.getDpToPx(20f) : 0));
		setContent(mContentLayout);
	}

	private int addRowToContentLayout(String value, boolean isLabel, boolean enableLimit, int totalChars, int maxChars) {

		int textLength = value.length();
		// Gives the characters still available under the cap. While the limit is on this is at
		// least 1, because bindLabelValuesList stops calling once the total reaches the cap.
		int itemLength = maxChars - totalChars;

		if (enableLimit && textLength > itemLength) {
			String availableChar = getString(R.string.listing_module_text_ellipsis);
			// One character is given up before the cut. For example, cap 10 with 6 used leaves 4,
			// so an 11-character text keeps its first 3 characters, trimmed, plus the ellipsis
			// string. With 1 left, the text part is empty and only the ellipsis is shown.
			itemLength = itemLength - 1;
			// We ensure here that the content of the item is at its maximum length and add "..." to it before inserting
			String retrievedChar = value.substring(0, itemLength).trim() + availableChar;
			mContentLayout.addView(isLabel ? getLabelRow(retrievedChar) : getValueRow(retrievedChar));
			// Returns the length of the shortened text including the ellipsis, not of the
			// original, so the running total reflects what was drawn.
			return retrievedChar.length();
		}

		mContentLayout.addView(isLabel ? getLabelRow(value) : getValueRow(value));

		// On the untruncated path, the full length is added to the caller's running total.
		return value.length();
	}

	/**
	 * Get label row for the current item being displayed
	 *
	 * @param label the item label
	 * @return a view that should be added to the main content layout
	 */
	private View getLabelRow(String label) {
		// Labels span the full width in the primary theme color and, unlike values, are neither
		// selectable nor auto-linked.
		TextView textView = new TextView(requireContext());
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setText(label);
		textView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
		TypedValue textPrimaryColorTypedValue = new TypedValue();

		requireContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, textPrimaryColorTypedValue, true);
		textView.setTextColor(textPrimaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textPrimaryColorTypedValue.resourceId) : textPrimaryColorTypedValue.data);

		return textView;
	}

	/**
	 * Get value row for the current item being displayed
	 *
	 * @param value the item value
	 * @return a view that should be added to the main content layout
	 */
	private View getValueRow(String value) {
		TextView textView = new TextView(requireContext());
		// Values are selectable and auto-linked, drawn in the secondary theme color with 5dp top
		// and bottom padding.
		textView.setTextIsSelectable(true);
		textView.setAutoLinkMask(Linkify.ALL);
		textView.setText(value);
		textView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body2);
		TypedValue textSecondaryColorTypedValue = new TypedValue();

		requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, textSecondaryColorTypedValue, true);
		textView.setTextColor(textSecondaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textSecondaryColorTypedValue.resourceId) : textSecondaryColorTypedValue.data);
		int verticalPadding = NumberExtensionFunctionsKt.getDpToPx(5f);

		textView.setPadding(0, verticalPadding, 0, verticalPadding);

		return textView;
	}

	private ListingModuleConfig.TextConfig getModuleConfig() {
		// The cast assumes listingModuleConfig holds a TextConfig, the type newInstance accepts;
		// any other config type throws ClassCastException here.
		return (ListingModuleConfig.TextConfig) listingModuleConfig;
	}
}
