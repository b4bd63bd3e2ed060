package com.alsavia.ui.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.quanelor.core.DataUtil;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.StatListingType;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.VerticalSpaceItemDecorator;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.ColorUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Shows the share of each listing type as a pie chart with a matching RecyclerView legend. At most
 * four slices are shown, and extra types are merged into the last one.
 */
public class StatsListingTypesPieChartFragment extends BaseFragment {
    /**
     * Must not exceed the number of colors returned by getChromaticColors, which is four. Each
     * shown slice i takes color i.
     */
    public static final int MAX_LISTING_TYPES_IN_PIE_CHART = 4;

    private PieChart mListingTypesPieChart;
    private RecyclerView mListingTypesLegendRecyclerView;
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public static StatsListingTypesPieChartFragment newInstance() {
        return new StatsListingTypesPieChartFragment();
    }

    public StatsListingTypesPieChartFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.stats_listing_type_frag, container, false);
        initPieChart(view);
        initLegendRecyclerView(view);
        return view;
    }

    private void initPieChart(View view) {
        mListingTypesPieChart = view.findViewById(R.id.listingTypesPieChart);
        mListingTypesPieChart.setDrawHoleEnabled(false);
        mListingTypesPieChart.setDrawCenterText(false);
        mListingTypesPieChart.setDrawEntryLabels(false);
        mListingTypesPieChart.setRotationEnabled(false);
        mListingTypesPieChart.setRotationAngle(0);
        mListingTypesPieChart.setHighlightPerTapEnabled(false);
        mListingTypesPieChart.setDescription(null);
        mListingTypesPieChart.getLegend().setEnabled(false);
    }

    private void initLegendRecyclerView(View view) {
        mListingTypesLegendRecyclerView = view.findViewById(R.id.listingTypesLegendRecyclerView);
        mListingTypesLegendRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mListingTypesLegendRecyclerView.setLayoutManager(linearLayoutManager);
        mListingTypesLegendRecyclerView.addItemDecoration(new VerticalSpaceItemDecorator(NumberExtensionFunctionsKt.getDpToPx(2f)));
    }

    /**
     * Generate internal listing type data.
     * <p>
     * This function processes a list of StatListingType objects and generates a list of ListingTypeItem objects.
     * It calculates the percentage of each type, assigns colors, and labels.
     *
     * @param listingTypes List of StatListingType objects.
     * @return List of ListingTypeItem objects.
     */
    private List<StatsListingTypesPieChartLegendAdapter.ListingTypeItem> generateInternalListingTypeData(ArrayList<StatListingType> listingTypes) {
        // Initialize an empty list to hold ListingTypeItem objects
        List<StatsListingTypesPieChartLegendAdapter.ListingTypeItem> listingTypeItems = new ArrayList<>();

        // Check if the input list is not empty
        if (!DataUtil.isEmpty(listingTypes)) {
            // Sort the listingTypes list in descending order based on their value
            Collections.sort(listingTypes, (o1, o2) -> o2.getValeur() - o1.getValeur());

            int listingTypesSize = listingTypes.size();
            // The resulting number of slices is min(size, MAX_LISTING_TYPES_IN_PIE_CHART).
            if (listingTypesSize < MAX_LISTING_TYPES_IN_PIE_CHART) {
                listingTypesSize = listingTypes.size();
            } else {
                listingTypesSize = MAX_LISTING_TYPES_IN_PIE_CHART;
            }
            final ArrayList<Integer> chromaticColors = getChromaticColors();
            List<String> namesToRedefine = new ArrayList<>();

            int totalValues = 0;
            // Calculate the total value of all listing types
            for (StatListingType listingType : listingTypes) {
                // The total covers all types, including those folded into the last slice, so
                // percentages are shares of the full set.
                totalValues += listingType.getValeur();

                // Quadratic pass: a name whose label is shared by another type is labeled in its
                // distinguishing form, so the legend entries differ.
                int count = 0;
                // Check for duplicate listing type labels
                for (StatListingType listingType2 : listingTypes) {
                    String label2 = DefaultApp.getListingTypeLabel(listingType2.getName(), false);
                    String label = DefaultApp.getListingTypeLabel(listingType.getName(), false);
                    if (!TextUtils.isEmpty(label2) && !TextUtils.isEmpty(label) && label2.equals(label)) {
                        ++count;
                    }
                }
                // If there are duplicates, add to the list for redefinition
                if (count > 1) {
                    namesToRedefine.add(listingType.getName());
                }
            }

            float totalPercentage = 0;
            // Iterate over the listingTypes list
            for (int i = 0; i < listingTypes.size(); i++) {
                StatListingType listingType = listingTypes.get(i);

                // If the index is less than the minimum size, process the listing type
                if (i < listingTypesSize - 1) {
                    // Calculate the percentage of the current listing type
                    float percentage = (listingType.getValeur() * 100f) / totalValues;

                    // Round the percentage if it is greater than 1
                    percentage = roundIfNeeded(percentage);

                    // Retrieve the label for the listing type
                    String label = DefaultApp.getListingTypeLabel(listingType.getName(), namesToRedefine.contains(listingType.getName()));

                    // Add the ListingTypeItem to the listingTypeItems list
                    listingTypeItems.add(new StatsListingTypesPieChartLegendAdapter.ListingTypeItem(chromaticColors.get(i), percentage, label));

                    // Update the total percentage
                    totalPercentage += percentage;
                } else if (i == listingTypesSize - 1) {
                    // Calculate the remaining percentage for the last item
                    float percentage = 100 - totalPercentage;

                    // Round the percentage if it is greater than 1
                    percentage = roundIfNeeded(percentage);

                    // Retrieve the label for the listing type
                    String label = DefaultApp.getListingTypeLabel(listingType.getName(), namesToRedefine.contains(listingType.getName()));

                    // Add the last ListingTypeItem to the listingTypeItems list
                    listingTypeItems.add(new StatsListingTypesPieChartLegendAdapter.ListingTypeItem(chromaticColors.get(i), percentage, label));
                } else {
                    // More types remain: the last item already holds their share, so relabel it as 'Others'
                    listingTypeItems.get(listingTypeItems.size() - 1).setLabel(getString(R.string.stats_listing_type_others));

                    // Exit the loop since we have processed all necessary listing types
                    break;
                }
            }
        }

        // An empty or null input gives an empty list, which hides the chart and empties the
        // legend.
        return listingTypeItems;
    }

    /**
     * Round the percentage if it is greater than 1.
     * <p>
     * This function rounds the given percentage to the nearest integer if it is greater than 1.
     *
     * @param percentage The percentage to be rounded.
     * @return The rounded percentage if it is greater than 1, otherwise the original percentage.
     */
    private float roundIfNeeded(float percentage) {
        // Shares of 1% or less keep their fractions. The legend shows anything under 1 as a "less
        // than one percent" string.
        if (percentage > 1) {
            percentage = UIUtil.round(percentage, 0);
        }
        return percentage;
    }

    /**
     * Bind data to the UI elements.
     * <p>
     * This function processes the given list of StatListingType objects, binds the data to the pie chart,
     * and sets the adapter for the legend RecyclerView.
     *
     * @param data The list of StatListingType objects to be bound.
     */
    public void bindData(ArrayList<StatListingType> data) {
        // Generate the list of ListingTypeItem objects from the input data
        List<StatsListingTypesPieChartLegendAdapter.ListingTypeItem> pieChartLegendItems = generateInternalListingTypeData(data);

        // Bind the generated data to the pie chart
        bindPieChartData(pieChartLegendItems);

        // Set the adapter for the legend RecyclerView, displaying the data in the legend
        StatsListingTypesPieChartLegendAdapter statsListingTypesPieChartLegendAdapter =
                new StatsListingTypesPieChartLegendAdapter(pieChartLegendItems);
        mListingTypesLegendRecyclerView.setAdapter(statsListingTypesPieChartLegendAdapter);
    }

    /**
     * Binds the given list of listing type items to the pie chart.
     * This function processes the listing type items, assigns colors and labels,
     * and sets the data to the pie chart for visualization.
     *
     * @param pieChartLegendItems The list of listing type items to be bound to the pie chart.
     */
    private void bindPieChartData(List<StatsListingTypesPieChartLegendAdapter.ListingTypeItem> pieChartLegendItems) {
        // ArrayList to hold PieEntry objects, which represent slices in the pie chart
        final ArrayList<PieEntry> entries = new ArrayList<>();

        // ArrayList to hold the colors for each slice in the pie chart
        final ArrayList<Integer> colorList = new ArrayList<>();

        // Check if the input list is not empty
        if (!DataUtil.isEmpty(pieChartLegendItems)) {
            // Iterate over each ListingTypeItem in the input list
            for (StatsListingTypesPieChartLegendAdapter.ListingTypeItem pieChartLegendItem : pieChartLegendItems) {
                // Create a PieEntry for the current ListingTypeItem and add it to the entries list
                entries.add(new PieEntry(pieChartLegendItem.getPercentage(), pieChartLegendItem.getLabel()));

                // Add the color of the current ListingTypeItem to the colorList
                colorList.add(pieChartLegendItem.getColor());
            }
        }

        // Create a PieDataSet for the entries and set the label as empty
        final PieDataSet pieDataSet = new PieDataSet(entries, "");

        // Disable drawing icons in the pie chart
        pieDataSet.setDrawIcons(false);

        // Disable drawing values on the pie chart slices
        pieDataSet.setDrawValues(false);

        // Set the colors for the pie chart slices using the colorList
        pieDataSet.setColors(colorList);

        // Create a PieData object with the PieDataSet
        final PieData pieData = new PieData(pieDataSet);

        // Set the data to the pie chart
        mListingTypesPieChart.setData(pieData);

        // Refresh the pie chart to reflect the changes
        mListingTypesPieChart.invalidate();

        // A single slice would be a full circle, so the chart is shown only with two or more
        // slices. The legend is still set.
        mListingTypesPieChart.setVisibility(entries.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Four shades around the accent, from darkest to lightest, in slice order. The HSV array is
     * filled but not read.
     */
    public ArrayList<Integer> getChromaticColors() {
        final int primaryColor = colorProvider.getValue().getAccentColor();
        float[] hsvPrimaryColor = new float[3];
        final ArrayList<Integer> chromaticColors = new ArrayList<>();
        Color.colorToHSV(primaryColor, hsvPrimaryColor);
        chromaticColors.add(ColorUtil.darkenColor(primaryColor, 0.6f, 0.6f));
        chromaticColors.add(primaryColor);
        chromaticColors.add(ColorUtil.lightenColor(primaryColor, 0.6f, 0.6f));
        chromaticColors.add(ColorUtil.lightenColor(primaryColor, 0.2f, 0.2f));
        return chromaticColors;
    }
}
