/*
 * Provides the shared lifecycle and binding logic for screens that show one profile's details,
 * leaving the progress display and the analytics screen to subclasses. Arguments built by
 * getBundle carry the profile ID and names; onCreate reads the ID and optional ID type,
 * onViewCreated binds the header with the name, onActivityCreated sets up the activity toolbar,
 * and onResume reports the tracked screen. The host, either the parent fragment or the activity,
 * is captured in onAttach and cleared in onDetach, so each call back to it is null-checked. The
 * bind helpers show a row with an adapter or text when there is data and hide it otherwise.
 */
package com.alsavia.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.quanelor.core.DataUtil;
import com.quanelor.data.address.Address;
import com.quanelor.data.phone.PhoneNumber;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base for displaying a Profile Information Fragment (First Name, Last Name, Email, etc)
 * This Fragment will be used in the Agent, Lead or Contact Profile Information
 */
public abstract class ProfileInfoFragment extends BaseFragment {

    private String mProfileId; // the ID of the profile (agentId or Lead ID or Contact ID)
    private ProfileHeaderAppBarLayout mProfileHeaderAppBarLayout;
    private OnProfileInfoFragmentEventListener mCallback;

    /**
     * Stays PROFILE_ID unless the arguments carry an ID_TYPE string.
     */
    protected IdTypeKey mIdTypeKey = IdTypeKey.PROFILE_ID;

    public String getProfileId() {
        return mProfileId;
    }

    public OnProfileInfoFragmentEventListener getCallback() {
        return mCallback;
    }

