package com.alsavia.ui.profile;

/**
 * Interface to add a refresh list method.
 */
public interface RefreshableListInterface {

    /**
     * Refresh the list.
     */
    void refreshList();
}
