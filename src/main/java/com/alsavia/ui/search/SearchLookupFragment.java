package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.ListFragment;

import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.alsavia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Base list fragment for picking lookup values. It keeps the selected values across recreation and
 * confirms them through the "select" menu item, respecting an optional maximum count.
 */
public abstract class SearchLookupFragment extends ListFragment {

    public enum InstanceKey {
        SELECTED_VALUES;

        /**
         * Saved-state keys are the constant names. Renaming a constant changes its key.
         */
        public String getKey() {
            return this.toString();
        }
    }

    public enum ArgumentKey {
        CODE, LOOKUP_TYPE, VIEWMODE, MAX_SELECTIONS_QTY;

        public String getKey() {
            return this.toString();
        }
    }

    // Hosting activity callback
    protected OnSearchBaseFragmentEventListener mCallback;

    // Maximum number of selectable items, 0 means no limit
    protected int mMaximumSelectionsQty = 0;

    protected String code;
    /* Lookup type */
    protected LookupSearchType mLookupSearchType;
    /* Current search mode */
    protected SearchMode mSearchMode;
    // current search criteria
    protected SearchCriterion mSearchCriterion = null;
    /**
     * The list is final and mutated in place. getCurrentLookupSelection returns this same list, so
     * callers see later changes.
     */
    protected final ArrayList<String> mSelectedValues = new ArrayList<>(); // Currently selected values

    /**
     * Helper allows to initialize a new instance of the fragment with requested needed values
     *
     * @param lookupFragment : The instantiated lookup fragment
     * @param code           : ID code of the search criterion
     * @param lookupType     : {@link LookupSearchType} of values
     * @param searchMode     : {@link SearchMode} Current search mode
     */
    public static SearchLookupFragment newInstance(SearchLookupFragment lookupFragment, String code, LookupSearchType lookupType, SearchMode searchMode) {
        // 0 disables the selection limit.
        return newInstance(lookupFragment, code, lookupType, searchMode, 0);
    }

    /**
     * Helper allows to initialize a new instance of the fragment with requested needed values
     *
     * @param lookupFragment    : The instantiated lookup fragment
     * @param code              : ID code of the search criterion
     * @param lookupType        : {@link LookupSearchType} of values
     * @param searchMode        : {@link SearchMode} Current search mode
     * @param maximumSelections : Maximum number of selections, 0 for no limit
     * @return {@link SearchLookupFragment}
     */
    public static SearchLookupFragment newInstance(SearchLookupFragment lookupFragment, String code, LookupSearchType lookupType, SearchMode searchMode, int maximumSelections) {
        Bundle args = new Bundle(4);

        args.putString(ArgumentKey.CODE.getKey(), code);
        // Stored by name() and read back with valueOf(). A null lookupType throws here, and
        // renaming a constant breaks restored arguments.
        args.putString(ArgumentKey.LOOKUP_TYPE.getKey(), lookupType.name());
        args.putSerializable(ArgumentKey.VIEWMODE.getKey(), searchMode);
        args.putInt(ArgumentKey.MAX_SELECTIONS_QTY.getKey(), maximumSelections);

        lookupFragment.setArguments(args);

        return lookupFragment;
    }

    /**
     * Initialize fragment with its arguments and clear the previous selected values
     *
     * @param savedInstanceState : Bundle with previous selected items if the fragment is recreated
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = requireArguments();
        code = args.getString(ArgumentKey.CODE.getKey());
        mLookupSearchType = LookupSearchType.valueOf(args.getString(ArgumentKey.LOOKUP_TYPE.getKey()));
        // A missing value reads as 0, meaning no limit.
        mMaximumSelectionsQty = args.getInt(ArgumentKey.MAX_SELECTIONS_QTY.getKey());
        mSearchMode = (SearchMode) args.getSerializable(ArgumentKey.VIEWMODE.getKey());
        // Cleared first so restored values are not appended to stale ones.
        mSelectedValues.clear();
        // Restore the previously selected items
        if (savedInstanceState != null) {
            Serializable selectedValues = savedInstanceState.getSerializable(InstanceKey.SELECTED_VALUES.getKey());
            // onSaveInstanceState always writes this key, so a missing entry fails here rather
            // than on the cast.
            Objects.requireNonNull(selectedValues);
            // Unchecked cast. It relies on onSaveInstanceState storing an ArrayList<String>.
            mSelectedValues.addAll((ArrayList<String>) selectedValues);
        }
        // Required for onCreateOptionsMenu to add the "select" item.
        setHasOptionsMenu(true);
    }

    /**
     * Resolve the callback from the hosting activity or the parent fragment
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity takes precedence over the parent fragment. If neither implements the
        // listener, attaching fails.
        if (context instanceof OnSearchBaseFragmentEventListener) {
            mCallback = (OnSearchBaseFragmentEventListener) context;
        } else if (getParentFragment() instanceof OnSearchBaseFragmentEventListener) {
            // in case of use fragment, we have to handle the parent
            mCallback = (OnSearchBaseFragmentEventListener) getParentFragment();
        } else {
            throw new ClassCastException(context.toString() + " must implement " + OnSearchBaseFragmentEventListener.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the live selection list that onCreate restores.
        outState.putSerializable(InstanceKey.SELECTED_VALUES.getKey(), getCurrentLookupSelection());
        super.onSaveInstanceState(outState);
    }

    public ArrayList<String> getCurrentLookupSelection() {
        return mSelectedValues;
    }

    /**
     * Add the select option in top menu bar
     *
     * @param menu     the menu
     * @param inflater : to inflate the view for configuration
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_lookup, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Catch the selection option in top menu bar and trigger selection validation
     *
     * @param item the menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemIdResId = item.getItemId();
        if (itemIdResId == R.id.menu_select) {
            // Confirmation is blocked only when the selection exceeds the limit. With a limit of
            // 3, three values confirm and four do not.
            if (isOverMaximumSelections()) {
                mCallback.onMaximumSelectionReached();
                return super.onOptionsItemSelected(item);
            } else {
                mCallback.onSelectionConfirmed(mSearchCriterion, getCurrentLookupSelection());
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A simple helper which compare the number of allowed selections and the current selection
     *
     * @return boolean the current selections exceed the limit of selections
     */
    private boolean isOverMaximumSelections() {
        // A limit of 0 or less never blocks.
        return mMaximumSelectionsQty > 0 && mSelectedValues.size() > mMaximumSelectionsQty;
    }

    /**
     * Compare current selection items to selection limit
     *
     * @param index position of the item to uncheck when the limit is reached
     * @return true if maximum selection is reached false otherwise
     */
    protected boolean isMaxReachedHandled(int index) {
        boolean maxProcessed = false;
        // Only if a maximal amount of selections has been defined
        if (mMaximumSelectionsQty > 0 && mSelectedValues.size() >= mMaximumSelectionsQty) {
            // Uncheck the item at the given position
            getListView().setItemChecked(index, false);
            // Callback to inform max is reached
            maxProcessed = true;
            mCallback.onMaximumSelectionReached();
        }
        return maxProcessed;
    }
}
