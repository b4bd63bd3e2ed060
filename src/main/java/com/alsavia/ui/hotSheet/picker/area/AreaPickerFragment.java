/*
 * Creates an area picker list fragment on top of SearchLookupListFragment. It runs the
 * superclass's static setup and then adds a parent value to the resulting arguments.
 * getCurrentLookupSelection returns the inherited mSelectedValues list.
 */
package com.alsavia.ui.hotSheet.picker.area;

import android.os.Bundle;

import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.alsavia.ui.search.SearchLookupListFragment;

import java.util.ArrayList;

public class AreaPickerFragment extends SearchLookupListFragment {

    public static AreaPickerFragment newInstance(String city,
                                                 LookupSearchType searchType, SearchMode searchMode,
                                                 int maximumSelection, String parentValue) {
        AreaPickerFragment searchLookupListFrag = new AreaPickerFragment();
        newInstance(searchLookupListFrag, city, searchType, searchMode, maximumSelection);
        Bundle args = searchLookupListFrag.getArguments();
        // If the superclass step left no Bundle, the parent value is dropped and the fragment's
        // arguments stay null.
        if (args != null) {
            args.putString(InstanceKey.PARENT_VALUE.getKey(), parentValue);
        }
        searchLookupListFrag.setArguments(args);
        return searchLookupListFrag;
    }

    @Override
    public ArrayList<String> getCurrentLookupSelection() {
        // Returns the list itself, not a copy, so a caller that modifies it changes this
        // fragment's selection.
        return mSelectedValues;
    }
}
