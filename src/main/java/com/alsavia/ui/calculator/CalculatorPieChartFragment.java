/*
 * Shows a per-payment cost breakdown as a ring chart, a colored legend list and a large total.
 * onCreateView sets up the chart, the two text views and the legend list, and bindData must come
 * after it because it uses those views. bindData builds a CalculatorPieChartLegendAdapter whose
 * item list feeds the legend rows, the chart slices and the total, so all three show the same
 * items in the same order and colors.
 */
package com.alsavia.ui.calculator;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelBigDecimal;
import com.alsavia.R;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.component.VerticalSpaceItemDecorator;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.CalculatorUtils;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalculatorPieChartFragment extends BaseFragment {

    private TextView mSelectedFrequencyTextView, mTotalTextView;
    private RecyclerView mFeesLegendRecyclerView;
    private PieChart mFeesPieChart;

    public static CalculatorPieChartFragment newInstance() {
        return new CalculatorPieChartFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculator_piechart_frag, container, false);
        initPieChart(view);
        initFrequencyMortgage(view);
        initLegendRecyclerView(view);

        return view;
    }


    private void initPieChart(View view) {
        mFeesPieChart = view.findViewById(R.id.feesPieChart);
        mFeesPieChart.setDrawHoleEnabled(true);
        // A 65 percent hole with no transparent ring, no entry labels, no rotation and no tap
        // highlighting leaves a static ring; the legend list below stands in for the chart's own
        // legend, which is disabled.
        mFeesPieChart.setHoleRadius(65f);
        mFeesPieChart.setTransparentCircleRadius(0f);
        mFeesPieChart.setDrawEntryLabels(false);
        mFeesPieChart.setRotationEnabled(false);
        mFeesPieChart.setRotationAngle(0f);
        mFeesPieChart.setHighlightPerTapEnabled(false);
        mFeesPieChart.setDescription(null);

        Legend legend = mFeesPieChart.getLegend();
        legend.setEnabled(false);
    }

    private void initFrequencyMortgage(View view) {
        mSelectedFrequencyTextView = view.findViewById(R.id.selectedFrequencyTextView);
        mTotalTextView = view.findViewById(R.id.totalTextView);
    }

    private void initLegendRecyclerView(View view) {
        mFeesLegendRecyclerView = view.findViewById(R.id.feesLegendRecyclerView);
        mFeesLegendRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFeesLegendRecyclerView.setLayoutManager(layoutManager);
        // Rows are spaced 2dp apart, converted to pixels.
        mFeesLegendRecyclerView.addItemDecoration(new VerticalSpaceItemDecorator(NumberExtensionFunctionsKt.getDpToPx(2f)));
    }

    /**
     * Replaces the legend adapter on each call, then redraws the chart and total from that
     * adapter's items; mortgageAmount becomes its own item only when it is above zero.
     */
    public void bindData(BigDecimal mortgageAmount, Frequency freq, ArrayList<LabelBigDecimal> fees) {
        CalculatorPieChartLegendAdapter adapter = new CalculatorPieChartLegendAdapter(getContext(), mortgageAmount, freq, fees);
        mFeesLegendRecyclerView.setAdapter(adapter);
        bindPieChartData(adapter.getItemsList());
        bindFrequencyMortgageData(adapter.getItemsList(), freq);
    }

    private void bindPieChartData(List<CalculatorPieChartLegendAdapter.FeeItem> feesData) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        int defaultColor = CalculatorUtils.getChromaticColors().get(0);

        ArrayList<Integer> colors = new ArrayList<>();

        // With no items, or a single item of zero, one placeholder entry fills the whole ring in
        // the first chromatic color, so an empty or all-zero breakdown still draws a full ring.
        if (DataUtil.isEmpty(feesData)) {
            entries.add(new PieEntry(1f, ""));
            colors.add(defaultColor);
        } else {
            if (feesData.size() == 1 && feesData.get(0).getFee().compareTo(new BigDecimal(0)) == 0) {
                entries.add(new PieEntry(1f, ""));
                colors.add(defaultColor);
            } else {
                for (CalculatorPieChartLegendAdapter.FeeItem data : feesData) {
                    // Each slice's share of the ring is its fee over the sum of all fees, and
                    // colors are added in the same order as entries so every slice matches its
                    // legend row.
                    entries.add(new PieEntry((float) data.getFee().doubleValue(), ""));
                    colors.add(data.getColor());
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        // Values and labels are hidden on the slices, which are separated by a 1-unit gap.
        dataSet.setSliceSpace(1f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        mFeesPieChart.setData(data);
        mFeesPieChart.invalidate();
    }

    /**
     * The total is the plain sum of every item's fee, mortgage included; for example, items of
     * 1500, 200 and 50 give 1750, shown with no decimals.
     */
    private void bindFrequencyMortgageData(List<CalculatorPieChartLegendAdapter.FeeItem> feesData, Frequency freq) {
        BigDecimal totalAmount = new BigDecimal(0);
        for (CalculatorPieChartLegendAdapter.FeeItem data : feesData) {
            totalAmount = totalAmount.add(data.getFee());
        }
        String mortgageLabel = getString(freq.getCalculatorSliderResId());
        // In French the frequency label is lowercased before it is inserted into the sentence
        // resource.
        if (Locale.FRENCH.getLanguage().equals(getResources().getConfiguration().locale.getLanguage())) {
            mortgageLabel = mortgageLabel.toLowerCase();
        }
        mSelectedFrequencyTextView.setText(getString(R.string.calculator_selected_frequency_label, mortgageLabel));
        mTotalTextView.setText("");
        // The size is set back to 60sp on every bind, before the new total is written.
        mTotalTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        mTotalTextView.setText(UIUtil.formatCurrencyNoDecimal(totalAmount));
    }
}
