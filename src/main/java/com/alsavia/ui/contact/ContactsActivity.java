/*
 * Lets the user pick one contact and return its details to the caller, browse contacts, or choose
 * device contacts to upload. The VIEWMODE extra picks which fragment is hosted, and a missing or
 * unhandled mode finishes the activity. A single pick asks the view model for full details, and
 * its LiveData observer finishes with those details as result extras. In import mode the activity
 * listens on the event bus for progress and result events from a preparation task, then queues an
 * upload and returns the exported values. Results from the add and import screens fetch the new
 * contact by id and feed it back into the same selection path.
 */
package com.alsavia.ui.contact;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.core.DataUtil;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.data.Profile;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.ExportLocalContacts;
import com.alsavia.network.GetContacts;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BusHelper;
import com.alsavia.ui.contact.edit.ContactAddUpdateActivity;
import com.alsavia.ui.profile.OnContactListFragmentEventListener;
import com.alsavia.ui.utils.ContactsUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class ContactsActivity extends BaseAppCompatActivity implements OnContactListFragmentEventListener,
        MultiSelectDeviceContactListFragment.OnFragmentEventListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    public static final int REQUEST_CODE_CONTACT_ID = 3;
    /**
     * Request code for the add-contact screen; onActivityResult matches it to fetch the created
     * profile's contact.
     */
    public static final int OPEN_ADD_CONTACT_REQUEST_CODE = 30125;
    /**
     * Request code for a nested import-mode instance of this activity; its RESULT_OK data is
     * matched in onActivityResult.
     */
    public static final int OPEN_IMPORT_CONTACT_REQUEST_CODE = 30126;
    /**
     * Every branch of onCreate commits its fragment under this tag, so refreshContactsList can
     * find it again.
     */
    private static final String CURRENT_FRAGMENT_TAG = "current_frag";
    /**
     * A result with this code refreshes the leads list, but only when the hosted fragment is a
     * ContactMainFragment.
     */
    private static final int SHOW_LEAD_DETAILS_REQUEST = 1;

    /**
     * Keys for the launch extras read in onCreate. Each key string equals the constant's name, so
     * VIEWMODE is stored under "VIEWMODE".
     */
    public enum IntentKey {
        VIEWMODE, SELECT_BRANDING_ACTIVATED_ONLY, CAN_SKIP_SELECTION;

        private final String key;

        IntentKey() {
            this.key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Keys for the result extras. SELECTION_SKIPPED is set on its own when the user skips;
     * LOCAL_CONTACT_EXPORTED carries the list of values returned by an upload.
     */
    public enum ResultKey {
        SELECTION_SKIPPED, ID, EMAIL, FULL_NAME, FIRST_NAME, LAST_NAME, CELLULAR, BRAND_AND_SHARE_URL, LANGUAGE, MUST_OPEN_SHARE_INTENT, LOCAL_CONTACT_EXPORTED;

        private final String key;

        ResultKey() {
            this.key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * One dialog field serves both the preparation progress bar and the upload spinner;
     * cleanUpProgressDialog nulls it, so the next progress event builds a new dialog.
     */
    private ProgressDialog mExportContactProgressDialog;
    /**
     * Non-null while a preparation runs. onDeviceContactSelected checks it to refuse a second
     * start, and handlePrepareContactsResult or a cancel clears it.
     */
    private PrepareExportDeviceContactsTask mExportContactsTask;
    /**
     * Last progress event received; onResume replays it so the dialog reflects current progress.
     */
    private ProcessDeviceContactsProgressEvent mLatestContactsProgressEvent;
    /**
     * Holds the queued upload request until either response callback clears it.
     */
    private ExportLocalContacts mExportLocalContacts;
    Fragment mCurrentFragment;
    /**
     * Stays SINGLE_SELECT when the launch intent has no VIEWMODE extra.
     */
    private ContactViewMode mViewMode = ContactViewMode.SINGLE_SELECT;
    /**
     * When true, contacts flagged by ContactsUtil.isSendMessageToContactWarning get a branding
     * dialog instead of being returned directly.
     */
    private boolean mSelectBrandingActivatedOnly = false;
    /**
     * If true, the user is allowed to skip the contact selection.
     */
    private boolean mCanSkipSelection = false;
    /**
     * Set by a dialog's share button before the detail fetch; setResultIntent adds it to the
     * result only when true.
     */
    private boolean mMustOpenShareIntent = false;
    private ContactsActivityViewModel mViewModel;

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_searchable_fragment_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before observeContactDetails runs at the end of onCreate.
        initViewModel();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey(IntentKey.VIEWMODE.getKey())) {
                // If the extra holds null, mViewMode becomes null, every equals check below fails,
                // and the activity finishes.
                mViewMode = (ContactViewMode) extras.getSerializable(IntentKey.VIEWMODE.getKey());
            }

            if (extras.containsKey(IntentKey.SELECT_BRANDING_ACTIVATED_ONLY.getKey())) {
                mSelectBrandingActivatedOnly = extras.getBoolean(IntentKey.SELECT_BRANDING_ACTIVATED_ONLY.getKey());
            }

            if (extras.containsKey(IntentKey.CAN_SKIP_SELECTION.getKey())) {
                mCanSkipSelection = extras.getBoolean(IntentKey.CAN_SKIP_SELECTION.getKey());
            }
        }

        // Each handled mode replaces the content frame with its fragment under
        // CURRENT_FRAGMENT_TAG.
        if (ContactViewMode.SINGLE_SELECT.equals(mViewMode)) {
            mCurrentFragment = ContactListFragment.newInstance(ContactViewMode.SINGLE_SELECT, mCanSkipSelection);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrameLayout, mCurrentFragment, CURRENT_FRAGMENT_TAG).commit();
        } else if (ContactViewMode.MULTI_SELECT_FOR_IMPORT.equals(mViewMode)) {
            // Bus registration happens only in import mode, and onDestroy unregisters under the
            // same check. Progress and result events therefore reach this activity only here.
            BusHelper.getInstance().register(this);

            mCurrentFragment = MultiSelectDeviceContactListFragment.newInstance(getString(R.string.common_action_import));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrameLayout, mCurrentFragment, CURRENT_FRAGMENT_TAG).commit();
        } else if (ContactViewMode.NORMAL.equals(mViewMode)) {
            IsBrandingAvailableInteractor isBrandingAvailableInteractor =
                    KoinJavaComponent.inject(IsBrandingAvailableInteractor.class).getValue();
            // Shows ContactMainFragment when branding is available, otherwise a plain list in
            // NORMAL mode.
            if (isBrandingAvailableInteractor.execute()) {
                mCurrentFragment = ContactMainFragment.newInstance();
            } else {
                mCurrentFragment = ContactListFragment.newInstance(mViewMode);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrameLayout, mCurrentFragment, CURRENT_FRAGMENT_TAG).commit();
        } else {
            // the view mode was not handled properly
            finish();
        }

        observeContactDetails();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this, new ContactsActivityViewModelFactory())
                .get(ContactsActivityViewModel.class);
    }

    private void observeContactDetails() {
        // Non-null details end the activity with a result; null values are ignored.
        mViewModel.getContactDetails().observe(this, details -> {
            if (details != null) {
                setResultIntent(details);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the latest event. handleContactsProgress rebuilds the dialog if the field was
        // cleared, and otherwise only updates its progress.
        if (mExportContactsTask != null && mLatestContactsProgressEvent != null) {
            handleContactsProgress(mLatestContactsProgressEvent);
        }
        if (ContactViewMode.MULTI_SELECT_FOR_IMPORT.equals(mViewMode)) {
            setCurrentScreenName(ScreenNameUtil.TrackedScreen.IMPORT_CONTACTS.getScreenName());
        }
    }

    @Override
    public void onDestroy() {
        if (ContactViewMode.MULTI_SELECT_FOR_IMPORT.equals(mViewMode)) {
            BusHelper.getInstance().unregister(this);
        }
        // The task is cancelled only when the activity is really finishing, not on other destroys.
        if (isFinishing() && mExportContactsTask != null) {
            cleanUpExportContactsTask();
        }
        super.onDestroy();
    }

    @Subscribe
    public void handleContactsProgress(ProcessDeviceContactsProgressEvent event) {
        // Only the first event sets the maximum from its total count; later events update progress
        // only, so the bar keeps the first event's total.
        if (mExportContactProgressDialog == null) {
            mExportContactProgressDialog = new ProgressDialog(this);
            mExportContactProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mExportContactProgressDialog.setProgressNumberFormat(null);
            mExportContactProgressDialog.setMax(event.getTotalCount());
            mExportContactProgressDialog.setProgress(event.getProgress());
            mExportContactProgressDialog.setCanceledOnTouchOutside(false);
            // With a tracked task, the dialog can be cancelled and cancelling stops the task.
            // Without one, it shows a different title and cannot be dismissed by the user.
            if (mExportContactsTask != null) {
                mExportContactProgressDialog.setTitle(R.string.contacts_sync_prepare);
                mExportContactProgressDialog.setCancelable(true);
                mExportContactProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                        (dialogInterface, i) -> dialogInterface.cancel());
                // The negative button calls cancel(), which fires this listener. The listener
                // cancels the task and dismisses the dialog.
                mExportContactProgressDialog.setOnCancelListener(dialogInterface -> cleanUpExportContactsTask());
            } else {
                mExportContactProgressDialog.setTitle(R.string.contacts_sync_old_working);
                mExportContactProgressDialog.setCancelable(false);
            }
            mExportContactProgressDialog.show();
        } else {
            mExportContactProgressDialog.setProgress(event.getProgress());
        }
        // Kept so that onResume can replay it.
        mLatestContactsProgressEvent = event;
    }

    @Subscribe
    public void handlePrepareContactsResult(PrepareExportDeviceContactsResultEvent event) {
        // Removes the preparation dialog before the upload spinner reuses the same field.
        cleanUpProgressDialog();
        // When cancelled or when no contacts came back, no upload starts, but the task field is
        // still cleared below.
        if (!event.isCancelled() && event.getContacts() != null) {
            if (event.getContacts().length() > 0) {
                // Computed now and captured by the callback, so the completion step knows whether
                // to warn.
                boolean hasContactsWithInvalidEmail = event.getContactsWithInvalidEmail().size() > 0;

                // The spinner has indeterminate progress and cannot be cancelled; it stays until a
                // response arrives.
                mExportContactProgressDialog = ProgressDialog.show(this,
                        getString(R.string.contacts_sync_uploading_title),
                        getString(R.string.contacts_sync_uploading_message), true, false);

                mExportLocalContacts = new ExportLocalContacts(event.getContacts(),
                        new ExportLocalContacts.Response() {
                            @Override
                            public boolean onResponseWithError(GetRequest mapGetRequest, int code, String error, String message) {
                                // On error the spinner is dismissed and the activity stays open
                                // without a result.
                                cleanUpExportLocalContactsCall();
                                return false;
                            }

                            @Override
                            public void onResponse(GetRequest mapGetRequest,
                                                   Map<String, String> exported) {
                                completeExportLocalContactsCall(hasContactsWithInvalidEmail, exported);
                            }
                        });

                NetworkRequestHelper.getInstance().addToRequestQueue(mExportLocalContacts);

            } else {
                Toast.makeText(this, R.string.contacts_no_results_message, Toast.LENGTH_SHORT).show();
            }
        }
        // Cleared in every case, so a later selection can start a new preparation.
        mExportContactsTask = null;
    }

    private void completeExportLocalContactsCall(boolean hasContactsWithInvalidEmail,
                                                 @Nullable Map<String, String> exported) {
        // The spinner is dismissed before any dialog, toast or finish.
        cleanUpExportLocalContactsCall();
        if (hasContactsWithInvalidEmail) {
            // With invalid emails, the result is set and the activity finishes only when the user
            // presses the error dialog's button.
            ErrorDialogs.showErrorDialog(getString(R.string.contacts_sync_completed_with_invalid_emails),
                    (dialog, which) -> setResultsAndFinishAfterExportLocalContact(exported));
        } else {
            Toast.makeText(this, R.string.common_completed, Toast.LENGTH_SHORT).show();

            setResultsAndFinishAfterExportLocalContact(exported);
        }
    }

    private void setResultsAndFinishAfterExportLocalContact(@Nullable Map<String, String> exported) {
        Intent data = new Intent();

        // Only the map's values are kept. For example, {"a":"17","b":"42"} yields ["17","42"] in
        // the map's iteration order. When DataUtil.isEmpty reports the map empty, RESULT_OK is
        // still returned, just without the extra.
        if(!DataUtil.isEmpty(exported)) {
            ArrayList<String> exportedContacts = new ArrayList<>();

            for(String key: exported.keySet()) {
                exportedContacts.add(exported.get(key));
            }

            data.putStringArrayListExtra(ResultKey.LOCAL_CONTACT_EXPORTED.getKey(), exportedContacts);
        }

        setResult(RESULT_OK, data);
        finish();
    }

    private void cleanUpExportLocalContactsCall() {
        mExportLocalContacts = null;

        cleanUpProgressDialog();
    }

    private void cleanUpExportContactsTask() {
        if (mExportContactsTask != null) {
            // Cancels with true and drops the reference, so onDeviceContactSelected may start
            // again.
            mExportContactsTask.cancel(true);
            mExportContactsTask = null;
        }
        cleanUpProgressDialog();
    }

    private void cleanUpProgressDialog() {
        if (mExportContactProgressDialog != null) {
            mExportContactProgressDialog.dismiss();
            mExportContactProgressDialog = null;
        }
    }

    @Override
    public void onListItemClicked(Contact contact) {
        handleSingleContactSelection(contact);
    }

    /**
     * Null is ignored. The branding check runs before the mode check, and outside SINGLE_SELECT an
     * unflagged contact triggers nothing here.
     */
    private void handleSingleContactSelection(@Nullable Contact contact) {
        if (contact != null) {
            if (mSelectBrandingActivatedOnly && ContactsUtil.isSendMessageToContactWarning(contact)) {
                showBrandingActivationDialog(contact);
            } else if (ContactViewMode.SINGLE_SELECT.equals(mViewMode)) {
                mViewModel.sendGetContactDetails(contact.getId());
            }
        }
    }

    private void showBrandingActivationDialog(@NonNull Contact contact) {
        // A contact with no last-use date gets the never-activated dialog; any date leads to the
        // activated-a-while-ago dialog.
        if (contact.getPublicAppDateLastUse() == null) {
            showBrandingNotActivatedDialog(contact);
        } else {
            showBrandingActivatedAWhileAgoDialog(contact);
        }
    }

    /**
     * A null contact means the user skipped, so only SELECTION_SKIPPED=true is returned. Otherwise
     * identity, email, names, URL and language are returned, plus the cellular number when the
     * contact has one.
     */
    private void setResultIntent(@Nullable Contact contact) {
        Intent data = new Intent();

        if (contact != null) {
            data.putExtra(ResultKey.ID.getKey(), contact.getId());
            data.putExtra(ResultKey.EMAIL.getKey(), contact.getFirstEmail());
            data.putExtra(ResultKey.FULL_NAME.getKey(), contact.getFullName());
            data.putExtra(ResultKey.FIRST_NAME.getKey(), contact.getFirstName());
            data.putExtra(ResultKey.LAST_NAME.getKey(), contact.getLastName());
            PhoneNumber phoneNumber = contact.getFirstPhoneByType(new PhoneType.Cellular());
            if (phoneNumber != null) {
                data.putExtra(ResultKey.CELLULAR.getKey(), phoneNumber.getPhoneNumber());
            }
            data.putExtra(ResultKey.BRAND_AND_SHARE_URL.getKey(), contact.getPublicAppUrl());
            data.putExtra(ResultKey.LANGUAGE.getKey(), contact.getLanguage());
            // A false flag is left out, so the caller sees the key as absent rather than false.
            if(mMustOpenShareIntent) {
                data.putExtra(ResultKey.MUST_OPEN_SHARE_INTENT.getKey(), mMustOpenShareIntent);
            }
        } else {
            data.putExtra(ResultKey.SELECTION_SKIPPED.getKey(), true);
        }

        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    public void onAddContactClick() {
        Intent gotoAddContactIntent = new Intent(this, ContactAddUpdateActivity.class);
        startActivityForResult(gotoAddContactIntent, OPEN_ADD_CONTACT_REQUEST_CODE);
    }

    @Override
    public void onImportContactClick() {
        // Launches another instance of this activity in import mode; its exported values come back
        // under OPEN_IMPORT_CONTACT_REQUEST_CODE.
        Intent gotoAddContactIntent = new Intent(this, ContactsActivity.class);
        gotoAddContactIntent.putExtra(IntentKey.VIEWMODE.getKey(), ContactViewMode.MULTI_SELECT_FOR_IMPORT);
        startActivityForResult(gotoAddContactIntent, OPEN_IMPORT_CONTACT_REQUEST_CODE);
    }

    @Override
    public void onSkipButtonClicked() {
        setResultIntent(null);
    }

    /**
     * Profile selection is not offered here. The related callbacks do nothing, and
     * getSelectedProfileId returns null.
     */
    @Override
    public boolean isProfileSelectable() {
        return false;
    }

    @Override
    public void onProfileSelected(Profile profile) {

    }

    @Override
    public void clearSelectedProfile() {

    }

    @Override
    public void onProfileNotFound() {

    }

    @Override
    public String getSelectedProfileId() {
        return null;
    }

    @Override
    public void onDeviceContactSelected(List<String> contactLookupKeys) {
        // Selections made while a preparation task is running are ignored.
        if (mExportContactsTask == null) {
            mExportContactsTask = new PrepareExportDeviceContactsTask(contactLookupKeys);
            mExportContactsTask.execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hosted fragment sees every result first, whatever the request code.
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == SHOW_LEAD_DETAILS_REQUEST) {
            if (resultCode == RESULT_OK) {
                if (mCurrentFragment instanceof ContactMainFragment) {
                    ((ContactMainFragment) mCurrentFragment).refreshLeadsList();
                }
            }
        } else if (requestCode == OPEN_ADD_CONTACT_REQUEST_CODE) {
            // The result code is not checked here; only the presence of the PROFILE extra triggers
            // the fetch.
            if (data != null && data.hasExtra(ContactAddUpdateActivity.ResultKey.PROFILE.key)) {
                Profile profile = (Profile) data.getSerializableExtra(ContactAddUpdateActivity.ResultKey.PROFILE.key);
                sendGetContactsRequestAndFinishWithData(profile.getId());
            }
        } else if (requestCode == OPEN_IMPORT_CONTACT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                List<String> contactIds = new ArrayList<>();

                if (data != null && data.hasExtra(ResultKey.LOCAL_CONTACT_EXPORTED.getKey())) {
                    contactIds = data.getStringArrayListExtra(ResultKey.LOCAL_CONTACT_EXPORTED.getKey());
                }

                // Exactly one exported value is fetched and selected; zero or several just refresh
                // the list. For example, ["42"] fetches 42, while ["17","42"] refreshes.
                if(!DataUtil.isEmpty(contactIds) && contactIds.size() == 1) {
                    sendGetContactsRequestAndFinishWithData(contactIds.get(0));
                } else {
                    refreshContactsList();
                }
            }
        }
    }

    private void showBrandingNotActivatedDialog(final Contact contact) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.notes_conversations_contact_branding_never_activated))
                .setPositiveButton(getResources().getString(R.string.common_share),
                        (dialog, which) -> {
                            // The flag is set before the fetch, so the result built by
                            // setResultIntent includes MUST_OPEN_SHARE_INTENT.
                            mMustOpenShareIntent = true;
                            mViewModel.sendGetContactDetails(contact.getId());
                        })
                .setNegativeButton(getResources().getString(R.string.common_cancel),
                        (dialog, which) -> finish()).show();
    }

    private void showBrandingActivatedAWhileAgoDialog(final Contact contact) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.notes_conversations_contact_branding_activated_a_while))
                .setPositiveButton(getResources().getString(R.string.common_share),
                        (dialog, which) -> {
                            mMustOpenShareIntent = true;
                            mViewModel.sendGetContactDetails(contact.getId());
                        })
                .setNegativeButton(getResources().getString(R.string.common_ignore),
                        (dialog, which) -> {
                            // Ignore clears the flag but still returns the contact, without the
                            // share request.
                            mMustOpenShareIntent = false;
                            mViewModel.sendGetContactDetails(contact.getId());
                        }).show();
    }

    /**
     * Fetches one contact by id with the full lookup type. The first match goes through
     * handleSingleContactSelection, so the branding check and view-mode rules apply to it as well.
     * An error or an empty list only refreshes the list.
     */
    private void sendGetContactsRequestAndFinishWithData(String contactId) {
        Map<String, Object> additionalOptions = new HashMap<>();
        additionalOptions.put(GetContacts.RequestKey.IDS.getKey(), contactId);
        additionalOptions.put(GetContacts.RequestKey.LOOKUP.getKey(), GetContacts.LookupType.FULL.getKey());

        GetContacts request = new GetContacts(additionalOptions, new GetContacts.Response() {

            @Override
            public boolean onResponseWithError(GetRequest listGetRequest, int i, String s, String s1) {
                refreshContactsList();
                return false;
            }

            @Override
            public void onResponse(GetRequest listGetRequest, List<Contact> contacts) {
                // The list is refreshed before any selection, whatever the outcome.
                refreshContactsList();
                if (contacts.size() > 0) {
                    handleSingleContactSelection(contacts.get(0));
                } else {
                    refreshContactsList();
                }
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(request);
    }

    private void refreshContactsList() {
        // Only a ContactListFragment can be refreshed; ContactMainFragment and the multi-select
        // fragment are left as they are.
        Fragment frag = getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT_TAG);
        if (frag instanceof ContactListFragment) {
            ((ContactListFragment) frag).refreshList();
        }
    }
}
