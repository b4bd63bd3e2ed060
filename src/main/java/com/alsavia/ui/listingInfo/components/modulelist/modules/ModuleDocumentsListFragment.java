/*
 * Shows the documents from a documents configuration as a table, one row per document with a
 * tinted icon, its description, an optional size label and a tap that opens its URL through a web
 * intent. The list is read from the config into mDocuments when first needed, by initBadgeLayout
 * (which adds a count badge once the activity is created) or by initModuleUI. fillModuleContent
 * builds the content layout once. Each more/less toggle then rebuilds the table through
 * bindDocumentsList, which stops at the config's more-link count unless all rows are requested.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanelor.core.DataUtil;
import com.quanelor.data.listing.module.Document;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.data.listing.module.ListingModuleState;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.utils.IntentUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ModuleDocumentsListFragment extends ModuleContainerFragment {
	/**
	 * Starts empty so size checks work before the config is read; initModuleData replaces the
	 * whole list with the config's list.
	 */
	private List<Document> mDocuments = new ArrayList<>();
	/**
	 * Stays null until the first fillModuleContent, so it also marks whether the UI has been
	 * built.
	 */
	private LinearLayout mContentLayout;

	public static ModuleDocumentsListFragment newInstance(ListingModuleConfig.DocumentsConfig moduleConfig) {
		ModuleDocumentsListFragment fragment = new ModuleDocumentsListFragment();
		Companion.newInstance(fragment, moduleConfig);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initBadgeLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		notifyModuleLoaded();
	}

	@Override
	public void fillModuleContent() {
		// Later calls keep the existing layout; only showMoreContent and showLessContent rebuild
		// the rows.
		if (mContentLayout == null) {
			initModuleUI();
		}
	}

	@Override
	protected boolean isMoreOrLessAvailable() {
		// For example, with a cutoff of 3, five documents give true and exactly three give false;
		// any state other than ALWAYS_OPEN gives false.
		return listingModuleConfig.getState() == ListingModuleState.ALWAYS_OPEN && mDocuments.size() > ((ListingModuleConfig.DocumentsConfig) listingModuleConfig).getMoreLinkAfterFileCount();
	}

	@Override
	protected void showMoreContent() {
		super.showMoreContent();
		bindDocumentsList(true);
	}

	@Override
	protected void showLessContent() {
		super.showLessContent();
		bindDocumentsList(false);
	}

	private void initBadgeLayout() {
		// If the config's list is empty, it is read again on each call with the same result.
		if (DataUtil.isEmpty(mDocuments)) {
			initModuleData();
		}

		int documentsCount = mDocuments.size();
		if (documentsCount > 0) { // Prevent empty list
			AppRoundBadgeView appRoundBadgeCountView;

			appRoundBadgeCountView = new AppRoundBadgeView(getContext());
			appRoundBadgeCountView.setBadgeSize(AppRoundBadgeView.BadgeSize.SMALL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			appRoundBadgeCountView.setLayoutParams(layoutParams);
			// The badge counts every document, even when fewer rows are shown.
			appRoundBadgeCountView.setCount(documentsCount);
			setBadgeLayout(appRoundBadgeCountView);
		}
	}

	private void initModuleData() {
		mDocuments = getModuleConfig().getDocuments();
	}

	private void initModuleUI() {
		mContentLayout = new LinearLayout(getContext());
		mContentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		mContentLayout.setOrientation(LinearLayout.VERTICAL);

		// Usually already loaded by initBadgeLayout; this covers a fill that runs before it.
		if (DataUtil.isEmpty(mDocuments)) {
			initModuleData();
		}

		boolean renderAllContent = mustShowAllContent();
		bindDocumentsList(renderAllContent);
	}

	private void bindDocumentsList(boolean renderAllContent) {
		// Clears the previous table so a more/less toggle replaces the rows instead of adding to
		// them.
		mContentLayout.removeAllViews();
		// Checked over all documents rather than only the shown rows, so the size column appears
		// in every row or in none.
		boolean mustShowSizeLabel = mustShowSizeLabel();

		TableLayout documentsTableLayout = new TableLayout(getContext());
		documentsTableLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		int documentsListSize = mDocuments.size();
		int moreLinkAfterFileCount = getModuleConfig().getMoreLinkAfterFileCount();
		for (int i = 0; i < documentsListSize; i++) {
			// For example, with a cutoff of 2, four documents and renderAllContent false, only
			// rows 0 and 1 are added.
			if (renderAllContent || i < moreLinkAfterFileCount) {
				TableRow tableRow = createDocumentRow(mDocuments.get(i), mustShowSizeLabel);
				documentsTableLayout.addView(tableRow);
			}
		}

		mContentLayout.addView(documentsTableLayout);

		if (!isMoreOrLessAvailable()) {
			mContentLayout.setPadding(0, 0, 0, NumberExtensionFunctionsKt.getDpToPx(20f));
		}
		setContent(mContentLayout);
	}

	private boolean mustShowSizeLabel() {
		for (Document document : mDocuments) {
			if (document.getSize() > 0) {
				return true;
			}
		}
		return false;
	}

	private TableRow createDocumentRow(final Document document, boolean mustShowSizeLabel) {
		TableRow documentTableRow = (TableRow) getLayoutInflater().inflate(R.layout.listing_info_module_documents_list_row, null);

		ImageView iconImageView = documentTableRow.findViewById(R.id.iconImageView);
		iconImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_icon_color), PorterDuff.Mode.SRC_ATOP);

		TextView descriptionTextView = documentTableRow.findViewById(R.id.descriptionTextView);
		descriptionTextView.setText(document.getDescription());

		final TextView sizeTextView = documentTableRow.findViewById(R.id.sizeTextView);

		if (mustShowSizeLabel) {
			// A document with no size gets "-" centred, while sized rows align their label to the
			// end.
			sizeTextView.setGravity(document.getSize() <= 0 ? Gravity.CENTER : Gravity.END);
			sizeTextView.setText(getFileSizeLabel(document.getSize()));
		}
		// GONE when no document has a size, so the column takes no space.
		sizeTextView.setVisibility(mustShowSizeLabel ? View.VISIBLE : View.GONE);

		documentTableRow.setOnClickListener(view -> {
			// An empty URL makes the tap do nothing.
			if (!document.getUrl().isEmpty()) {
				Intent intent = IntentUtil.getWebIntent(document.getUrl());
				startActivity(intent);
			}
		});

		return documentTableRow;
	}

	/**
	 * Divides by 1024 to get KB and switches to MB from 1000 KB. For example, 2048 gives "2" in
	 * the KB string; 1,126,400 gives 1100 KB, then 1100 / 1024 = 1.07, shown as "1.1" MB. 1000 KB
	 * gives 0.977 MB, shown as "1".
	 */
	public String getFileSizeLabel(float size) {
		final int sizeInKB = 1024;
		if (size <= 0) {
			return "-";
		}

		float sizeInKb = size / sizeInKB;
		// Shows at most one decimal and drops a trailing zero; HALF_UP rounds 1.25 to "1.3".
		final DecimalFormat format = new DecimalFormat("#.#");
		format.setRoundingMode(RoundingMode.HALF_UP);

		if (sizeInKb < 1000) {
			return String.format(getString(com.alsavia.R.string.listing_module_documents_size_kb), format.format(sizeInKb));
		}

		float sizeInMb = sizeInKb / sizeInKB;
		return String.format(getString(com.alsavia.R.string.listing_module_documents_size_mb), format.format(sizeInMb));
	}

	private ListingModuleConfig.DocumentsConfig getModuleConfig() {
		// Throws ClassCastException unless the fragment was created through newInstance with a
		// DocumentsConfig.
		return (ListingModuleConfig.DocumentsConfig) this.listingModuleConfig;
	}
}
