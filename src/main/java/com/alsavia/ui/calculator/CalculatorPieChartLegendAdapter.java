/*
 * Turns a mortgage amount and a list of labelled fees into colored FeeItems and shows them as
 * legend rows. The item list is built once in the constructor and kept, and
 * CalculatorPieChartFragment reads the same list through getItemsList to draw its chart and total.
 * Colors come from CalculatorUtils.getChromaticColors in item order; once they run out, further
 * fees are folded into the last item.
 */
package com.alsavia.ui.calculator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelBigDecimal;
import com.alsavia.R;
import com.alsavia.ui.utils.CalculatorUtils;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalculatorPieChartLegendAdapter extends RecyclerView.Adapter<CalculatorPieChartLegendAdapter.ViewHolder> {

    private List<FeeItem> mItemsList;
    private Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View colorView;
        public TextView amountTextView, labelTextView;

        public ViewHolder(View holderView) {
            super(holderView);
            colorView = holderView.findViewById(R.id.colorView);
            amountTextView = holderView.findViewById(R.id.amountTextView);
            labelTextView = holderView.findViewById(R.id.labelTextView);
        }
    }

    public CalculatorPieChartLegendAdapter(Context context, BigDecimal mortgageAmount, Frequency frequency, List<LabelBigDecimal> yearlyData) {
        mContext = context;
        mItemsList = generateInternalFeesData(mortgageAmount, frequency, yearlyData);
    }


    @Override
    public CalculatorPieChartLegendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holderView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.listing_info_module_calculator_fee_item, parent, false);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(CalculatorPieChartLegendAdapter.ViewHolder holder, int position) {
        FeeItem item = mItemsList.get(position);
        // set square thumbnail for the color
        holder.colorView.setBackgroundResource(R.drawable.stats_listing_types_legend_rounded_square);
        // mutate gives this view its own drawable state, so setting the color does not change
        // other rows that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) holder.colorView.getBackground().mutate();
        drawable.setColor(item.getColor());
        // Amounts are formatted without decimals here, even though fee items may hold fractional
        // values.
        holder.amountTextView.setText(UIUtil.formatCurrencyNoDecimal(item.getFee()));
        holder.labelTextView.setText(item.getLabel());
    }

    @Override
    public int getItemCount() {
        return mItemsList.size();
    }

    public List<FeeItem> getItemsList() {
        return mItemsList;
    }

    /**
     * Builds items in display order. The mortgage comes first when it is above zero, rounded half
     * up to whole units (1234.5 becomes 1235). Fees follow, largest first, each converted by
     * CalculatorUtils.calculateMonthlyAmountToFrequency with the frequency's payments per year.
     */
    private List<FeeItem> generateInternalFeesData(BigDecimal mortgageAmountYearly, Frequency frequency, List<LabelBigDecimal> yearlyData) {
        ArrayList<Integer> colors = CalculatorUtils.getChromaticColors();
        int count = 0;
        List<FeeItem> data = new ArrayList<>();

        if (mortgageAmountYearly.doubleValue() > 0) {
            // add mortgage
            BigDecimal mortgageAmount = mortgageAmountYearly.setScale(0, RoundingMode.HALF_UP);
            data.add(new FeeItem(colors.get(count), mortgageAmount, mContext.getString(R.string.listing_module_calculator_piechart_mortgage_amount_label)));
            count++;
        }

        if (!DataUtil.isEmpty(yearlyData)) {
            // sort collection
            Collections.sort(yearlyData, (lbd2, lbd1) -> (int) lbd1.getValue().doubleValue() - (int) lbd2.getValue().doubleValue());
            for (int i = 0; i < yearlyData.size(); i++) {
                LabelBigDecimal fee = yearlyData.get(i);
                BigDecimal feeAmount = CalculatorUtils.calculateMonthlyAmountToFrequency(fee.getValue(), frequency.getPaymentsPerYear());
                // count keeps rising even after fees are folded, so every fee past the palette
                // size takes the else branch. With five colors and a mortgage, fees one to four
                // get their own items, and fees five onward are added into the fourth fee's item,
                // which is relabelled as other.
                if (count < colors.size()) {
                    data.add(new FeeItem(colors.get(count), feeAmount, fee.getLabel()));
                } else {
                    FeeItem lastFeeItem = data.get(data.size() - 1);
                    lastFeeItem.setLabel(mContext.getString(R.string.listing_module_calculator_piechart_other));
                    lastFeeItem.setFee(lastFeeItem.getFee().add(feeAmount));
                }
                count++;
            }
        }
        return data;
    }


    /**
     * Mutable so that generateInternalFeesData can merge overflow fees into one item by changing
     * its label and adding to its fee.
     */
    public static class FeeItem {
        int color;
        BigDecimal fee;
        String label;

        public FeeItem(int color, BigDecimal fee, String label) {
            this.color = color;
            this.fee = fee;
            this.label = label;
        }

        public int getColor() {
            return color;
        }

        public BigDecimal getFee() {
            return fee;
        }

        public void setFee(BigDecimal fee) {
            this.fee = fee;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

}
