/*
 * Lists email addresses as rows under one shared email label, with the envelope icon shown only on
 * the first row. Tapping a row calls IntentUtil.openComposeEmail with that single address as the
 * recipient array and null for the two remaining arguments. The address text is selectable, and
 * the layout's secondary action view is hidden when each holder is built.
 */
package com.alsavia.ui.profile;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.ui.utils.IntentUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

public class EmailsRecyclerViewAdapter extends RecyclerView.Adapter<EmailsRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference and read directly by bind and count, so a null list makes getItemCount
     * throw.
     */
    private List<String> mEmailsList;
    /**
     * Used for the label string, the icon resources, and as the context for the compose-email
     * call.
     */
    private Activity mActivity;


    public EmailsRecyclerViewAdapter(Activity activity, List<String> emailsList) {
        mActivity = activity;
        mEmailsList = emailsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_info_label_value_icon_list_item, parent, false);


        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        final String email = mEmailsList.get(position);


        holder.labelTextView.setText(mActivity.getString(R.string.common_profile_info_email));
        holder.valueTextView.setText(email);
        // Selectable so the address can be copied without opening the composer.
        holder.valueTextView.setTextIsSelectable(true);

        // Only the first row shows the section icon
        if (position == 0) {
            Drawable places_icon = UIUtil.getDrawable(mActivity.getResources(), R.drawable.ic_email, true);
            places_icon.setColorFilter(mActivity.getResources().getColor(R.color.common_icon_color), PorterDuff.Mode.SRC_ATOP);
            holder.generalIconImageView.setImageDrawable(places_icon);
        }
        // Reset on every bind because holders are recycled; INVISIBLE keeps later rows aligned
        // under the first.
        holder.generalIconImageView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

        UIUtil.setSelectableItemBackground(mActivity, holder.rootView);
        // The listener captures this row's address, and each bind replaces it, so a recycled
        // holder never mails a stale recipient.
        holder.rootView.setOnClickListener(v -> IntentUtil.openComposeEmail(mActivity, new String[]{email}, null, null));

    }


    @Override
    public int getItemCount() {
        return mEmailsList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView generalIconImageView;
        private TextView valueTextView;
        private TextView labelTextView;

        public ViewHolder(View v) {
            super(v);

            rootView = v;

            generalIconImageView = v.findViewById(R.id.generalIconImageView);

            valueTextView = v.findViewById(R.id.textInputEditText);
            labelTextView = v.findViewById(R.id.labelTextView);
            // Not kept as a field, since this list never shows a secondary action.
            ImageView secondaryActionItemImageView = v.findViewById(R.id.secondaryActionItemImageView);
            secondaryActionItemImageView.setVisibility(View.GONE);
        }
    }
}
