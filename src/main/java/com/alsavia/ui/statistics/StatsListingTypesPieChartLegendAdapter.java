/*
 * Feeds the pie chart legend list: each row shows one ListingTypeItem as a colored square, a
 * percentage and a label. The context is captured when a row is created and used at bind time for
 * the below-one-percent text. Items are shown in list order, and nothing is copied or sorted here.
 */
package com.alsavia.ui.statistics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

import java.text.DecimalFormat;
import java.util.List;

public class StatsListingTypesPieChartLegendAdapter extends RecyclerView.Adapter<StatsListingTypesPieChartLegendAdapter.ViewHolder> {
    private Context mContext;
    private List<ListingTypeItem> mListingTypeItemsList;

    public StatsListingTypesPieChartLegendAdapter(List<ListingTypeItem> listingTypeItemsList) {
        this.mListingTypeItemsList = listingTypeItemsList;
    }

    @Override
    public StatsListingTypesPieChartLegendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs it to read the below-one-percent string.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate the custom layout
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.stats_listing_types_pie_chart_legend_item, parent, false);

        StatsListingTypesPieChartLegendAdapter.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StatsListingTypesPieChartLegendAdapter.ViewHolder holder, int position) {
        final ListingTypeItem pieChartLegendItem = mListingTypeItemsList.get(position);
        holder.colorView.setBackgroundResource(R.drawable.stats_listing_types_legend_rounded_square);
        // mutate() gives this row its own drawable state, so setting the color does not recolor
        // other views that share the same resource.
        GradientDrawable drawable = (GradientDrawable) holder.colorView.getBackground().mutate();
        drawable.setColor(pieChartLegendItem.getColor());
        // Keeps at most two decimals and drops trailing zeros. For example, 33.3333 shows as
        // "33.33%" and 40.0 as "40%".
        final DecimalFormat percentageFormatter = new DecimalFormat("#.##");
        final String percentage = percentageFormatter.format(pieChartLegendItem.getPercentage()) + "%";
        // Any share below 1 shows the fixed string resource instead of a number.
        final String percentageText = pieChartLegendItem.getPercentage() < 1 ? mContext.getString(R.string.stats_listing_type_less_one_percent) : percentage;
        holder.percentageTextView.setText(percentageText);
        holder.labelTextView.setText(pieChartLegendItem.getLabel());
    }

    @Override
    public int getItemCount() {
        return mListingTypeItemsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View colorView;
        public TextView percentageTextView;
        public TextView labelTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            colorView = itemView.findViewById(R.id.colorView);
            percentageTextView = itemView.findViewById(R.id.percentageTextView);
            labelTextView = itemView.findViewById(R.id.labelTextView);
        }
    }

    /**
     * Represents an item in the Listing Types Pie Chart.
     * This item includes the color of the slice, the percentage it represents, and the label to be displayed.
     */
    public static class ListingTypeItem {
        /**
         * The fields are package-private and the label is mutable, so the pie chart fragment can
         * rename its last item to "Others" after creating it.
         */
        int color;
        float percentage;
        String label;

        public ListingTypeItem(final int color, final float percentage, final String label) {
            this.color = color;
            this.percentage = percentage;
            this.label = label;
        }

        public int getColor() {
            return color;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
