package com.alsavia.ui.profile;

import com.alsavia.data.Contact;

/**
 * Adds contact item clicks and the skip, add and import actions to the profile list events.
 */
public interface OnContactListFragmentEventListener extends OnProfileListFragmentEventListener {
    /**
     * Called when a list item is clicked.
     *
     * @param pContact The selected contact on the list.
     */
    void onListItemClicked(Contact pContact);

    void onSkipButtonClicked();

    void onAddContactClick();

    void onImportContactClick();
}
