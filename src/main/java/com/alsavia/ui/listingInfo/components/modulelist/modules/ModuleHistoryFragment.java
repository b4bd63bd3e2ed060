/*
 * Builds a listing's history module from a history configuration: a days-on-market block, a last
 * price change block, a timeline table of history entries and a button that opens a multi-listing
 * screen. initModuleUI runs on the first fillModuleContent. It inflates a view binding, shows or
 * hides each block from the config values, derives the dividers' and wrapper's visibility from
 * those blocks, and passes the root view to setContent. The branding color provider is injected
 * lazily through Koin and is resolved only when the listings button is bound with at least one id.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanelor.data.listing.module.HistoryItem;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.alsavia.R;
import com.alsavia.databinding.ListingInfoModuleHistoryFragBinding;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.search.results.MultiListingsActivity;
import com.alsavia.ui.utils.ColorUtil;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ModuleHistoryFragment extends ModuleContainerFragment {
    /**
     * Stays null until the first fillModuleContent, so it also marks that the UI has been built.
     */
    private LinearLayout mRootLayout;
    /**
     * Koin resolves the provider on the first getValue, not when the fragment is constructed.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public static ModuleHistoryFragment newInstance(ListingModuleConfig.HistoryConfig moduleConfig) {
        ModuleHistoryFragment fragment = new ModuleHistoryFragment();
        Companion.newInstance(fragment, moduleConfig);
        return fragment;
    }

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

    private void initModuleUI() {
        ListingInfoModuleHistoryFragBinding binding = ListingInfoModuleHistoryFragBinding.inflate(getLayoutInflater());
        mRootLayout = (LinearLayout) binding.getRoot();

        ListingModuleConfig.HistoryConfig config = (ListingModuleConfig.HistoryConfig) this.listingModuleConfig;

        LinearLayout domLayout = mRootLayout.findViewById(R.id.domLayout);
        // Zero or negative days hide the block.
        if (config.getDaysOnMarket() > 0) {
            TextView numberOfDayOnMarketTextView = mRootLayout.findViewById(R.id.numberOfDayOnMarketTextView);
            numberOfDayOnMarketTextView.setText(String.valueOf(config.getDaysOnMarket()));
            domLayout.setVisibility(View.VISIBLE);
        }
        else {
            domLayout.setVisibility(View.GONE);
        }

        LinearLayout priceDropLayout = mRootLayout.findViewById(R.id.priceDropLayout);
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so
        // 0.00 would not equal ZERO; here any zero hides the block.
        if (config.getLastPriceDiff().compareTo(BigDecimal.ZERO) != 0) {
            TextView priceDropTextView = mRootLayout.findViewById(R.id.priceDropTextView);
            priceDropTextView.setText(UIUtil.formatPercentDecimal(config.getLastPriceDiff()));
            priceDropLayout.setVisibility(View.VISIBLE);
        }
        else {
            priceDropLayout.setVisibility(View.GONE);
        }

        View domAndPriceDropDividerView = mRootLayout.findViewById(R.id.domAndPriceDropDividerView);
        // The divider between the two blocks appears only when both are visible.
        domAndPriceDropDividerView.setVisibility(priceDropLayout.getVisibility() == View.VISIBLE && domLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        LinearLayout domAndPriceDropLayout = mRootLayout.findViewById(R.id.domAndPriceDropLayout);
        // The wrapper is shown when at least one block is visible. For example, 12 days and a zero
        // price change show the wrapper but hide the middle divider.
        boolean shouldShowDomAndPriceDrop = !(priceDropLayout.getVisibility() == View.GONE && domLayout.getVisibility() == View.GONE);
        domAndPriceDropLayout.setVisibility(shouldShowDomAndPriceDrop ? View.VISIBLE : View.GONE);

        View domAndPriceDropBottomDividerView = mRootLayout.findViewById(R.id.domAndPriceDropBottomDividerView);
        // The bottom divider follows the wrapper, so it disappears when both blocks are hidden.
        domAndPriceDropBottomDividerView.setVisibility(domAndPriceDropLayout.getVisibility());

        TableLayout historiesTableLayout = mRootLayout.findViewById(R.id.historiesTableLayout);
        bindHistoriesTableLayout(historiesTableLayout, config.getHistory());

        Button sizeHistoryButton = mRootLayout.findViewById(R.id.showListingsButton);
        bindListingsListButton(sizeHistoryButton, config.getListingIds());

        setContent(mRootLayout);
    }

    private void bindHistoriesTableLayout(TableLayout historiesTableLayout, List<HistoryItem> histories) {
        // Clears any existing rows before adding new ones.
        historiesTableLayout.removeAllViews();
        if (!histories.isEmpty()) {
            for (int i = 0; i < histories.size(); i++) {
                TableRow rowHistory = getRowHistory(historiesTableLayout, histories.get(i));
                historiesTableLayout.addView(rowHistory);
                // Divider rows go only between entries, so three entries produce five rows.
                if (i != histories.size() - 1) {
                    TableRow rowVerticalLine = getRowVerticalLine(historiesTableLayout);
                    historiesTableLayout.addView(rowVerticalLine);
                }
            }
            historiesTableLayout.setVisibility(View.VISIBLE);
        }
        else {
            historiesTableLayout.setVisibility(View.GONE);
        }
    }

    private TableRow getRowHistory(TableLayout parent, HistoryItem history) {
        // Inflated against the table for its layout params but not attached; the caller adds the
        // row.
        TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.listing_info_module_history_tablerow, parent, false);
        Integer color = ColorUtil.getColorFromHexaString(history.getColor().getHexColorString());
        // A hex string that cannot be parsed falls back to white.
        if (color == null) {
            color = ContextCompat.getColor(getContext(), android.R.color.white);
        }

        TextView dateTextView = tableRow.findViewById(R.id.dateTextView);
        dateTextView.setText(UIUtil.formatDate(history.getDate(), getContext()));
        ImageView circleImageView = tableRow.findViewById(R.id.circleImageView);
        // Requires the row's circle background to be a layer list whose shape_state layer is a
        // GradientDrawable; that layer gets the entry's color.
        LayerDrawable background = (LayerDrawable) circleImageView.getBackground();
        GradientDrawable shapeDrawable = (GradientDrawable) background.findDrawableByLayerId(R.id.shape_state);
        shapeDrawable.setColor(color);
        TextView statusTextView = tableRow.findViewById(R.id.statusTextView);
        statusTextView.setText(history.getLabel());
        TextView priceTextView = tableRow.findViewById(R.id.priceTextView);
        priceTextView.setText(history.getPrice());
        return tableRow;
    }

    private TableRow getRowVerticalLine(TableLayout parent) {
        // Used only as a separator between history rows.
        return (TableRow) getLayoutInflater().inflate(R.layout.listing_info_module_history_tablerow_divider, parent, false);
    }

    private void bindListingsListButton(Button sizeHistoryButton, final List<String> listingIds) {
        if (!listingIds.isEmpty()) {
            // The ids are copied into an ArrayList because putStringArrayListExtra takes only an
            // ArrayList.
            sizeHistoryButton.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), MultiListingsActivity.class);
                intent.putExtra(MultiListingsActivity.IntentKey.ACTIONBAR_TITLE.getKey(),
                        getString(R.string.listing_module_history_listings_history_label));
                intent.putStringArrayListExtra(MultiListingsActivity.IntentKey.LISTING_IDS.getKey(),
                        new ArrayList<>(listingIds));
                startActivity(intent);
            });
            // The label is upper-cased and followed by the count; four ids give the label plus "
            // (4)".
            sizeHistoryButton.setText(getString(R.string.listing_module_history_listings_history_label).toUpperCase() + " (" + listingIds.size() + ")");
            sizeHistoryButton.setTextColor(colorProvider.getValue().getAccentColor());
            sizeHistoryButton.setVisibility(View.VISIBLE);
        }
        else {
            // With no ids the button is hidden and gets no click listener.
            sizeHistoryButton.setVisibility(View.GONE);
        }
    }
}
