/*
 * Shows each phone number of a list as one row: its label, its formatted number as selectable
 * text, and actions that depend on the phone type. When a number has no label of its own, a long
 * label for its phone type comes from an interactor injected through Koin. Only the first row
 * shows the phone icon. Cellular numbers get an SMS button, and tapping a row dials the number
 * unless it is a fax. ViewHolder looks up the row's views once, so each bind only changes content.
 */
package com.alsavia.ui.profile;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeLongLabelInteractor;
import com.quanelor.remotedatasource.common.mapper.PhoneNumberRemoteEntityMapper;
import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.IntentUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PhonesRecyclerViewAdapter extends RecyclerView.Adapter<PhonesRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept by reference rather than copied, so item count and binding read the caller's list
     * directly; a change to it needs a matching notify call.
     */
    @NonNull
    private final List<PhoneNumber> mPhonesList;

    @NonNull
    private final Activity mActivity;

    /**
     * Resolved on the first getValue call and used only to tint the SMS icon with the accent
     * color.
     */
    @NonNull
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public PhonesRecyclerViewAdapter(@NonNull final Activity pActivity, @NonNull final List<PhoneNumber> pPhonesList) {
        mActivity = pActivity;
        mPhonesList = pPhonesList;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the cast needs the
        // layout's root to be a ViewGroup.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_info_label_value_icon_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder pHolder, int position) {
        PhoneNumber phoneNumber = mPhonesList.get(position);
        String label = phoneNumber.getLabel();
        // A null or empty own label falls back to the long label for the number's phone type,
        // looked up on every bind that needs it.
        if(TextUtils.isEmpty(label)) {
            new PhoneNumberRemoteEntityMapper();
            label = KoinJavaComponent.inject(GetPhoneTypeLongLabelInteractor.class).getValue().execute(phoneNumber.getPhoneType());
        }
        pHolder.labelTextView.setText(label);
        pHolder.valueTextView.setText(UIUtil.getPhoneNumberAsLabel(mActivity.getResources(), phoneNumber));
        pHolder.valueTextView.setTextIsSelectable(true);
        // Only the first row gets the phone icon, so the rows read as one group under it.
        // Visibility is still set for every position below, so a recycled holder that carried the
        // icon hides it at other positions. INVISIBLE keeps its space, which keeps the labels
        // aligned.
        if (position == 0) {
            Drawable phoneDrawable = UIUtil.getDrawable(mActivity.getResources(), R.drawable.ic_phone,true);
            phoneDrawable.setTint(mActivity.getResources().getColor(R.color.common_icon_color));
            pHolder.generalIconImageView.setImageDrawable(phoneDrawable);
        }
        pHolder.generalIconImageView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        // Only cellular numbers get the SMS action. Other types hide the button with GONE, and a
        // listener left from an earlier bind stays attached but cannot be tapped.
        if(phoneNumber.getPhoneType() instanceof PhoneType.Cellular){
            Drawable messageDrawable = UIUtil.getDrawable(mActivity.getResources(), R.drawable.ic_sms, true);
            messageDrawable.setTint(colorProvider.getValue().getAccentColor());
            pHolder.secondaryActionItemImageView.setImageDrawable(messageDrawable);
            pHolder.secondaryActionItemImageView.setOnClickListener(view -> IntentUtil.sendSMS(mActivity, null, UIUtil.getPhoneNumberValue(phoneNumber)));
            pHolder.secondaryActionItemImageView.setVisibility(View.VISIBLE);
        }else
            pHolder.secondaryActionItemImageView.setVisibility(View.GONE);
        // Fax rows clear the listener instead of skipping it, so a holder recycled from a dialable
        // row does not keep dialing its old number.
        if(!(phoneNumber.getPhoneType() instanceof PhoneType.Fax))
            pHolder.rootView.setOnClickListener(view -> mActivity.startActivity(IntentUtil.getTelIntent(UIUtil.getPhoneNumberValue(phoneNumber))));
        else
            pHolder.rootView.setOnClickListener(null);
        UIUtil.setSelectableItemBackground(mActivity, pHolder.rootView);
    }

    @Override
    public int getItemCount() {
        return mPhonesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final ImageView generalIconImageView;
        private final TextView valueTextView;
        private final TextView labelTextView;
        private final ImageView secondaryActionItemImageView;

        public ViewHolder(@NonNull final View pView) {
            super(pView);
            rootView = pView;
            generalIconImageView = (ImageView) pView.findViewById(R.id.generalIconImageView);
            // The number is shown in the view with id textInputEditText, which is cast to
            // TextView.
            valueTextView = (TextView) pView.findViewById(R.id.textInputEditText);
            labelTextView = (TextView) pView.findViewById(R.id.labelTextView);
            secondaryActionItemImageView = (ImageView) pView.findViewById(R.id.secondaryActionItemImageView);
        }
    }
}