    /**
     * No ID_TYPE is stored here, so a fragment built from this bundle alone keeps the PROFILE_ID
     * default; each key is the enum constant's name.
     */
    protected static Bundle getBundle(final String profileId, final String firstName, final String lastName) {
        final Bundle arguments = new Bundle(3);
        arguments.putString(ArgumentKey.PROFILE_ID.getKey(), profileId);
        arguments.putString(ArgumentKey.FIRST_NAME.getKey(), firstName);
        arguments.putString(ArgumentKey.LAST_NAME.getKey(), lastName);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            mProfileId = arguments.getString(ArgumentKey.PROFILE_ID.getKey());
            final String idTypeString = arguments.getString(ArgumentKey.ID_TYPE.getKey());
            if (idTypeString != null) {
                // valueOf needs the exact constant name such as "BOARD_PROFILE_ID"; any other
                // non-null string throws IllegalArgumentException.
                mIdTypeKey = IdTypeKey.valueOf(idTypeString);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every subclass layout must contain a ProfileHeaderAppBarLayout with this ID, or the
        // binding below fails.
        mProfileHeaderAppBarLayout = view.findViewById(R.id.appBarLayout);

        // Binds the header right away from the names in the arguments, so a name is on screen
        // without waiting for any loaded data.
        bindHeaderToolbarAndPicturesLayout(getFullNameFromIntent());
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Done here rather than earlier because the host activity's toolbar has to be reachable.
        initToolbarLayout();
    }

    @Override
    public void onResume() {
        super.onResume();

        final BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        // A screen name is only reported when the host is a BaseAppCompatActivity and the subclass
        // returns a tracked screen.
        if (activity != null && getTrackedScreen() != null) {
            activity.setCurrentScreenName(getTrackedScreen().getScreenName());
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // A parent fragment is checked before the activity, so a nested instance reports to its
        // container; when neither matches, attaching fails with ClassCastException.
        if (getParentFragment() instanceof OnProfileFragmentEventListener) {
            mCallback = (OnProfileInfoFragmentEventListener) getParentFragment();
        } else if (context instanceof OnProfileFragmentEventListener) {
            mCallback = (OnProfileInfoFragmentEventListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement " + OnProfileFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // After this the host is unreachable, which is why each helper that calls mCallback checks
        // it for null first.
        mCallback = null;
    }

    protected boolean isTwoPane() {
        // Read from a resource bool, so the value can differ with the device configuration.
        return getResources().getBoolean(R.bool.IsTwoPaneMode);
    }

    protected void onProfileNotFound() {
        if (mCallback != null) {
            mCallback.onProfileNotFound();
        }
    }

    protected abstract void showProgressDialog(final boolean isFullProgressShown);

    protected abstract void hideProgressDialog();

    protected abstract ScreenNameUtil.TrackedScreen getTrackedScreen();

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Methods used to communicate with the parent fragment or activity
    /////////////////////////////////////////////////////////////////////////////////////////////
    protected void refreshParentList() {
        if (mCallback != null) {
            // Always passes false to the host.
            mCallback.refreshParentList(false);
        }
    }

    protected void showEditForm() {
        if (mCallback != null) {
            // Hands over this fragment's profile ID so the host opens the editor for that profile.
            mCallback.showEditForm(mProfileId);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Manage indicator information
    /////////////////////////////////////////////////////////////////////////////////////////////
    private String getFullNameFromIntent() {
        // Returns "" when there are no arguments; otherwise UIUtil combines the names, either of
        // which may be null.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final String firstName = arguments.getString(ArgumentKey.FIRST_NAME.getKey(), null);
            final String lastName = arguments.getString(ArgumentKey.LAST_NAME.getKey(), null);
            return UIUtil.getFullName(firstName, lastName);
        }
        return "";
    }

    /**
     * Set up the toolbar and its background.
     */
    private void initToolbarLayout() {
        final BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null && activity.getToolbar() != null) {
            final MaterialToolbar toolbar = activity.getToolbar();

            // In two-pane mode the toolbar is left as the activity set it; in single pane it gets
            // initToolbar(true) and a transparent background.
            if (!isTwoPane()) {
                activity.initToolbar(true);
                toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Bindings
    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Bind the header layout with the full name.
     *
     * @param fullName  the full name
     */
    protected void bindHeaderToolbarAndPicturesLayout(final String fullName) {
        mProfileHeaderAppBarLayout.bindLayout(fullName);
    }

    protected void bindHeaderToolbarAndPicturesLayout(
            final String firstName,
            final String lastName,
            final List<String> pictureUrls) {
        mProfileHeaderAppBarLayout.bindLayout(firstName, lastName, pictureUrls);
    }

    protected void bindPhoneListLayout(final LabelRecyclerViewInfoLayout recyclerViewInfoLayout,
                                       final List<PhoneNumber> phones,
                                       final boolean hasAdditionalDataToSetUp) {
        // A null or empty list hides the whole row; otherwise the adapter is set and the row
        // shown.
        if (!DataUtil.isEmpty(phones)) {
            final PhonesRecyclerViewAdapter adapter = new PhonesRecyclerViewAdapter(getActivity(), phones);
            // When the caller flags additional data, the bottom divider gets a start margin of
            // profile_info_row_bottom_divider_margin_start.
            if (hasAdditionalDataToSetUp) {
                recyclerViewInfoLayout.setDividerBottomMarginStart(getResources().getDimensionPixelSize(R.dimen.profile_info_row_bottom_divider_margin_start));
            }
            recyclerViewInfoLayout.setAdapter(adapter);
            recyclerViewInfoLayout.setVisibility(View.VISIBLE);

        } else {
            recyclerViewInfoLayout.setVisibility(View.GONE);
        }
    }

    protected void bindEmailLayout(final LabelRecyclerViewInfoLayout recyclerViewInfoLayout,
                                   final String email,
                                   final boolean hasAdditionalDataToSetUp) {

        final List<String> emails = new ArrayList<>();
        if (!TextUtils.isEmpty(email)) {
            emails.add(email);
        }
        // Delegates with the same string and flag, so both email methods end in the same
        // visibility rules.
        bindEmailsLayout(recyclerViewInfoLayout, email, hasAdditionalDataToSetUp);
    }

    protected void bindEmailsLayout(final LabelRecyclerViewInfoLayout recyclerViewInfoLayout,
                                    final String emails,
                                    final boolean hasAdditionalDataToSetUp) {
        // When DataUtil reports the string empty the row is hidden; otherwise the single address
        // is wrapped in a one-item list for the adapter.
        if (!DataUtil.isEmpty(emails)) {
            final List<String> list = new ArrayList<>();
            list.add(emails);
            final EmailsRecyclerViewAdapter adapter = new EmailsRecyclerViewAdapter(getActivity(), list);
            if (hasAdditionalDataToSetUp) {
                recyclerViewInfoLayout.setDividerBottomMarginStart(getResources().getDimensionPixelSize(R.dimen.profile_info_row_bottom_divider_margin_start));
            }
            recyclerViewInfoLayout.setAdapter(adapter);
            recyclerViewInfoLayout.setVisibility(View.VISIBLE);

        } else {
            recyclerViewInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bind an AddressLayout and set visibility.
     *
     * @param recyclerViewInfoLayout the recycler view info layout
     * @param address                 the address.
     */
    protected void bindAddressLayout(final LabelRecyclerViewInfoLayout recyclerViewInfoLayout,
                                     final Address address) {
        final List<Address> addresses = new ArrayList<>();
        // A null address becomes an empty list, which hides the row; any other address is bound as
        // a one-element list.
        bindAddressesLayout(recyclerViewInfoLayout, address != null ? Collections.singletonList(address) : addresses);
    }

    protected void bindAddressesLayout(final LabelRecyclerViewInfoLayout recyclerViewInfoLayout,
                                       final List<Address> addressList) {
        // Unlike the phone and email rows, no divider margin is applied here.
        if (!DataUtil.isEmpty(addressList)) {
            final AddressesRecyclerViewAdapter adapter = new AddressesRecyclerViewAdapter(getActivity(), addressList);
            recyclerViewInfoLayout.setAdapter(adapter);
            recyclerViewInfoLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerViewInfoLayout.setVisibility(View.GONE);
        }
    }

    protected void bindLabelValueLayout(final LabelValueInfoLayout labelValueInfoLayout,
                                        final String infoTextStr) {
        // TextUtils.isEmpty treats null and "" alike, and both hide the row.
        if (!TextUtils.isEmpty(infoTextStr)) {
            labelValueInfoLayout.setValue(infoTextStr);
            labelValueInfoLayout.setVisibility(View.VISIBLE);
        } else {
            labelValueInfoLayout.setVisibility(View.GONE);
        }
    }

    protected boolean isBoardProfileId() {
        // True only when the ID_TYPE argument held the BOARD_PROFILE_ID name.
        return mIdTypeKey == IdTypeKey.BOARD_PROFILE_ID;
    }

    public enum ArgumentKey {
        ID_TYPE,
        PROFILE_ID,
        FIRST_NAME,
        LAST_NAME;

        /**
         * The key is the constant's own name, for example "FIRST_NAME", so the argument keys are
         * always distinct.
         */
        public String getKey() {
            return name();
        }
    }

    public enum IdTypeKey {
        PROFILE_ID,
        BOARD_PROFILE_ID;

        /**
         * This name is what the ID_TYPE argument holds and what onCreate turns back into the
         * constant.
         */
        public String getKey() {
            return name();
        }
    }
}
