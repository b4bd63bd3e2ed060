package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanelor.data.listing.ListingDetail;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.DefaultApp;
import com.alsavia.data.PrivateNote;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.network.GetPrivateNotes;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.privateNotes.EditPrivateNotesActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Private Notes Fragment as a module list
 */
public class ModulePrivatesNotesFragment extends ModuleContainerFragment {
    //region Constants
    private static final int REQUEST_CODE_EDIT_PRIVATE_NOTES = 5;
    //endregion

    //region Variables
    /** Private Notes Count on server request */
    private GetPrivateNotes mGetPrivateNotesCount;

    /** current listing to add private notes */
    private ListingDetail mCurrentListing;

    /** setting that indicate if private notes should be send to server */
    private boolean mIsPrivateNoteOnServer;

    //region Variables - UI
    /** Badge round to display the note count */
    private AppRoundBadgeView mBadgeView;
    //endregion
    //endregion

    //region Lifecycle
    public static ModulePrivatesNotesFragment newInstance(@NonNull ListingModuleConfig.PrivatesNotesConfig privatesNotesConfig) {
        ModulePrivatesNotesFragment fragment = new ModulePrivatesNotesFragment();
        Companion.newInstance(fragment, privatesNotesConfig);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCurrentListing = getListing();
        // The storage setting is read once, so a change only takes effect when the fragment's
        // activity is created again.
        mIsPrivateNoteOnServer = SettingsHelper.isPrivateNoteOnServer();
        initModuleUI();
    }
    //endregion

    //region Main
    /** Init UI from Code */
    private void initModuleUI() {
        // Main UI creation
        mBadgeView = new AppRoundBadgeView(getContext());
        // Module that shows no content, only a badge with the number of private notes, and opens
        // the note editor when tapped.
        mBadgeView.setBadgeSize(AppRoundBadgeView.BadgeSize.SMALL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        mBadgeView.setLayoutParams(params);
        setBadgeLayout(mBadgeView);
        // Starts at zero so no stale count shows while the server request is pending.
        mBadgeView.setCount(0);
        updateBadgeCount();

        setOpenInNewWindowArrowState();

        // Set listener on module click
        super.setModuleTabClickListener(v -> {
            ListingDetail listing = getListing();
            // The tab-opened event is tracked only when there is a listing and the config has an
            // analytics key.
            if (listing != null && !TextUtils.isEmpty(listingModuleConfig.getAnalyticsKey())) {
                DefaultApp.getTrackerController()
                        .onListingDetailsTabOpened(listing.getSummary().buildTrackingEvent(), listingModuleConfig.getAnalyticsKey());
            }

            // The note editor needs a listing id, so nothing opens without a listing.
            if (mCurrentListing == null) {
                return;
            }

            // Init Private Note Activity intent
            Intent editPrivateNotesIntent = new Intent(getActivity(), EditPrivateNotesActivity.class);
            editPrivateNotesIntent.putExtra(EditPrivateNotesActivity.IntentKey.ACTION_BAR_TITLE.getKey(), listingModuleConfig.getTitle());
            editPrivateNotesIntent.putExtra(EditPrivateNotesActivity.IntentKey.TYPE.getKey(), PrivateNote.Types.LISTING);
            // mCurrentListing is non-null here; it is checked above.
            editPrivateNotesIntent.putExtra(EditPrivateNotesActivity.IntentKey.LINK_ID.getKey(), mCurrentListing.getSummary().getId());

            //Start activity for result to check if a note has been modified
            startActivityForResult(editPrivateNotesIntent, REQUEST_CODE_EDIT_PRIVATE_NOTES);
        });
    }

    /**
     * Update the badge count according to local db or server
     */
    private void updateBadgeCount() {
        // With no listing, notifyModuleLoaded is never called from here.
        if (mCurrentListing != null) {
            if (mIsPrivateNoteOnServer) {
                // The private notes are saved on server
                sendGetPrivateNotesCountRequest();
            } else {
                // The private notes are saved in local DB
                PrivateNote privateNote = DatabaseHelper.getInstance().getPrivateNoteForListing(mCurrentListing.getSummary().getId());
                // Locally only one note per listing is looked up, so the badge shows at most 1.
                mBadgeView.setCount(privateNote != null ? 1 : 0);
                notifyModuleLoaded();
            }
        }
    }

    /**
     * Execute request to get the private notes count on server
     */
    private void sendGetPrivateNotesCountRequest() {
        // Any earlier count request still running is cancelled so its late reply cannot overwrite
        // the badge.
        cancelGetRequest(mGetPrivateNotesCount);

        // Init parameters
        Map<String, Object> requestParameters = new HashMap<>();
        requestParameters.put(GetPrivateNotes.RequestKey.LISTING_ID.getKey(), mCurrentListing.getSummary().getId());

        // Init GetPrivateNotes
        mGetPrivateNotesCount = new GetPrivateNotes(requestParameters, new GetPrivateNotes.Response() {

            @Override
            public boolean onResponseWithError(@NonNull GetRequest callObj, int httpError, @NonNull String errorMessage, @Nullable String errorDetails) {
                // Canceled calls do not report the module as loaded, leaving that to the request
                // that replaced them.
                if (!callObj.isCanceled()) {
                    notifyModuleLoaded();
                }
                return super.onResponseWithError(callObj, httpError, errorMessage, errorDetails);
            }

            @Override
            public void onResponse(@NonNull GetRequest callObj, @NonNull List<PrivateNote> privateNoteList) {
                if (!callObj.isCanceled()) {
                    // On the server the badge shows the number of notes returned for the listing.
                    mBadgeView.setCount(privateNoteList.size());
                    notifyModuleLoaded();
                }
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetPrivateNotesCount);
    }

    /**
     * Handle the intent sent by the private notes edition module
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        intent giving the private notes count
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Changes the badge only when the editor returned the count extra; the result code is not
        // checked.
        if (requestCode == REQUEST_CODE_EDIT_PRIVATE_NOTES && data != null && data.hasExtra("update_count")) {
            // Update the badge count
            int updateCount = data.getIntExtra("update_count", 0);
            mBadgeView.setCount(updateCount);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion

    //region Module Abstract
    @Override
    public void fillModuleContent() {
        // This module has no content to fill
    }
    //endregion
}
