/*
 * Hosts the private-note editor for one link id and note type, both read from the launching
 * intent. On create it loads the existing notes in one of two ways: from the server through a
 * queued GetPrivateNotes request, or, for listings when notes are kept locally, from the local
 * database. It then hands the list to one of two fragments through loadEditFragment. Fragments
 * read the list back through getPrivateNotes and report new or edited notes through addNote and
 * updateNote. Those calls forward each note to the server or to a background database write, and
 * keep a note count that finish returns to the caller as the activity result.
 */
package com.alsavia.ui.privateNotes;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.PrivateNote;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.network.GetPrivateNotes;
import com.alsavia.network.UpdatePrivateNotes;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.SettingsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * This activity allow to edit private notes
 */
public class EditPrivateNotesActivity extends BaseAppCompatActivity implements BaseEditPrivatesNotesFragment.OnFragmentEventListener {

    /**
     * Container that showFragment replaces; the tag is reused, so each load swaps out the previous
     * fragment.
     */
    private static final int CONTENT_FRAME_LAYOUT_RES_ID = R.id.contentFrameLayout;
    private static final String CURRENT_FRAGMENT_TAG = "CURRENT_FRAG";

    /**
     * Result extra under which finish returns mNotesCount.
     */
    public static final String RESULT_KEY_UPDATE_COUNT = "update_count";
    private String mAddNoteFieldHint;
    private PrivateNote.Types mType;
    private String mLinkId;
    /**
     * Stays null until a load reaches loadEditFragment; onRestart relies on that null to tell that
     * no fetch has completed yet.
     */
    private List<PrivateNote> mPrivateNotes;
    private GetPrivateNotes mGetPrivateNotes;
    private ProgressBar mProgressBar;
    /**
     * Set to the loaded list size, raised by one per added note, and reset to zero by an update
     * whose text is empty.
     */
    private int mNotesCount;
    /**
     * Read once in onCreate; it decides the fragment class, whether saves go to the server or the
     * database, and whether addNote and updateNote close the screen.
     */
    private boolean mIsPrivateNoteOnServer;

    /**
     * Each key is the constant's own name, so IntentKey.LINK_ID.getKey() returns "LINK_ID";
     * launchers must put their extras under these strings.
     */
    public enum IntentKey {

        ACTION_BAR_TITLE,
        TYPE,
        LINK_ID;

        private final String key;

        IntentKey() {
            this.key = name();
        }

