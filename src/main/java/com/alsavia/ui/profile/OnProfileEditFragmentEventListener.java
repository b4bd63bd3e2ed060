package com.alsavia.ui.profile;

import com.alsavia.data.Profile;

/**
 * Callbacks from the profile add/edit form for each save result and for cancel.
 */
public interface OnProfileEditFragmentEventListener extends OnProfileFragmentEventListener {
    /**
     * Called after a profile has been added.
     *
     * @param pNewProfile The added profile.
     */
    void onProfileAdded(Profile pNewProfile);

    /**
     * Called after a profile has been updated.
     *
     * @param pUpdatedProfile The updated profile.
     */
    void onProfileUpdated(Profile pUpdatedProfile);

    /**
     * Called after a profile has been deleted.
     *
     * @param pDeletedProfileId The unique ID of the profile.
     */
    void onProfileDeleted(String pDeletedProfileId);

    /**
     * Called if the user click on cancel when adding or updating the profile.
     */
    void onAddUpdateCanceled();
}
