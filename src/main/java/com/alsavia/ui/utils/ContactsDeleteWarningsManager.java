/*
 * Dialogs around a contact delete. The static confirmation runs before the request and needs no
 * instance. An instance holding the Context and listener handles the server's reply through
 * showContactDeleteWarning. Contacts linked to data come first: when both lists have ids, only the
 * force-delete dialog shows. Accepting it passes the ids to the listener, which is expected to
 * send the forced delete.
 */
package com.alsavia.ui.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.core.DataUtil;
import com.alsavia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs around deleting contacts: the confirmation before, and the warnings after the server
 * refused some contacts (not deletable, or linked to data and deletable only by force).
 */
public class ContactsDeleteWarningsManager {

    public interface OnContactsDeleteWarningListener {
        /** The user confirmed deleting these contacts with their data. */
        void onForceDeleteContactIds(List<String> contactIds);
    }

    /**
     * Used to build the dialogs, so it must be a context able to show one.
     */
    private final Context mContext;
    private final OnContactsDeleteWarningListener mListener;

    public ContactsDeleteWarningsManager(Context context, OnContactsDeleteWarningListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Asks to confirm deleting count contacts; onDelete runs when the user accepts. */
    public static void showContactDeleteConfirmation(Context context, int count, DialogInterface.OnClickListener onDelete) {
        // The count both selects the plural form and fills its placeholder, so 1 and 3 give
        // different wordings.
        new MaterialAlertDialogBuilder(context)
                .setMessage(context.getResources().getQuantityString(R.plurals.contacts_delete_confirmation, count, count))
                .setPositiveButton(R.string.common_action_delete, onDelete)
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }

    /**
     * Shows the warnings of a delete response. Contacts linked to data are deleted by force if
     * the user accepts. Returns true when a warning was shown (the delete is not complete).
     */
    public boolean showContactDeleteWarning(List<String> nonDeletableIds, List<String> linkedToDataIds) {
        if (!DataUtil.isEmpty(linkedToDataIds)) {
            // A copy, so later changes to the caller's list do not alter the ids passed when the
            // user accepts.
            final List<String> ids = new ArrayList<>(linkedToDataIds);
            new MaterialAlertDialogBuilder(mContext)
                    .setMessage(mContext.getResources().getQuantityString(R.plurals.contacts_delete_linked_to_data, ids.size(), ids.size()))
                    .setPositiveButton(R.string.common_action_delete, (dialog, which) -> mListener.onForceDeleteContactIds(ids))
                    .setNegativeButton(R.string.common_cancel, null)
                    .create()
                    .show();
            // Returning here means the not-deletable warning is not shown in the same call.
            return true;
        }
        if (!DataUtil.isEmpty(nonDeletableIds)) {
            new MaterialAlertDialogBuilder(mContext)
                    .setMessage(mContext.getResources().getQuantityString(R.plurals.contacts_delete_not_deletable, nonDeletableIds.size(), nonDeletableIds.size()))
                    .setPositiveButton(R.string.common_ok, null)
                    .create()
                    .show();
            return true;
        }
        // Both lists are empty or null: the delete went through completely.
        return false;
    }
}
