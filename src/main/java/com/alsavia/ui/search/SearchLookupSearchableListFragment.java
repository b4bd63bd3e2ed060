/*
 * Shows a searchable city list with checkable rows and a header panel listing the cities already
 * chosen. onStart hides the list behind a progress bar and starts ListBuilderAsyncTask, which
 * builds the adapter off the main thread; processFinish then attaches the adapter, registers the
 * observer and shows the list. Every edit of the search field refilters the adapter, and the
 * header panel is shown only while the query is empty. Taps add or remove keys in mSelectedValues,
 * and the panel is rebuilt through the UPDATE task. After each adapter change, ListDataSetObserver
 * re-applies the checked rows.
 */
package com.alsavia.ui.search;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.quanelor.data.city.City;
import com.quanelor.data.city.CityKey;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.SearchLookupAlphaListFragBinding;
import com.alsavia.ui.common.AsyncResponse;
import com.alsavia.ui.common.CacheHelper;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.UIUtil;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Lookup list fragment that implements search and location list
 *
 */
public class SearchLookupSearchableListFragment extends SearchLookupFragment implements AsyncResponse {

    private ListView mListView;
    private ViewGroup mHeaderViewGroup;
    private TextInputEditText mSearchFieldTextInputEditText;
    private TextView mTextViewEmptyList;

    /**
     * Created on the background thread by the NEW task and recreated on every onStart; it is still
     * null before the first processFinish.
     */
    private LookupSearchableSectionCursorAdapter adapter;
    private ListDataSetObserver mObserver;

    private static final int STATE_ADD_ROW = 1;
    private static final int STATE_REMOVE_ROW = 2;

    /**
     * Last change made by a row click, read by updateSelectedValuesLayout to offset the scroll; -1
     * means no click has changed the selection yet.
     */
    private int mAddOrRemoveRowState = -1;
    /**
     * Pixel sizes used for that scroll offset; mRowCityHeight is taken from the last tapped row,
     * and the other two are set in onActivityCreated.
     */
    private int mDividerHeight = 0;
    private int mMySelectionHeight = 0;
    private int mRowCityHeight = 0;
    private ProgressBar mProgressBarPreload;

    /**
     * Resolved by Koin on the first getValue call, in getMySelectionsTitleView.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Background task to build our List
     */
    public class ListBuilderAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Defaults to the enclosing fragment, so processFinish runs on it after a NEW build.
         */
        public AsyncResponse delegate = SearchLookupSearchableListFragment.this;

