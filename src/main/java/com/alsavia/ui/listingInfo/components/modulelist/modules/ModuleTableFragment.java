/*
 * Renders a dynamic-table listing module as one TableLayout inside a vertical LinearLayout: an
 * optional header row from the config's headers, then one row per data row, with dividers between
 * rows. fillModuleContent builds the views once. showMoreContent and showLessContent rebuild the
 * table through bindData, either with all rows or with only the first getMoreLinkAfterRowCount
 * rows. mRootLayout and mContentTableLayout are created together in initModuleUI and reused by
 * every later bind, so bindData must not run before fillModuleContent. Cells share the row width
 * equally because each gets width 0 and weight 1.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.data.listing.module.ListingModuleState;
import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

public class ModuleTableFragment extends ModuleContainerFragment {

	public static ModuleTableFragment newInstance(ListingModuleConfig.DynamicTableConfig moduleConfig) {

		ModuleTableFragment f = new ModuleTableFragment();
		Companion.newInstance(f, moduleConfig);
		return f;
	}

	private LinearLayout mRootLayout;
	private TableLayout mContentTableLayout;

	@Override
	public void onResume() {
		super.onResume();
		notifyModuleLoaded();
	}

	@Override
	public void fillModuleContent() {

		// mRootLayout doubles as the built-once flag, so repeat calls keep the existing table;
		// later changes go through showMoreContent and showLessContent.
		if (mRootLayout == null) {
			initModuleUI();
		}
	}

	@Override
	protected boolean isMoreOrLessAvailable() {

		// Only body rows count against the threshold, not the header row. For example, ALWAYS_OPEN
		// with 8 rows and a threshold of 5 gives true, while 5 rows gives false because the test
		// is strictly greater.
		return listingModuleConfig.getState() == ListingModuleState.ALWAYS_OPEN && getModuleConfig().getData().getRows().size() > getModuleConfig().getMoreLinkAfterRowCount();
	}

	@Override
	protected void showMoreContent() {
		super.showMoreContent();
		bindData(true);
	}

	@Override
	protected void showLessContent() {
		super.showLessContent();
		bindData(false);
	}

	private void initModuleUI() {

		// Init root layout
		mRootLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mRootLayout.setLayoutParams(layoutParams);
		mRootLayout.setOrientation(LinearLayout.VERTICAL);

		// Init content table layout
		mContentTableLayout = new TableLayout(getContext());
		TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		mContentTableLayout.setLayoutParams(tableLayoutParams);
		mRootLayout.addView(mContentTableLayout);

		bindData(mustShowAllContent());
	}

	private void bindData(boolean showAllTableRows) {

		// Both layouts are cleared so a rebind does not append a second copy of the header and
		// rows. Clearing the root detaches the table, so the table is added back right after.
		mRootLayout.removeAllViews();
		mContentTableLayout.removeAllViews();
		mRootLayout.addView(mContentTableLayout);

		bindTableHeaders();
		bindTableRows(showAllTableRows);

		// The 20dp bottom padding is applied only when no more/less toggle is offered for this
		// module.
		if (!isMoreOrLessAvailable()) {
			mRootLayout.setPadding(0, 0, 0, NumberExtensionFunctionsKt.getDpToPx(20f));
		}

		setContent(mRootLayout);
	}

	private void bindTableHeaders() {
		List<String> headers = getModuleConfig().getData().getHeaders();

		// With no headers, no header row is added and the body rows start at the top of the table.
		if (headers.size() > 0) {
			int leftRightMargin = NumberExtensionFunctionsKt.getDpToPx(20f);
			int cellPadding = NumberExtensionFunctionsKt.getDpToPx(3f);
			int cellPadding2 = NumberExtensionFunctionsKt.getDpToPx(10f);

			TableRow tableRow = new TableRow(getContext());
			TableLayout.LayoutParams tableRowLayoutParams = new TableLayout.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

			tableRowLayoutParams.setMargins(leftRightMargin, 0, leftRightMargin, 0);
			tableRow.setLayoutParams(tableRowLayoutParams);
			// The weight sum equals the header count and each cell below gets width 0 with weight
			// 1, so 3 headers split the row into equal thirds.
			tableRow.setWeightSum(headers.size());

			TableRow.LayoutParams tableHeaderLayoutParams;
			int i = 0;
			for (String header : headers) {
				TextView tableHeader = new TextView(requireContext());
				tableHeader.setPadding(cellPadding, cellPadding2, cellPadding, cellPadding2);
				tableHeader.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
				TypedValue textPrimaryColorTypedValue = new TypedValue();

				requireContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, textPrimaryColorTypedValue, true);
				// A theme attribute may resolve to a color resource (resourceId set, looked up
				// through ContextCompat) or to a raw color held in data; this picks whichever the
				// theme supplied.
				tableHeader.setTextColor(textPrimaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textPrimaryColorTypedValue.resourceId) : textPrimaryColorTypedValue.data);

				tableHeader.setText(header);
				// Only in a two-column table is the second header right-aligned, matching the body
				// cells that align to the end in that case.
				tableHeader.setGravity((headers.size() == 2 && i == 1 ? Gravity.RIGHT : Gravity.LEFT));

				tableRow.addView(tableHeader);
				// The layout params are read after addView because the row assigns its default
				// TableRow.LayoutParams when the child is added.
				tableHeaderLayoutParams = (TableRow.LayoutParams) tableHeader.getLayoutParams();
				tableHeaderLayoutParams.width = 0;
				tableHeaderLayoutParams.weight = 1;
				i++;
			}

			mContentTableLayout.addView(tableRow);
		}
	}

	private void bindTableRows(boolean showAllRows) {
		List<List<String>> rows = getModuleConfig().getData().getRows();

		if (rows.size() > 0) {
			TableRow tableRow;
			TableRow.LayoutParams tableColumnLayoutParams;
			TableLayout.LayoutParams tableRowLayoutParams;

			int leftRightMargin = NumberExtensionFunctionsKt.getDpToPx(20f);
			int cellPadding = NumberExtensionFunctionsKt.getDpToPx(3f);
			int cellPadding2 = NumberExtensionFunctionsKt.getDpToPx(5f);
			TypedValue textSecondaryColorTypedValue = new TypedValue();
			TypedValue textPrimaryColorTypedValue = new TypedValue();

			// Both theme colors are resolved once here and reused by every cell in the loop below.
			requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, textSecondaryColorTypedValue, true);
			int textSecondaryColor = textSecondaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textSecondaryColorTypedValue.resourceId) : textSecondaryColorTypedValue.data;
			requireContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, textPrimaryColorTypedValue, true);
			int textPrimaryColor = textPrimaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textPrimaryColorTypedValue.resourceId) : textPrimaryColorTypedValue.data;
			int dividerMargin = NumberExtensionFunctionsKt.getDpToPx(15f);

			for (int ii = 0; ii < rows.size(); ii++) {
				// In limited mode only indices below getMoreLinkAfterRowCount are drawn. For
				// example, a threshold of 3 over 5 rows shows rows 0 to 2 and skips the rest.
				if (showAllRows || ii < getModuleConfig().getMoreLinkAfterRowCount()) {
					List<String> row = rows.get(ii);
					tableRow = new TableRow(getContext());
					tableRowLayoutParams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
					tableRowLayoutParams.setMargins(leftRightMargin, 0, leftRightMargin, 0);
					tableRow.setLayoutParams(tableRowLayoutParams);
					// Each row takes its weight sum from its own cell count, so rows of different
					// lengths still fill the full width.
					tableRow.setWeightSum(row.size());

					int count = 0;
					for (String column : row) {

						TextView tableColumn = new TextView(requireContext());
						tableColumn.setTextIsSelectable(true);
						tableColumn.setAutoLinkMask(Linkify.ALL);
						tableColumn.setPadding(cellPadding, cellPadding2, cellPadding, cellPadding2);
						tableColumn.setTextAppearance(requireContext(), R.style.TextAppearance_MaterialComponents_Body2);
						tableColumn.setText(column);
						// In two-column rows the second cell is the value and gets the primary
						// color and end alignment; every other cell gets the secondary color and
						// start alignment.
						tableColumn.setTextColor((row.size() == 2 && count == 1 ? textPrimaryColor : textSecondaryColor));
						tableColumn.setGravity((row.size() == 2 && count == 1 ? Gravity.END : Gravity.START));

						tableRow.addView(tableColumn);
						tableColumnLayoutParams = (TableRow.LayoutParams) tableColumn.getLayoutParams();
						tableColumnLayoutParams.width = 0;
						tableColumnLayoutParams.weight = 1;
						count++;
					}

					mContentTableLayout.addView(tableRow);

					// Add divider view between other rows
					if (ii < rows.size() - 1) {
						// The divider test uses the full row count, so in limited mode the last
						// shown row still gets a divider when hidden rows follow it.
						View divider = UIUtil.getDividerView(requireContext());
						// The cast on the next line holds because TableLayout.LayoutParams extends
						// LinearLayout.LayoutParams.
						mContentTableLayout.addView(divider);
						((LinearLayout.LayoutParams) divider.getLayoutParams()).setMargins(dividerMargin, 0, dividerMargin, 0);
					}
				}
			}
		}
	}

	private ListingModuleConfig.DynamicTableConfig getModuleConfig() {
		// The cast assumes listingModuleConfig holds a DynamicTableConfig, the type newInstance
		// accepts; any other config type throws ClassCastException here.
		return (ListingModuleConfig.DynamicTableConfig) listingModuleConfig;
	}
}
