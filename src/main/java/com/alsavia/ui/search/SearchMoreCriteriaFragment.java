/*
 * Shows the advanced search criteria from DefaultApp as a list. Each row holds a formatted value
 * and a default-value flag, both read from the host activity, which must implement
 * OnSearchFragmentEventListener. onAttach stores the activity as the listener, and onCreate builds
 * the adapter items from it. onCreateView then binds the adapter and updates the activity's UI.
 * Tapping a row acts on the criterion type: lookups go back to the activity, checkboxes toggle in
 * place, and number, date and range criteria open a dialog fragment filled with the current
 * selection and bounds. notifyRefreshNeeded reads every item's value and flag from the activity
 * again and redraws the list.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.ui.common.BaseListFragment;

import java.util.ArrayList;
import java.util.Date;

/**
 * Fragment class for the more search criteria.
 */
public class SearchMoreCriteriaFragment extends BaseListFragment implements SearchCriteriaFragment {

    /***********************************************************************************************
     * members
     **********************************************************************************************/
    private SearchCriterionAdapter mAdapter = null;

    /**
     * Host activity as cast in onAttach. onCreate, onCreateView, the click handler and the refresh
     * all call through it, so onAttach must have run before any of them.
     */
    private OnSearchFragmentEventListener mListenerActivity;

    /***********************************************************************************************
     * constructor(s)
     **********************************************************************************************/
    public SearchMoreCriteriaFragment() {
    }

    /***********************************************************************************************
     * fragment factory
     **********************************************************************************************/
    /**
     * Creates a new instance of this fragment.
     *
     * @param viewMode the {@link SearchMode} to use.
     * @return the {@link SearchMoreCriteriaFragment} instance.
     */
    public static SearchMoreCriteriaFragment newInstance(SearchMode viewMode) {
        // Goes through setArguments rather than a constructor parameter, so the framework can
        // restore the view mode when it recreates the fragment with the empty constructor.
        SearchMoreCriteriaFragment fragment = new SearchMoreCriteriaFragment();

        // Capacity 1 because only the view-mode entry is stored.
        Bundle args = new Bundle(1);
        // The key string is the enum constant's own name, as returned by ArgumentKey.getKey.
        args.putSerializable(ArgumentKey.VIEWMODE.getKey(), viewMode);
        fragment.setArguments(args);

        return fragment;
    }

