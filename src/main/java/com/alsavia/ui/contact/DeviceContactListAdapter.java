package com.alsavia.ui.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alsavia.R;
import com.alsavia.ui.common.DeviceContactsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Cursor adapter over device contacts, loaded through loader id 0 of the owning list fragment and
 * filtered by the current search text.
 */
public class DeviceContactListAdapter extends SimpleCursorAdapter implements ContactListAdapterInterface,
        LoaderManager.LoaderCallbacks<Cursor> {

    static final String[] CONTACTS_SUMMARY_PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY  //Main key that used for sorting and matching
    };
    /**
     * Index of _ID in the projection; keep it in step if the column order changes.
     */
    private static final int COLUMN_ID_IDX = 0;

    private ListFragment mListFragment;
    private String mCurrentFilter;


    public DeviceContactListAdapter(Context context) {
        super(context, R.layout.contact_full_name_list_item, null,
                new String[]{CONTACTS_SUMMARY_PROJECTION[2]}, new int[]{R.id.firstNameTextView}, 0);
    }

    @Override
    public void init(ListFragment listFragment, String filter) {
        mListFragment = listFragment;
        mCurrentFilter = filter;
        LoaderManager loaderManager = listFragment.getLoaderManager();
        loaderManager.initLoader(0, null, this);
    }

    /**
     * Needs init first; the fragment reference is cleared, so later loader callbacks skip the list
     * visibility calls.
     */
    @Override
    public void destroy() {
        LoaderManager loaderManager = mListFragment.getLoaderManager();
        loaderManager.destroyLoader(0);
        mListFragment = null;
    }

    @Override
    public String getCurrentFilter() {
        return mCurrentFilter;
    }


    @Override
    public void setCurrentFilter(String query) {
        mCurrentFilter = query;
        // Restarting the loader rebuilds selection and args from the new filter.
        mListFragment.getLoaderManager().restartLoader(0, null, this);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Uri contentUri;

        // There are two types of searches, one which displays all contacts and
        // one which filters contacts by a search query. If mCurrentFilter is empty,
        // then all contacts are displayed.
        contentUri = ContactsContract.Contacts.CONTENT_URI;
        // Selection and args come from the same filter and must stay in step: one placeholder per
        // word, one argument per word.
        String selection = getSelectionParams();
        String[] selectionArgs = getSelectionArgs();


        String sortOrder =
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY + " COLLATE LOCALIZED ASC";

        return new CursorLoader(mListFragment.getActivity(),
                contentUri,
                CONTACTS_SUMMARY_PROJECTION,
                selection,
                selectionArgs,
                sortOrder);

    }

    private String getSelectionParams() {

        StringBuilder result = new StringBuilder();

        result.append("(");
        result.append(DeviceContactsHelper.getSelectionDisplayNameNonEmpty());


        // Each whitespace-separated word adds its own LIKE condition, all joined with AND. Each word
        // must start a word of the name; for "ann lee" the arguments are "% ann%" and "% lee%".
        if (!TextUtils.isEmpty(mCurrentFilter)) {
            String filter = mCurrentFilter.trim();
            // Trimmed first so a leading space does not make an empty first word.
            String[] filters = filter.split("\\s+");

            if (filters.length > 0) {
                for (String ignored : filters) {
                    result.append(" AND (' ' || ");
                    result.append(CONTACTS_SUMMARY_PROJECTION[2]);
                    result.append(") LIKE ? ");
                }
            }
        }

        result.append(")");

        return result.toString();
    }

    private String[] getSelectionArgs() {
        // Null when there is no filter, matching a selection that has no placeholders.
        String result[] = null;
        if (!TextUtils.isEmpty(mCurrentFilter)) {
            String filter = mCurrentFilter.trim();
            String[] filters = filter.split("\\s+");

            if (filters.length > 0) {
                List<String> list = new ArrayList<>();
                for (String currentFilter : filters) {
                    list.add("% " + currentFilter + "%");
                }

                result = list.toArray(new String[0]);
            }
        }

        return result;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Swap the new cursor in.  (The framework will take care of closing the
        // old cursor once we return.)
        swapCursor(data);

        // The list should now be shown.
        if (mListFragment != null && mListFragment.isAdded()) {
            mListFragment.setListShownNoAnimation(true);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed.
        if (mListFragment != null && mListFragment.isAdded()) {
            mListFragment.setListShownNoAnimation(false);
        }
        swapCursor(null);
    }

    /**
     * The cursor must already be moved to the wanted row.
     */
    public static String getIdForContact(Cursor selectedCursor) {
        return selectedCursor.getString(COLUMN_ID_IDX);
    }
}
