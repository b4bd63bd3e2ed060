package com.alsavia.ui.profile;

import com.alsavia.data.Profile;

/**
 * Callbacks for a list of profiles that can run in a single-selection mode.
 */
public interface OnProfileListFragmentEventListener extends OnProfileFragmentEventListener {
    /**
     * Fired when a profile has been confirmed as the "selected one".
     *
     * @param pProfile The selected profile (saved) or <b>null</b> if none was selected.
     */
    void onProfileSelected(Profile pProfile);

    /**
     * Indicates if a profile should be selectable. If not, this
     * fragment will be display as a normal ProfileListFragment.
     *
     * @return <b>True</b> if the user should choose one profile among others.
     */
    boolean isProfileSelectable();

    /**
     * Returns a String containing the saved selected profile's ID.<br>
     * <br>
     * <b>NOTE</b>: If {@link #isProfileSelectable()} returns <b>false</b>,
     * this method might return invalid data.
     *
     * @return The ID of the selected profile.
     */
    String getSelectedProfileId();

    /**
     * Clears the saved selection.
     */
    void clearSelectedProfile();
}
