/*
 * Contract for a contact list adapter that is bound to a ListFragment with a filter string, can be
 * torn down, and exposes its current filter.
 */
package com.alsavia.ui.contact;

import android.widget.ListAdapter;

import androidx.fragment.app.ListFragment;

public interface ContactListAdapterInterface extends ListAdapter {

    /**
     * @param contactListFragment a reference to parent fragment
     */
    void init(ListFragment contactListFragment, String filter);

    void destroy();

    void setCurrentFilter(String constraint);
    String getCurrentFilter();
}
