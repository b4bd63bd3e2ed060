package com.alsavia.ui.profile;

/**
 * Interface to intercept basic events of profile fragments.
 */
public interface OnProfileFragmentEventListener {
    /**
     * Notifies the listener that the profile wasn't found.
     */
    void onProfileNotFound();
}
