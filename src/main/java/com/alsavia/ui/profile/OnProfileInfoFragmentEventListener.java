package com.alsavia.ui.profile;

/**
 * Callbacks from the profile detail screen for refreshing the parent list and opening the editor.
 */
public interface OnProfileInfoFragmentEventListener extends OnProfileFragmentEventListener {

    /**
     * Used to refresh the list of parent fragment. Called when a change has been made
     * to the displayed profile (e.g when it has been updated or deleted).
     *
     * @param pProfileDeleted <b>True</b> if the profile has been deleted.
     */
    void refreshParentList(boolean pProfileDeleted);

    /**
     * Called when the user has clicked on the edit button.
     *
     * @param pProfileId The unique ID of the profile to edit.
     */
    void showEditForm(String pProfileId);
}