        public String getKey() {
            return key;
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras nothing is loaded and no fragment is shown; with local storage, only
        // LISTING notes are loaded, so other types also get no fragment.
        Bundle extras = getIntent().getExtras();
        mProgressBar = findViewById(R.id.loadingProgressBar);
        mIsPrivateNoteOnServer = SettingsHelper.isPrivateNoteOnServer();
        if (extras != null) {
            mLinkId = extras.getString(IntentKey.LINK_ID.getKey());
            mType = (PrivateNote.Types) extras.getSerializable(IntentKey.TYPE.getKey());
            String actionBarTitle = extras.getString(IntentKey.ACTION_BAR_TITLE.getKey());
            setToolbarTitle(actionBarTitle);
            // The add-note hint is only built when a title was passed; otherwise a null hint
            // reaches the fragment.
            if (actionBarTitle != null) {
                mAddNoteFieldHint = getString(R.string.edit_private_note_add_field_hint, actionBarTitle.toLowerCase());
            }
            if (SettingsHelper.isPrivateNoteOnServer()) {
                sendGetPrivateNotesRequest(mLinkId, mType);
            } else if (PrivateNote.Types.LISTING.equals(mType)) {
                getListingPrivateNotesFromDb(mLinkId);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here makes both response callbacks skip their work, because each checks
        // isCanceled first.
        cancelWebRequest(mGetPrivateNotes);
    }

    /**
     * Send the fetch again if it was stopped before any notes were loaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // A non-null request with a null list means a fetch was started but stopped before any
        // result was loaded, so it is sent again.
        if (mGetPrivateNotes != null && mPrivateNotes == null)
            sendGetPrivateNotesRequest(mLinkId, mType);
    }

    public void showProgressDialog() {
        mProgressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE blocks all touches on the window while loading; it stays set until
        // hideProgressDialog clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressDialog() {
        mProgressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public List<PrivateNote> getPrivateNotes() {
        return mPrivateNotes;
    }

    @Override
    public void addNote(PrivateNote privateNote) {
        // The count is raised before saving; in local mode the screen closes after this single
        // save, so the caller receives the new count.
        mNotesCount++;
        updatePrivateNote(privateNote);

        if (!mIsPrivateNoteOnServer)
            finish();
    }

    @Override
    public void updateNote(PrivateNote privateNote) {
        updatePrivateNote(privateNote);

        // an empty note resets the count
        if (TextUtils.isEmpty(privateNote.getNote())) {
            mNotesCount = 0;
        }
        if (!mIsPrivateNoteOnServer)
            finish();
    }

    @Override
    public void finish() {

        // Every finish, whether from a save or from leaving the screen, reports RESULT_OK with the
        // current count.
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY_UPDATE_COUNT, mNotesCount);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    private void loadEditFragment(String linkId, PrivateNote.Types type, List<PrivateNote> privateNotes) {
        mLinkId = linkId;
        mType = type;
        mPrivateNotes = privateNotes;
        // For a listing with one stored note in the database, the count starts at 1.
        mNotesCount = privateNotes.size();

        Fragment fragment;
        if (mIsPrivateNoteOnServer)
            fragment = EditPrivatesNotesFragment.newInstance(mType, mLinkId, mAddNoteFieldHint);
        else
            fragment = EditPrivateNoteBlogFragment.newInstance(mType, mLinkId, mAddNoteFieldHint);
        showFragment(fragment);
    }

    private void sendGetPrivateNotesRequest(final String linkId, final PrivateNote.Types type) {
        showProgressDialog();
        // Any earlier fetch is cancelled so only the newest request can load a fragment.
        cancelWebRequest(mGetPrivateNotes);
        Map<String, Object> requestParams = new HashMap<>();
        // Listings send their id as LISTING_ID and contacts as CONTACT_ID; any other type sends an
        // empty parameter map.
        if (PrivateNote.Types.LISTING.equals(type)) {
            requestParams.put(GetPrivateNotes.RequestKey.LISTING_ID.getKey(), linkId);
        } else if (PrivateNote.Types.CONTACT.equals(type)) {
            requestParams.put(GetPrivateNotes.RequestKey.CONTACT_ID.getKey(), linkId);
        }

        mGetPrivateNotes = new GetPrivateNotes(requestParams, new GetPrivateNotes.Response() {
            @Override
            public boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorMessageTitle, String errorMessageDescription) {
                if (!getRequest.isCanceled())
                    hideProgressDialog();
                // Default error handling and its return value come from the base Response.
                return super.onResponseWithError(getRequest, errorCode, errorMessageTitle, errorMessageDescription);
            }

            @Override
            public void onResponse(GetRequest getRequest, List<PrivateNote> responseData) {
                if (!getRequest.isCanceled()) {
                    hideProgressDialog();
                    // The lambda's captured linkId and type are passed on, so the fragment matches
                    // the request that produced these notes.
                    loadEditFragment(linkId, type, responseData);
                }
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetPrivateNotes);
    }

    private void getListingPrivateNotesFromDb(String linkId) {
        // A listing has at most one local note; when there is none the list is empty and the
        // fragment still loads.
        PrivateNote privateNoteForListing = DatabaseHelper.getInstance().getPrivateNoteForListing(linkId);
        List<PrivateNote> privateNotes = new ArrayList<>();
        if (privateNoteForListing != null)
            privateNotes.add(privateNoteForListing);
        loadEditFragment(linkId, PrivateNote.Types.LISTING, privateNotes);
    }

    private void updatePrivateNote(PrivateNote privateNote) {
        // Update the note to the server
        if (mIsPrivateNoteOnServer)
            sendUpdatePrivateNoteRequest(privateNote);
        else {
            // In case it is on local database
            new UpdatePrivateNoteInDb(privateNote).execute();
        }
    }

    private void sendUpdatePrivateNoteRequest(PrivateNote privateNote) {
        // The update request takes a list, so the single note is wrapped in one; the response is
        // not used beyond the base error handling.
        List<PrivateNote> list = new ArrayList<>();

        list.add(privateNote);

        final UpdatePrivateNotes updatePrivateNotes = new UpdatePrivateNotes(list, new UpdatePrivateNotes.Response() {
            @Override
            public boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorMessageTitle, String errorMessageDescription) {
                return super.onResponseWithError(getRequest, errorCode, errorMessageTitle, errorMessageDescription);
            }

            @Override
            public void onResponse(GetRequest getRequest, List<String> successIDs, List<String> failedIDs, int pendingNotesCount) {
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(updatePrivateNotes);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(CONTENT_FRAME_LAYOUT_RES_ID, fragment, CURRENT_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    /**
     * Static nested task, so it keeps no reference to the activity; the database write runs off
     * the main thread.
     */
    private static class UpdatePrivateNoteInDb extends AsyncTask<Object, Object, String> {

        PrivateNote privateNote;

        public UpdatePrivateNoteInDb(PrivateNote privateNote) {
            this.privateNote = privateNote;
        }

        @Override
        protected String doInBackground(Object... params) {
            String errorMsg = null;
            // A JSONException from the write is caught, and its message becomes the task result.
            try {
                DatabaseHelper.getInstance().updatePrivateNote(privateNote);
            } catch (JSONException e) {
                e.printStackTrace();
                errorMsg = e.getMessage();
            }
            return errorMsg;
        }

        @Override
        protected void onPostExecute(String errorMsg) {
        }
    }
}
