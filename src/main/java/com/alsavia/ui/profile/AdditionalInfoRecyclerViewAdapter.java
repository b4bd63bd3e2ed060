/*
 * Shows label/value pairs as rows in a RecyclerView, one row per list entry, using the shared
 * label-value-icon row layout. Only the first row shows a tinted section icon. Later rows keep the
 * icon slot but hide it, so their text lines up with the first row. The layout's secondary action
 * image is hidden once per holder, because this list has no secondary action.
 */
package com.alsavia.ui.profile;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.data.LabelValue;
import com.alsavia.R;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

public class AdditionalInfoRecyclerViewAdapter extends RecyclerView.Adapter<AdditionalInfoRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so later changes
     * show only after the adapter is notified, and a null list makes getItemCount throw.
     */
    private List<LabelValue> mAdditionalInfosList;


    public AdditionalInfoRecyclerViewAdapter(List<LabelValue> additionalInfosList) {
        mAdditionalInfosList = additionalInfosList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the cast assumes the
        // layout's root is a ViewGroup.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_info_label_value_icon_list_item, parent, false);


        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LabelValue labelValue = mAdditionalInfosList.get(position);

        holder.labelTextView.setText(labelValue.getLabel());
        holder.valueTextView.setText(labelValue.getValue());

        // Only the first row shows the section icon
        if (position == 0) {
            Drawable places_icon = UIUtil.getDrawable(holder.generalIconImageView.getResources(), R.drawable.ic_work, true);
            // SRC_ATOP paints the common icon color over the drawable's opaque pixels, giving a
            // flat tinted glyph.
            places_icon.setColorFilter(holder.generalIconImageView.getResources().getColor(R.color.common_icon_color), PorterDuff.Mode.SRC_ATOP);
            holder.generalIconImageView.setImageDrawable(places_icon);
        }
        // Visibility is set on every bind, not just at position 0, because holders are recycled: a
        // holder that showed the icon at row 0 and is rebound to row 3 must hide it again.
        // INVISIBLE keeps the space, where GONE would shift the text.
        holder.generalIconImageView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

    }


    @Override
    public int getItemCount() {
        return mAdditionalInfosList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView generalIconImageView;
        private TextView valueTextView;
        private TextView labelTextView;

        public ViewHolder(View v) {
            super(v);

            generalIconImageView = v.findViewById(R.id.generalIconImageView);

            // The value text goes into the view with id textInputEditText.
            valueTextView = v.findViewById(R.id.textInputEditText);
            labelTextView = v.findViewById(R.id.labelTextView);
            ImageView secondaryActionItemImageView = v.findViewById(R.id.secondaryActionItemImageView);
            secondaryActionItemImageView.setVisibility(View.GONE);
        }
    }
}
