/*
 * Runs the contextual action bar for a multi-choice contact ListView, collecting the IDs of
 * checked contacts and handing them to a Callback for deletion. Selection starts when the user
 * checks a row, or through setContextMenuMode, which checks a sentinel position to open the action
 * mode. Every check change updates the IDs and the title count. Closing the action mode unchecks
 * all rows, clears the IDs and resets the mode and started flag.
 */
package com.alsavia.ui.contact;

import android.content.Context;
import android.content.res.Resources;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;

public class ContactListModeCallback implements AbsListView.MultiChoiceModeListener {
    public static final int MODE_DELETE = 1;
    /**
     * Sentinel position checked to open the action mode without a real row;
     * onItemCheckedStateChanged handles it apart.
     */
    public static final int DUMMY_ITEM_POSITION = -99;
    /**
     * IDs in the order they were checked.
     */
    private final ArrayList<String> mSelectedIds = new ArrayList<String>();
    private final Context mActivity;
    private final Resources mResources;
    private final MenuInflater mInflater;
    private final ListView mListview;
    private Callback mCallback;
    private boolean mAllSelected = false;
    private int mContextMenuMode = -1;
    private boolean mSelectionModeStarted;

    private ActionMode mActionMode;

    public ContactListModeCallback(Context activity, MenuInflater inflater, ListView listview, Callback callback) {
        mActivity = activity;
        mResources = activity.getResources();
        mInflater = inflater;
        mListview = listview;
        mCallback = callback;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    // Called when the user selects a contextual menu item
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        if (item.getItemId() == R.id.menu_select_all) {
            // Select-all toggles between checking and unchecking every row, and the IDs are
            // cleared before the rows are rechecked.
            mSelectedIds.clear();

            mAllSelected = !mAllSelected;

            for (int i = 0; i < mListview.getCount(); i++) {
                mListview.setItemChecked(i, mAllSelected);
            }
            return true;
        }

        // Other actions need at least one checked contact; with none, a toast is shown and the
        // click is consumed.
        if (mSelectedIds.size() == 0) {
            AppToast.makeText(mActivity, R.string.common_no_selection, Toast.LENGTH_LONG).show();
            return true;
        }

        if (item.getItemId() == R.id.menu_delete) {
            // A copy is passed because finishing the mode runs onDestroyActionMode, which clears
            // mSelectedIds.
            mCallback.deleteSelectedIds(new ArrayList<String>(mSelectedIds));

            // Action picked, so close the CAB
            mode.finish();
            return true;
        }

        // Unhandled items return false so the framework can handle them.
        return false;
    }

    // Called when a contextual menu is created
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Must be stored before the title update, which goes through mActionMode.
        mActionMode = mode;

        // update the CAB title
        updateActionModeSelectedLabel();

        if (mContextMenuMode == MODE_DELETE) {
            mInflater.inflate(R.menu.search_results_list_delete, menu);
        } else {
            mInflater.inflate(R.menu.search_results_list_delete, menu);
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resets every row and all selection state so the next selection starts empty.
        mListview.clearChoices();

        // uncheck everything
        for (int i = 0; i < mListview.getCount(); i++) {
            mListview.setItemChecked(i, false);
        }

        mContextMenuMode = -1;

        mSelectedIds.clear();

        mSelectionModeStarted = false;

        if ( mCallback != null )
            mCallback.onSelectionModeStopped();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The sentinel only marks selection as started and notifies the Callback; it records no ID
        // and leaves the title as is.
        if (position == DUMMY_ITEM_POSITION) {
            // the selection mode was started through setContextMenuMode()
            mSelectionModeStarted = true;
            mCallback.onSelectionModeStarted();
            return;
        }

        // A real row check also marks selection as started, but does not call
        // onSelectionModeStarted.
        if ( !mSelectionModeStarted )
            mSelectionModeStarted = true;

        Contact item = (Contact) mListview.getItemAtPosition(position);

        // Rows with no Contact record nothing and leave the title unchanged.
        if (item == null)
            return;

        if (checked) {
            mSelectedIds.add(item.getId());
        } else {
            // Removes one matching ID; an ID never added leaves the list unchanged.
            mSelectedIds.remove(item.getId());
        }

        // update the CAB title
        updateActionModeSelectedLabel();
    }

    private void updateActionModeSelectedLabel() {
        mActionMode.setTitle(UIUtil.getSelectedString(mResources, mSelectedIds.size()));
    }

    /**
     * The mode is stored before the sentinel check so onCreateActionMode already sees it.
     */
    public void setContextMenuMode(int mode, boolean actuallyStartSelectionFlow) {
        mContextMenuMode = mode;

        if (actuallyStartSelectionFlow) {
            // using this totally dummy item checked state changed call triggers onCreateActionMode()
            mListview.setItemChecked(DUMMY_ITEM_POSITION, true);
        }
    }

    public boolean isSelectionModeStarted() {
        return mSelectionModeStarted;
    }

    public void closeSelectionMode()
    {
        // Does nothing unless selection started; finishing runs onDestroyActionMode, which clears
        // selection and notifies the Callback.
        if ( isSelectionModeStarted() )
            mActionMode.finish();
    }

    /**
     * Implemented by the list's owner: receives IDs to delete and is told when selection starts
     * and stops.
     */
    public interface Callback {
        void deleteSelectedIds(ArrayList<String> ids);

        void onSelectionModeStarted();

        void onSelectionModeStopped();
    }

}