        @Override
        protected String doInBackground(String... params) {

            if (params[0].equals(AsyncKey.NEW.getKey())) {

                adapter = new LookupSearchableSectionCursorAdapter(getActivity(), mLookupSearchType);

            } else if (params[0].equals(AsyncKey.UPDATE.getKey())) {

                // update the selections
                requireActivity().runOnUiThread(() -> updateSelectedValuesLayout());
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the main thread, and only a NEW build hands the adapter over.
            if (result.equals(AsyncKey.NEW.getKey())) {
                delegate.processFinish();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Runs on every change the adapter reports, including new filter results, to re-check selected
     * rows and refresh the empty message; the getActivity check skips this once the fragment is
     * detached.
     */
    private class ListDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            if (getActivity() != null) {
                resetUIChoices();
                handleNoResultMessage();
            }
        }
    }

    /**
     * Each key is the constant's own name, e.g. NEW gives "NEW", and it is passed as the task
     * parameter.
     */
    public enum AsyncKey {
        NEW, UPDATE;

        private final String key;

        AsyncKey() {
            key = this.name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Uses static factory method to inject the parameters.
     *
     */
    public static SearchLookupSearchableListFragment newInstance(final String code, final LookupSearchType lookupSearchType,
                                                                 final SearchMode searchMode) {
        // Uses position 0 when none is given.
        return newInstance(code,lookupSearchType,searchMode,0);
    }

    /**
     * Uses static factory method to inject the parameters.
     *
     */
    public static SearchLookupSearchableListFragment newInstance(final String code, final LookupSearchType lookupSearchType,
                                                                 final SearchMode searchMode, int position) {
        final SearchLookupSearchableListFragment fragment = new SearchLookupSearchableListFragment();
        newInstance(fragment, code, lookupSearchType, searchMode,position);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only CITY lookups are supported; any other type fails as soon as the fragment is
        // created.
        if (! LookupSearchType.CITY.equals(mLookupSearchType)) {
            throw new UnsupportedOperationException("Invalid lookup search type:" + mLookupSearchType);
        }

        mSearchCriterion = DefaultApp.getCitiesSearchCriterion();

        // The initial selection is read from the callback's stored value only when there is no
        // saved state.
        if (savedInstanceState == null){
            mSelectedValues.addAll(UIUtil.getSelectedCityValues(mCallback.getSearchCriteriaListValue(code)));
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        SearchLookupAlphaListFragBinding viewBinding = SearchLookupAlphaListFragBinding.inflate(inflater,container, false);
        mProgressBarPreload = viewBinding.getRoot().findViewById(R.id.progress_bar_preload);
        mSearchFieldTextInputEditText = viewBinding.getRoot().findViewById(R.id.searchFieldTextInputEditText);
        // Whether the keyboard opens at once depends on the current application config.
        if (KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class).getValue().execute().isSoftKeyboardShownInCitySelection())
            UIUtil.showSoftKeyboard(mSearchFieldTextInputEditText);
        mTextViewEmptyList = viewBinding.getRoot().findViewById(R.id.emptyListTextView);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        mCallback.updateUI(mSearchCriterion.getBaseSearchCriterionData().getLabel(), false, true);

        mListView = getListView();
        mListView.setItemsCanFocus(false);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setFastScrollEnabled(true);
        // Any touch on the list hides the keyboard; returning false lets the list still scroll and
        // handle clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideSoftKeyboard(mSearchFieldTextInputEditText);
                return false;
            }
        });

        mHeaderViewGroup = (ViewGroup) requireActivity().getLayoutInflater().inflate(R.layout.search_lookup_alpha_list_header, mListView, false);
        // The header is not selectable, so list positions are adapter positions plus
        // getHeaderViewsCount(); with one header, list row 5 is adapter row 4.
        mListView.addHeaderView(mHeaderViewGroup, null, false);

        // initialize default size
        mDividerHeight = NumberExtensionFunctionsKt.getDpToPx(1.0F);
        // Height of the selection title row, added to or removed from the scroll offset when that
        // title appears or disappears.
        mMySelectionHeight = requireActivity().getResources().getDimensionPixelOffset(R.dimen.search_lookup_alpha_list_section_row_height);

        mSearchFieldTextInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit refilters the list, whatever the text now is.
                refreshFilterAndList();
            }
        });
    }

    private void refreshFilterAndList() {
        // isShown is false while the list is INVISIBLE, before processFinish, so edits made before
        // the adapter exists do not touch it.
        if (mListView.isShown()) {
            adapter.getFilter().filter(mSearchFieldTextInputEditText.getText());
            // A non-empty query hides the selected-cities panel, and an empty one rebuilds it.
            handleSelectedItemsVisibility(mSearchFieldTextInputEditText.getText().toString());
            handleNoResultMessage();
        }
    }

    /**
     * Filter.filter works asynchronously, so the count may still reflect the previous result; the
     * observer calls this again once the adapter reports the change.
     */
    private void  handleNoResultMessage (){
        if (adapter.getCount() > 0) {
            mTextViewEmptyList.setVisibility(View.GONE);
        } else {
            mTextViewEmptyList.setVisibility(View.VISIBLE);
            mTextViewEmptyList.setText(getString(R.string.common_no_results));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh observer for each start; it is registered on the adapter only in processFinish.
        mObserver = new ListDataSetObserver();
        // Progress is shown and the list hidden until processFinish swaps them back.
        mProgressBarPreload.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.INVISIBLE);
        mTextViewEmptyList.setVisibility(View.GONE);
        updateSelectedValuesLayout();
        new ListBuilderAsyncTask().execute(AsyncKey.NEW.getKey());
    }

    @Override
    public void onStop() {
        // The keyboard is hidden only once the adapter has been built.
        if (mObserver != null && adapter != null) {

            final InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearchFieldTextInputEditText.getWindowToken(), 0);
        }
        super.onStop();
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        // Kept for the scroll offset that is applied when the header panel grows or shrinks.
        mRowCityHeight = v.getHeight();
        int  adaptedPosition = position-l.getHeaderViewsCount();
        // Section rows are ignored, but the callback still gets the current count.
        if (adapter.isSection(adaptedPosition)) {
            mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
            return; // don't process section headers
        }
        final String value = adapter.getValue(adaptedPosition);
        if (value == null) {
            // setItemChecked takes the raw list position, not adaptedPosition.
            l.setItemChecked(position, false); // "none selected" is invalid and should unselect the UI
            mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
            return; // don't process invalid values
        }

        // Tapping a row the adapter marks as selected always removes it, in both single and multi
        // mode, and returns before the mode branches.
        if(adapter.isSelectedItem(adaptedPosition)){
            mSelectedValues.remove(value);
            mAddOrRemoveRowState = STATE_REMOVE_ROW;
            new ListBuilderAsyncTask().execute(AsyncKey.UPDATE.getKey());
            mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
            return;
        }

        // Multi-select applies only when lookup params exist and allow it; otherwise a tap
        // replaces the selection.
        if (mSearchCriterion.getLookupParams() != null && mSearchCriterion.getLookupParams().isMultiSelect()) {
            boolean mustUpdate = false;

            if (mSelectedValues.contains(value)) {
                mSelectedValues.remove(value);//unselect
                mAddOrRemoveRowState = STATE_REMOVE_ROW;
                mustUpdate = true;
            } else {
                // The value is added only when isMaxReachedHandled returns false.
                if (!isMaxReachedHandled(position)) {
                    mSelectedValues.add(value);//select
                    mAddOrRemoveRowState = STATE_ADD_ROW;
                    mustUpdate = true;
                }
            }
            if (mustUpdate){
                new ListBuilderAsyncTask().execute(AsyncKey.UPDATE.getKey());
            }
        } else if (! mSelectedValues.contains(value)) { // do not set choice again if it was already selected (also not cleared and reset)

            l.clearChoices(); // only one can be selected
            mSelectedValues.clear();
            mSelectedValues.add(value);
            new ListBuilderAsyncTask().execute(AsyncKey.UPDATE.getKey());
        }
        mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
    }

    /**
     * Rebuilds the checked state from mSelectedValues, shifting each adapter position by the
     * header count as in onListItemClick.
     */
    public void resetUIChoices() {

        // now set checked items
        if (mListView != null) {
            mListView.clearChoices();

            for (final String s : mSelectedValues) {

                final int position = adapter.getPositionsFromValue(s);
                mListView.setItemChecked(position+mListView.getHeaderViewsCount(), true);
            }

            mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
        }
    }

    @Override
    public void processFinish(){
        // Now update your view using adapter
        setListAdapter(adapter);
        // The observer is registered before notifyDataSetChanged, so that notification already
        // re-checks the rows and sets the empty message. Showing the list first makes isShown
        // true, so refreshFilterAndList then applies any query typed while loading.
        adapter.registerDataSetObserver(mObserver);
        mProgressBarPreload.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        refreshFilterAndList();
    }

    /**
     * Called from a row in the header panel; the key is dropped, the panel is redrawn and the
     * matching list row is unchecked.
     */
    private void removeSelectedCity(City city) {
        mSelectedValues.remove(city.getKey().getValue());
        updateSelectedValuesLayout();
        // As in resetUIChoices, this position is shifted by the header count.
        int  position = adapter.getPositionsFromValue(city.getKey().getValue());
        mListView.setItemChecked(position+mListView.getHeaderViewsCount(), false);
        adapter.notifyDataSetChanged(false);
    }

    /**
     * Title row of the panel, shown only while at least one city is selected.
     */
    private View getMySelectionsTitleView(LinearLayout linearLayout) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.search_lookup_alpha_list_section_item, linearLayout, false);

        TextView textView = view.findViewById(R.id.labelTextView);
        textView.setTextColor(colorProvider.getValue().getAccentColor());
        textView.setText(R.string.common_selected_title);
        return view;
    }

    /**
     * A non-empty query empties the panel and relays out the header so that it collapses.
     */
    private void handleSelectedItemsVisibility(String constraint) {
        if (TextUtils.isEmpty(constraint)){
            updateSelectedValuesLayout();
        }else{
            LinearLayout linearLayout = mHeaderViewGroup.findViewById(R.id.header_layout);
            linearLayout.removeAllViews();
            mHeaderViewGroup.requestLayout();
        }
    }

    private void updateSelectedValuesLayout() {
        // With a query present, nothing here changes, because handleSelectedItemsVisibility has
        // already emptied the panel.
        if (TextUtils.isEmpty(mSearchFieldTextInputEditText.getText())) {
            LinearLayout linearLayout = mHeaderViewGroup.findViewById(R.id.header_layout);
            linearLayout.removeAllViews();
            int paddingTop = 0;
            if (mSelectedValues != null) {
                if (mSelectedValues.size() > 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.addView(getMySelectionsTitleView(linearLayout));
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                List<City> sortedSelectedValues = getSortedSelectedValues();
                int index = 0;
                for (final City city : sortedSelectedValues) {
                    LinearLayout cityView = (LinearLayout) requireActivity().getLayoutInflater().inflate(R.layout.search_lookup_list_item, linearLayout, false);
                    cityView.setClickable(true);
                    cityView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cities_list_row_background_selected));
                    cityView.setOnClickListener(v -> removeSelectedCity(city));
                    TextView textView = cityView.findViewById(R.id.labelTextView);
                    textView.setText(city.getLabel());
                    linearLayout.addView(cityView);
                    // Dividers go only between rows; with three cities, two dividers are added.
                    // The sorted list has one entry per selected key, so both sizes match.
                    if (index < mSelectedValues.size() - 1) {
                        View divider = new View(getActivity());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mDividerHeight);
                        divider.setLayoutParams(params);
                        divider.setBackgroundColor(requireActivity().getResources().getColor(R.color.white));
                        linearLayout.addView(divider);
                    }
                    index++;
                }
                linearLayout.requestLayout();
                // The offset is applied only while the list's first row is on screen and a click
                // has changed the selection, so that the visible rows stay put as the header
                // changes height.
                if (mListView.getFirstVisiblePosition() == 0 && (mAddOrRemoveRowState == STATE_ADD_ROW || mAddOrRemoveRowState == STATE_REMOVE_ROW)) {
                    int index1 = mListView.getFirstVisiblePosition();
                    View v = mListView.getChildAt(0);
                    paddingTop = (v == null) ? 0 : (v.getTop() - mListView.getPaddingTop());
                    if (mAddOrRemoveRowState == STATE_ADD_ROW) {
                        // Example: first child top 0, tapped row 120 px, divider 3 px, title 96
                        // px, first city added: 0 - 120 - 3 - 96 = -219.
                        paddingTop = paddingTop - mRowCityHeight - mDividerHeight;
                        if (sortedSelectedValues.size() <= 1) {
                            paddingTop -= mMySelectionHeight;
                        }
                    } else {
                        // Removing reverses the shift, and the title height is added back once no
                        // city is left.
                        paddingTop = paddingTop + mRowCityHeight + mDividerHeight;
                        if (sortedSelectedValues.size() == 0) {
                            paddingTop += mMySelectionHeight;
                        }
                    }
                    mListView.setSelectionFromTop(index1, paddingTop);
                }
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    private List<City> getSortedSelectedValues() {
        // Builds a City for each selected key, with its label from CacheHelper, then sorts by
        // label ignoring case and accents: NFD splits accented letters and the combining marks are
        // removed, so "Évry" compares as "evry" and sorts before "Eze".
        List<City> cities = new ArrayList<>();
        if (mSelectedValues != null && mSelectedValues.size() > 0) {
            for (final String s : mSelectedValues) {
                cities.add(new City(new CityKey(s),CacheHelper.getInstance().getCityLabel(s), new ArrayList<>()));
            }
            Collections.sort(cities, (c1, c2) ->
                    Normalizer.normalize(c1.getLabel(), Normalizer.Form.NFD)
                            .replaceAll("\\p{InCombiningDiacriticalMarks}", "")
                            .compareToIgnoreCase(Normalizer.normalize(c2.getLabel(), Normalizer.Form.NFD)
                                    .replaceAll("\\p{InCombiningDiacriticalMarks}", "")));
        }
        return cities;
    }
}
