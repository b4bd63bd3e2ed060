/*
 * Activity that hosts a single notes fragment in contentFrameLayout, chosen by the VIEWMODE extra:
 * NotesListFragment for NOTES_LIST, otherwise NotesConversationsListFragment. Contact id, full
 * name and listing read from the launch extras are passed to that fragment. Results with RESULT_OK
 * are forwarded to the current fragment. A result for REQUEST_SHOW_CONTACT_NOTES with data
 * replaces the fragment with a conversations list for the returned contact. The callback for
 * opening a conversation automatically offers no contact and clearing it does nothing.
 */
package com.alsavia.ui.notes;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanelor.data.listing.ListingSummary;
import com.alsavia.R;
import com.alsavia.ui.ListingBottomSheetActivity;
import com.alsavia.ui.contact.ContactsActivity;

public class NotesActivity extends ListingBottomSheetActivity implements NotesConversationsListFragment.NotesConversationsCallback {
    /**
     * Request code whose OK result swaps the fragment for the returned contact's conversations.
     */
    public static final int REQUEST_SHOW_CONTACT_NOTES = 5;
    /**
     * One fixed tag is reused, so each replace swaps out the previous fragment.
     */
    private final static String CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG";

    /**
     * Stays CONVERSATIONS_LIST when the launch intent has no VIEWMODE extra.
     */
    private ViewMode mViewMode = ViewMode.CONVERSATIONS_LIST;
    private Fragment mCurrentFragment = null;
    /**
     * Set only from the launch extras; a contact returned through onActivityResult does not change
     * it.
     */
    private String mContactId;

    public String getContactId() {
        return mContactId;
    }

    /**
     * Each key string is the constant's own name, so renaming a constant changes the extra key.
     */
    public enum IntentKey {
        CURRENT_NOTES,
        REQUEST_CODE,
        CONTACT_ID,
        CONTACT_FULL_NAME,
        LISTING,
        VIEWMODE,
        ;
        private final String key;

        IntentKey() {
            key = this.name();
        }

        public String getKey() {
            return key;
        }
    }

    public enum ViewMode {
        CONVERSATIONS_LIST,
        NOTES_LIST,
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras the fragment gets null contact data and the default conversations mode.
        Bundle data = getIntent().getExtras();
        Fragment fragment;
        String contactId = null;
        String contactFullName = null;
        ListingSummary listing = null;

        if (data != null) {
            if (data.containsKey(IntentKey.CONTACT_ID.getKey())) {
                contactId = data.getString(IntentKey.CONTACT_ID.getKey());
                mContactId = contactId;
            }

            if (data.containsKey(IntentKey.CONTACT_FULL_NAME.getKey())) {
                contactFullName = data.getString(IntentKey.CONTACT_FULL_NAME.getKey());
            }

            if (data.containsKey(IntentKey.LISTING.getKey())) {
                listing = (ListingSummary) data.getSerializable(IntentKey.LISTING.getKey());
            }

            if (data.containsKey(IntentKey.VIEWMODE.getKey())) {
                mViewMode = (ViewMode) data.getSerializable(IntentKey.VIEWMODE.getKey());
            }
        }

        // set up view mode
        if (ViewMode.NOTES_LIST.equals(mViewMode)) {
            fragment = NotesListFragment.newInstance(contactId, contactFullName, listing);
        } else {
            fragment = NotesConversationsListFragment.newInstance(contactId, contactFullName, listing);
        }

        // show the fragment
        showFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return early, so neither the fragment nor the superclass sees them.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Forwarding only to an added fragment avoids delivering results to one not attached.
        if (mCurrentFragment != null && mCurrentFragment.isAdded()) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == REQUEST_SHOW_CONTACT_NOTES) {
            if (data != null) {
                String contactId = data.getStringExtra(IntentKey.CONTACT_ID.getKey());
                // The contact id uses this activity's key while the name uses ContactsActivity's
                // result key, so the returning screen must set both.
                String contactName = data.getStringExtra(ContactsActivity.ResultKey.FULL_NAME.getKey());
                ListingSummary listing = (ListingSummary) data.getSerializableExtra(IntentKey.LISTING.getKey());

                Fragment fragment = NotesConversationsListFragment.newInstance(contactId, contactName, listing);
                showFragment(fragment);
            }
        }

        // The superclass is called after the fragment and the swap have handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Kept so onActivityResult can forward results to the fragment on screen.
        mCurrentFragment = fragment;
        ft.replace(R.id.contentFrameLayout, fragment, CURRENT_FRAGMENT_TAG);
        // commitAllowingStateLoss lets the swap happen even after state was saved, such as during
        // onActivityResult, at the cost of losing it on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void clearAutoOpenConversationForContact() {

    }

    @Override
    public String getAutoOpenConversationForContact() {
        // Null tells the fragment there is no contact whose conversation should open
        // automatically.
        return null;
    }
}