    /** methods inherited from Fragment */
    /***********************************************************************************************
     * fragment lifecycle
     **********************************************************************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Check that the Context implements the OnSearchFragmentEventListener interface
        try {
            // Fails when the host does not implement the listener interface. The fragment cannot
            // work without it, because every later lifecycle step calls it.
            mListenerActivity = (OnSearchFragmentEventListener) context;
        }
        catch (ClassCastException e) {
            // Rethrows the same exception type, with a message naming the context and the required
            // interface, so the cause is plain in the crash.
            throw new ClassCastException(context.toString()
                    + " must implement " + OnSearchFragmentEventListener.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used only as the adapter's context. It is read after onAttach, so it is set by this
        // point.
        FragmentActivity activity = getActivity();

        // create the items for the adapter
        ArrayList<SearchCriterionItem> items = new ArrayList<>();

        // add the items to adapter
        for (SearchCriterion advancedSearchCriterion : DefaultApp.getAdvancedSearchCriteria()) {
            // One row per advanced criterion, in the order DefaultApp returns them. An empty
            // criteria list gives an empty adapter.
            SearchCriterionItem item = new SearchCriterionItem(advancedSearchCriterion);
            // The row text comes from the activity's current selection, so the list reflects
            // criteria already chosen before this fragment opened.
            item.setValue(mListenerActivity.getFormattedSearchCriteriaLabelValue(advancedSearchCriterion));
            item.setIsDefaultValue(mListenerActivity.isExtraSearchCriteriaDefaultValueSelected(advancedSearchCriterion));
            items.add(item);
        }

        // The adapter is built here, not in onCreateView, so it already exists when the view is
        // created. notifyItemValueChanged also relies on it being non-null.
        mAdapter = new SearchCriterionAdapter(activity, R.layout.search_more_criteria_list_item, items, mListenerActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.search_more_criteria_frag, container, false);

        // Binds the adapter built in onCreate. The ListFragment base class looks up the list view
        // by id in the inflated layout.
        this.setListAdapter(mAdapter);

        // Tells the activity to show this screen's title string. The two flags are passed as true
        // for this screen.
        mListenerActivity.updateUI(getString(R.string.search_more_features), true, true);

        return v;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The list view can return null for the position, so the null check below skips the click
        // without dispatching.
        SearchCriterionItem item = (SearchCriterionItem) getListView().getItemAtPosition(position);
        if (item != null) {
            SearchCriterion searchCriterion = item.getSearchCriterion();

            // Exactly one branch runs per click. A type not listed here, or a range type missing
            // its MIN or MAX data, matches no branch, and the click does nothing.
            if (searchCriterion.getType() == SearchCriterionType.LOOKUP) {
                mListenerActivity.showLookupList(searchCriterion);
            } else if (searchCriterion.getType() == SearchCriterionType.NUMBER) {

                // The current value is looked up by the base criterion code. The dialog is keyed
                // by the same code, so its result can be stored against it.
                String selectedValue = mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());

                NumberFieldDialogFragment newFragment = NumberFieldDialogFragment.newInstance(searchCriterion.getBaseSearchCriterionData().getCode(),
                        selectedValue, searchCriterion.getGroup());
                // The tag is the dialog class name, which identifies the dialog in the fragment
                // manager.
                newFragment.show(requireActivity().getSupportFragmentManager(), NumberFieldDialogFragment.class.getName());
            } else if (searchCriterion.getType() == SearchCriterionType.CHECKBOX) {
                // getChildAt indexes only the rows on screen, so the adapter position is shifted
                // by the first visible position. For example, position 12 with first visible 10
                // gives child 2.
                View v = listView.getChildAt(position - listView.getFirstVisiblePosition());

                // Null when the computed child index falls outside the rows on screen. The click
                // is then ignored rather than toggling the wrong row.
                if (v == null) {
                    return;
                }

                // Only the checkbox widget inside the row is toggled here. Any effect on the
                // stored criterion depends on what the adapter wires to that checkbox.
                CheckBox checkBox = (CheckBox) v.findViewById(R.id.valueCheckBox);

                // set the new state
                checkBox.setChecked(!checkBox.isChecked());
            } else if (searchCriterion.getType() == SearchCriterionType.DATE) {
                String selectedValue = mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());

                // An empty or null string leaves the date null, meaning no preselected date. The
                // same rule applies to the min and max bounds below.
                Date selected = null;
                if (!TextUtils.isEmpty(selectedValue)) {
                    selected = RemoteServiceUtil.parseDate(selectedValue);
                }

                Date min = null;
                if (!TextUtils.isEmpty(searchCriterion.getBaseSearchCriterionData().getMin())) {
                    min = RemoteServiceUtil.parseDate(searchCriterion.getBaseSearchCriterionData().getMin());
                }

                Date max = null;
                if (!TextUtils.isEmpty(searchCriterion.getBaseSearchCriterionData().getMax())) {
                    max = RemoteServiceUtil.parseDate(searchCriterion.getBaseSearchCriterionData().getMax());
                }

                // The factory is given a fresh instance to fill with the code, type, bounds,
                // selection and group.
                DatePickerDialogFragment newFragment = DatePickerDialogFragment.newInstance(new DatePickerDialogFragment(),
                        searchCriterion.getBaseSearchCriterionData().getCode(), searchCriterion.getType(), min, max, selected, searchCriterion.getGroup());
                newFragment.show(requireActivity().getSupportFragmentManager(), DatePickerDialogFragment.class.getName());
            } else if (searchCriterion.getType() == SearchCriterionType.DATE_RANGE
                    && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null
                    && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
                // A date range stores its start and end under the separate codes of its MIN and
                // MAX data. The dialog itself is still keyed by the base code.
                String selectedMinValue = mListenerActivity.getExtraSearchCriteriaSingleValue(
                        searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode());
                String selectedMaxValue = mListenerActivity.getExtraSearchCriteriaSingleValue(
                        searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode());

                Date selectedMin = null;
                if (!TextUtils.isEmpty(selectedMinValue)) {
                    selectedMin = RemoteServiceUtil.parseDate(selectedMinValue);
                }

                // minMin and minMax bound the start date and come from the MIN data. maxMin and
                // maxMax below bound the end date and come from the MAX data.
                Date minMin = null;
                if (!TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMin())) {
                    minMin = RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMin());
                }

                Date minMax = null;
                if (!TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMax())) {
                    minMax = RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMax());
                }

                Date selectedMax = null;
                if (!TextUtils.isEmpty(selectedMaxValue)) {
                    selectedMax = RemoteServiceUtil.parseDate(selectedMaxValue);
                }

                Date maxMin = null;
                if (!TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMin())) {
                    maxMin = RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMin());
                }

                Date maxMax = null;
                if (!TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMax())) {
                    maxMax = RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMax());
                }

                // Argument order is start bounds, start selection, end bounds, end selection.
                // Swapping any pair would mix up which limit applies to which end.
                DateRangePickerDialogFragment newFragment = DateRangePickerDialogFragment.newInstance(new DateRangePickerDialogFragment(),
                        searchCriterion.getBaseSearchCriterionData().getCode(), searchCriterion.getType(),
                        minMin, minMax,
                        selectedMin,
                        maxMin, maxMax,
                        selectedMax, searchCriterion.getGroup());
                newFragment.show(requireActivity().getSupportFragmentManager(), DateRangePickerDialogFragment.class.getName());
            } else if (searchCriterion.getType() == SearchCriterionType.NUMBER_RANGE
                    && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null
                    && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
                // Starts as an empty string, not null, so both number dialogs get "" when nothing
                // is selected. The getter is called twice: once to test, once to read.
                String selectedMinValue = "";
                if (mListenerActivity.getExtraSearchCriteriaSingleValue(
                        searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode()) != null) {
                    selectedMinValue = mListenerActivity.getExtraSearchCriteriaSingleValue(
                            searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode());
                }

                String selectedMaxValue = "";
                if (mListenerActivity.getExtraSearchCriteriaSingleValue(
                        searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode()) != null) {
                    selectedMaxValue = mListenerActivity.getExtraSearchCriteriaSingleValue(
                            searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode());
                }

                // If the MIN data has predefined items, a lookup-style range picker opens.
                // Otherwise a free number entry dialog opens with both values.
                if (searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getItems().size() > 0) {
                    NumberRangeLookupPickerDialogFragment newFragment = NumberRangeLookupPickerDialogFragment.newInstance(
                            searchCriterion.getBaseSearchCriterionData().getCode(),
                            selectedMinValue,
                            selectedMaxValue, searchCriterion.getGroup());
                    newFragment.show(requireActivity().getSupportFragmentManager(), NumberRangeLookupPickerDialogFragment.class.getName());
                } else {
                    NumberFieldDialogFragment newFragment = NumberFieldDialogFragment.newInstance(searchCriterion.getBaseSearchCriterionData().getCode(),
                            selectedMinValue,
                            selectedMaxValue, searchCriterion.getGroup());
                    newFragment.show(requireActivity().getSupportFragmentManager(), NumberFieldDialogFragment.class.getName());
                }
            }
        }
    }

    /**
     * Notifies the item value has changed.
     */
    public void notifyItemValueChanged() {
        // update the value for each filter item.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Re-reads the formatted value from the activity for every row, the same way onCreate
            // built it, so the list matches the activity's current selections.
            mAdapter.getItem(i).setValue(mListenerActivity.getFormattedSearchCriteriaLabelValue(mAdapter.getItem(i).getSearchCriterion()));
            // The default flag is refreshed together with the value, so a row can return to its
            // default state after a reset.
            mAdapter.getItem(i).setIsDefaultValue(mListenerActivity.isExtraSearchCriteriaDefaultValueSelected(mAdapter.getItem(i).getSearchCriterion()));
        }

        // notify dataset changed
        mAdapter.notifyDataSetChanged();
    }

    /*******************************************************************************************
    * interface: SearchCriteriaFragment
    *******************************************************************************************/
    @Override
    public void notifyRefreshNeeded() {
        // The interface refresh reuses the same per-item update, so both entry points behave
        // alike.
        notifyItemValueChanged();
    }

    /**********************************************************************************************
     * inner classes
     *********************************************************************************************/
    /**
     * Contains the list of keys used to interact with fragment arguments.
     */
    public enum ArgumentKey {
        VIEWMODE;

        /**
         * Fixed to the constant's name, so the key stays stable across instances and restores.
         */
        private final String key = name();

        public String getKey() {
            return key;
        }
    }
}
