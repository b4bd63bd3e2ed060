/*
 * Renders a multi-table listing module, stacking in one vertical LinearLayout an optional title
 * and a two-column label/value TableLayout for each TableItem. Titles and rows of all tables draw
 * on one shared row budget, mCurrentRowsQty. bindData resets it to 0 and it grows in display
 * order, so in limited mode the cut-off can fall inside any table and later tables are dropped.
 * mTotalTablesRowsQty is summed once in initModuleUI and decides whether the more/less toggle
 * exists. showMoreContent and showLessContent rebuild everything from the stored mTablesList.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.quanelor.data.LabelValue;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.data.listing.module.ListingModuleState;
import com.quanelor.data.listing.module.TableItem;
import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

public class ModuleTableMultiFragment extends ModuleContainerFragment {

	public static ModuleTableMultiFragment newInstance(ListingModuleConfig.MultipleTableConfig moduleConfig) {

		ModuleTableMultiFragment f = new ModuleTableMultiFragment();
		Companion.newInstance(f, moduleConfig);
		return f;
	}

	private LinearLayout mRootLayout;
	/**
	 * Holds the last list passed to bindData; showMoreContent and showLessContent rebind from it.
	 */
	private List<TableItem> mTablesList;
	/**
	 * Holds the titles plus rows across all tables, summed in initModuleUI.
	 */
	private int mTotalTablesRowsQty;
	/**
	 * Counts the titles and rows placed so far in the current bind. initTableLayout reads and
	 * advances it, so it must be reset before each pass.
	 */
	private int mCurrentRowsQty;

	@Override
	public void onResume() {
		super.onResume();
		notifyModuleLoaded();
	}

	@Override
	public void fillModuleContent() {

		if (mRootLayout == null) {
			initModuleUI();
		}
	}

	@Override
	protected boolean isMoreOrLessAvailable() {
		// Titles count as rows here. For example, a titled table of 3 rows plus an untitled one of
		// 2 gives 6, which with a threshold of 4 makes the toggle available in ALWAYS_OPEN state.
		return listingModuleConfig.getState() == ListingModuleState.ALWAYS_OPEN && mTotalTablesRowsQty > getModuleConfig().getMoreLinkAfterRowCount();
	}

	@Override
	protected void showMoreContent() {
		super.showMoreContent();
		bindData(mTablesList, true);
	}

	@Override
	protected void showLessContent() {
		super.showLessContent();
		bindData(mTablesList, false);
	}

	@Override
	protected void openOrCloseModuleContent(boolean open) {
		super.openOrCloseModuleContent(open);
	}

	/**
	 * Init all the tables, one by one
	 */
	protected void initModuleUI() {

		// Do counting
		for (TableItem tableItem : getModuleConfig().getTables()) {
			// A non-empty title takes one unit of the row budget, the same as it does in bindData.
			if (!TextUtils.isEmpty(tableItem.getTitle())) {
				mTotalTablesRowsQty++;
			}
			// The field is never reset, so a second call would double the total. fillModuleContent
			// calls this only while mRootLayout is null, and initRootLayout sets mRootLayout.
			mTotalTablesRowsQty += tableItem.getRows().size();
		}

		// Init root layout
		initRootLayout();
		bindData(getModuleConfig().getTables(), mustShowAllContent());
	}

	private void initRootLayout() {
		// The null check lets bindData call this too, so a bind works even when the root has not
		// been built yet.
		if (mRootLayout == null) {
			mRootLayout = new LinearLayout(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			mRootLayout.setLayoutParams(layoutParams);
			mRootLayout.setOrientation(LinearLayout.VERTICAL);
		}
	}

	/**
	 * Init given list of tables, one by one
	 *
	 * @param tablesList a list of table items to display
	 */
	protected void bindData(List<TableItem> tablesList, boolean showAllTableRows) {

		initRootLayout();
		mTablesList = tablesList;
		// The budget restarts at 0 on each bind, so switching between more and less recounts from
		// the first title.
		mCurrentRowsQty = 0;
		// Old titles and tables are removed so a rebind does not append to the previous content.
		mRootLayout.removeAllViews();
		TextView tableTitleTextView;
		LinearLayout.LayoutParams tableTitleLinearLayoutParams;
		TableLayout tableLayout;

		// Set table paddings
		int xPadding = NumberExtensionFunctionsKt.getDpToPx(20f);
		int margin = NumberExtensionFunctionsKt.getDpToPx(15f);

		int i = 0;
		for (TableItem tableItem : mTablesList) {
			// A title is shown only when it is non-empty and, in limited mode, budget remains. For
			// example, with a threshold of 4 a titled table of 3 rows uses all 4 units, so the
			// next table's title is skipped.
			if (!TextUtils.isEmpty(tableItem.getTitle()) && (showAllTableRows || mCurrentRowsQty < getModuleConfig().getMoreLinkAfterRowCount())) {
				tableTitleTextView = new TextView(requireContext());
				tableTitleTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
				TypedValue textPrimaryColorTypedValue = new TypedValue();
				requireContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, textPrimaryColorTypedValue, true);
				tableTitleTextView.setTextColor(textPrimaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textPrimaryColorTypedValue.resourceId) : textPrimaryColorTypedValue.data);
				tableTitleTextView.setText(tableItem.getTitle());
				mRootLayout.addView(tableTitleTextView);
				tableTitleLinearLayoutParams = ((LinearLayout.LayoutParams) tableTitleTextView.getLayoutParams());
				// i counts tables, not titles, so the 15dp top margin applies to every title after
				// the first table, even when the first table had no title.
				tableTitleLinearLayoutParams.setMargins(xPadding, i > 0 ? margin : 0, xPadding, 0);
				mCurrentRowsQty++;
			}

			// A null result means the table has no rows or the budget ran out; with empty rows, a
			// shown title stands alone.
			tableLayout = initTableLayout(tableItem.getRows(), showAllTableRows);
			if (tableLayout != null) {
				mRootLayout.addView(tableLayout);
			}
			i++;
		}

		// The 20dp bottom padding is applied only when no more/less toggle is offered.
		if (!isMoreOrLessAvailable()) {
			mRootLayout.setPadding(0, 0, 0, NumberExtensionFunctionsKt.getDpToPx(20f));
		}

		setContent(mRootLayout);
	}

	/**
	 * Get the table layout from given list of rows
	 *
	 * @param rows a list containing the values to fill the table with
	 * @return a table layout that should be added to the main layout container
	 */
	private TableLayout initTableLayout(List<LabelValue> rows, boolean showAllTableRows) {
		// If no rows do not display any view
		if (rows == null || rows.size() == 0 || (!showAllTableRows && mCurrentRowsQty >= getModuleConfig().getMoreLinkAfterRowCount())) {
			return null;
		}

		TableRow tableRow;
		TableLayout.LayoutParams tableRowLayoutParams;

		// Set table paddings
		int xPadding = NumberExtensionFunctionsKt.getDpToPx(20f);
		int labelPadding = NumberExtensionFunctionsKt.getDpToPx(3f);
		int valuePadding = NumberExtensionFunctionsKt.getDpToPx(5f);
		TypedValue textSecondaryColorTypedValue = new TypedValue();
		TypedValue textPrimaryColorTypedValue = new TypedValue();

		// Theme colors are resolved once per table and shared by its rows. A resourceId means a
		// color resource; otherwise the raw color is in data.
		requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, textSecondaryColorTypedValue, true);
		int textSecondaryColor = textSecondaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textSecondaryColorTypedValue.resourceId) : textSecondaryColorTypedValue.data;
		requireContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, textPrimaryColorTypedValue, true);
		int textPrimaryColor = textPrimaryColorTypedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), textPrimaryColorTypedValue.resourceId) : textPrimaryColorTypedValue.data;
		int margin = NumberExtensionFunctionsKt.getDpToPx(15f);

		// Set the table and its layout parameters
		TableLayout table = new TableLayout(getContext());
		table.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

		int i = 0;
		for (LabelValue row : rows) {
			// Each row checks the shared budget. For example, with threshold 5 and a titled table
			// of 6 rows, the title and rows 0 to 3 are shown and the rest fall into the continue
			// branch.
			if (showAllTableRows || mCurrentRowsQty < getModuleConfig().getMoreLinkAfterRowCount()) {
				/* Creates a table row and its layout parameters
				 * and add background paddings */
				tableRow = new TableRow(getContext());
				tableRowLayoutParams = new TableLayout.LayoutParams(
						TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				tableRowLayoutParams.setMargins(xPadding, 0, xPadding, 0);
				tableRow.setLayoutParams(tableRowLayoutParams);
				// A weight sum of 2 with weight 1 per cell gives the label and the value each half
				// the row width.
				tableRow.setWeightSum(2);

				// Add table row for label
				TextView labelTextView = getTextView(row.getLabel(), Gravity.START, textSecondaryColor, labelPadding, valuePadding);
				tableRow.addView(labelTextView);
				TableRow.LayoutParams tableColumnLayoutParams = (TableRow.LayoutParams) labelTextView.getLayoutParams();
				tableColumnLayoutParams.width = 0;
				tableColumnLayoutParams.weight = 1f;

				// Add table row for value
				TextView valueTextView = getTextView(row.getValue(), Gravity.END, textPrimaryColor, 0, valuePadding);
				tableRow.addView(valueTextView);
				tableColumnLayoutParams = (TableRow.LayoutParams) valueTextView.getLayoutParams();
				tableColumnLayoutParams.width = 0;
				tableColumnLayoutParams.weight = 1;

				// Add the complete row to table
				table.addView(tableRow);

				// Add divider view between other rows
				if (i < rows.size() - 1) {
					// i counts only displayed rows, which start at row 0 without gaps, so it
					// equals the row index. It is compared to the full list size, so a cut-off row
					// still gets a divider when hidden rows follow.
					View divider = UIUtil.getDividerView(requireContext());
					// TableLayout.LayoutParams extends LinearLayout.LayoutParams, which is why the
					// cast on the next line holds.
					table.addView(divider);
					((LinearLayout.LayoutParams) divider.getLayoutParams()).setMargins(margin, 0, margin, 0);
				}
				// Advances the budget shared with the title count in bindData and with later
				// tables.
				mCurrentRowsQty++;
			} else {
				continue;
			}

			i++;
		}

		// return the filled table layout
		return table;
	}

	private TextView getTextView(String text, int gravity, int textColor, int endPadding, int verticalPadding) {
		TextView textView = new TextView(requireContext());
		// Cells are selectable and auto-link every pattern Linkify.ALL covers, such as web and
		// email addresses and phone numbers.
		textView.setTextIsSelectable(true);
		textView.setAutoLinkMask(Linkify.ALL);
		// The left padding is 0 and the right padding is the given endPadding, with equal top and
		// bottom padding.
		textView.setPadding(0, verticalPadding, endPadding, verticalPadding);
		textView.setTextAppearance(requireContext(), R.style.TextAppearance_MaterialComponents_Body2);
		textView.setText(text);
		textView.setTextColor(textColor);
		textView.setGravity(gravity);

		return textView;
	}

	private ListingModuleConfig.MultipleTableConfig getModuleConfig() {
		// The cast assumes listingModuleConfig holds a MultipleTableConfig, the type newInstance
		// accepts; any other config type throws ClassCastException here.
		return (ListingModuleConfig.MultipleTableConfig) listingModuleConfig;
	}
}
