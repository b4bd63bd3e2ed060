/*
 * Renders postal addresses as rows, each formatted into one string by AddressFormatter under the
 * same address label. Tapping a row passes that string to LocationUtils.openAddressInGoogleMap,
 * and tapping the directions icon passes it to LocationUtils.openAddress, both with the Activity
 * given at construction. As in the sibling adapters, only row 0 shows the pin section icon. The
 * branding color provider is injected lazily through Koin and tints the directions icon with the
 * accent color.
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

import com.quanelor.data.address.Address;
import com.quanelor.data.address.AddressFormatter;
import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.location.LocationUtils;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AddressesRecyclerViewAdapter extends RecyclerView.Adapter<AddressesRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference and read directly, so the adapter must be notified after the list changes.
     */
    private List<Address> mAddressesList;
    /**
     * Supplies strings and resources, and is the context handed to LocationUtils when a row or
     * icon is tapped.
     */
    private Activity mActivity;

    /**
     * Koin resolves the provider only when getValue() is first called during a bind, not when the
     * adapter is built.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public AddressesRecyclerViewAdapter(Activity activity, List<Address> addressesList) {
        mActivity = activity;
        mAddressesList = addressesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_info_label_value_icon_list_item, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Address address = mAddressesList.get(position);
        // Formatted once per bind and captured by both click listeners, so the text shown is
        // exactly the text sent to the map and directions actions.
        final String addressStr = new AddressFormatter(address).toAddressString();

        holder.labelTextView.setText(mActivity.getString(R.string.common_profile_info_address));
        holder.valueTextView.setText(addressStr);
        // Selectable so the user can copy the address.
        holder.valueTextView.setTextIsSelectable(true);

        // Only the first row shows the section icon
        if (position == 0) {
            Drawable places_icon = UIUtil.getDrawable(mActivity.getResources(), R.drawable.ic_pin, true);
            places_icon.setColorFilter(mActivity.getResources().getColor(R.color.common_icon_color), PorterDuff.Mode.SRC_ATOP);
            holder.generalIconImageView.setImageDrawable(places_icon);
        }
        // Set on every bind because recycled holders may have shown the icon at row 0; INVISIBLE
        // keeps the text aligned with the first row.
        holder.generalIconImageView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);


        // A new drawable is tinted for every bind with the branding accent color, unlike the
        // section icon, which uses common_icon_color.
        Drawable directions_icon = UIUtil.getDrawable(mActivity.getResources(), R.drawable.ic_directions, true);
        directions_icon.setColorFilter(colorProvider.getValue().getAccentColor(), PorterDuff.Mode.SRC_ATOP);
        holder.secondaryActionItemImageView.setImageDrawable(directions_icon);
        // Required because the ViewHolder constructor sets this view to GONE; each bind turns it
        // back on.
        holder.secondaryActionItemImageView.setVisibility(View.VISIBLE);
        holder.secondaryActionItemImageView.setOnClickListener(v -> {
            LocationUtils.openAddress(mActivity, addressStr);
        });

        UIUtil.setSelectableItemBackground(mActivity, holder.rootView);
        // The listeners are replaced on each bind, so a recycled holder opens the address of its
        // current row, not one it showed earlier.
        holder.rootView.setOnClickListener(v -> {
            LocationUtils.openAddressInGoogleMap(mActivity, addressStr);
        });
    }


    @Override
    public int getItemCount() {
        return mAddressesList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView generalIconImageView;
        private TextView valueTextView;
        private TextView labelTextView;
        private ImageView secondaryActionItemImageView;

        public ViewHolder(View v) {
            super(v);

            rootView = v;

            generalIconImageView = v.findViewById(R.id.generalIconImageView);

            valueTextView = v.findViewById(R.id.textInputEditText);
            labelTextView = v.findViewById(R.id.labelTextView);
            secondaryActionItemImageView = v.findViewById(R.id.secondaryActionItemImageView);
            // Hidden by default; onBindViewHolder makes it visible for every address row.
            secondaryActionItemImageView.setVisibility(View.GONE);
        }
    }
}
