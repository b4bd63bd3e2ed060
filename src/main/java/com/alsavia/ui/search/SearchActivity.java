/*
 * Runs the listing search form. It keeps two criteria maps: a baseline and the current one being
 * edited. Child fragments read and change those maps through the listener methods this activity
 * implements. Plain criteria sit under their request key, while extra criteria are a list of
 * code/type/values maps under the extra criteria key. Setup reads the launching intent, then
 * either the last saved search or the restored instance state, then applies defaults, and finally
 * shows the main criteria fragment. Submitting either hands the criteria back to a refining caller
 * or opens the results screen, and suggestion emplacements returned from the autocomplete screen
 * can reshape the criteria.
 */
package com.alsavia.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.core.CloneUtil;
import com.quanelor.core.DataUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.LabelKey;
import com.quanelor.data.city.area.Area;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.listing.listingcategory.ListingCategoryKeyKt;
import com.quanelor.data.listing.listingstatus.ListingStatus;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupKt;
import com.quanelor.data.listing.listingstatus.ListingStatusKt;
import com.quanelor.data.search.LatLng;
import com.quanelor.data.search.LatLngBounds;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.LookupParams;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionData;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.data.search.suggestion.Emplacement;
import com.quanelor.data.search.suggestion.Place;
import com.quanelor.data.tracker.SearchTypeTrackerEvent;
import com.quanelor.interactor.listing.listingstatus.GetDefaultListingStatusGroupsInteractor;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusFromKeyInteractor;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor;
import com.quanelor.interactor.search.lastsearch.config.IsStartWithNewSearchInteractor;
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusGroupToLookupSearchKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusLookupKeyToListingStatusesInteractor;
import com.quanelor.localdatasource.search.suggestion.emplacement.GetEmplacementGroupLocalDataSourceImpl;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.common.mapper.LatLngBoundsMapper;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.quanelor.remotedatasource.search.suggestion.emplacement.mapper.EmplacementGetListingsCriteriaMapper;
import com.quanelor.utility.JsonJavaMapper;
import com.quanelor.utility.SuggestionUtils;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.CacheHelper;
import com.alsavia.ui.common.SearchCriteriaFormat;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.extensionfunctions.SearchModeExtensionFunctionsKt;
import com.alsavia.ui.search.results.SearchResultsActivity;
import com.alsavia.ui.search.suggestion.SearchSuggestionActivity;
import com.alsavia.ui.search.suggestion.SearchSuggestionReadOnlyFragment;
import com.alsavia.ui.utils.AutoCompleteEnabledState;
import com.alsavia.ui.utils.SavedSearchUtil;
import com.alsavia.ui.utils.SearchCriteriaUtil;
import com.alsavia.ui.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.koin.java.KoinJavaComponent;

/**
 * Every fragment shown in the container calls back here to read or write criteria, so this
 * activity alone owns both maps. The list getters hand out fresh copies, so fragments cannot
 * change stored lists by editing what they receive.
 */
public class SearchActivity extends BaseAppCompatActivity implements SearchMainCriteriaFragment.OnSearchMainFragmentEventListener,
        BaseDatePickerDialogFragment.OnDatePickerDialogFragmentEventListener, NumberFieldDialogListener, SearchSuggestionReadOnlyFragment.OnFragmentEventListener {

    /**
     * Bundle keys for state kept across recreation. Each key is the constant's own name, so
     * renaming a constant changes its key and bundles saved earlier no longer match it.
     */
    public enum SavedInstanceKey {
        INITIAL_SEARCH_CRITERIA, CURRENT_SEARCH_CRITERIA, MUST_FOCUS_ON_AUTO_COMPLETE_LISTINGS_FIELD, REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE;

        private final String key = name();

        public String getKey() {
            return key;
        }
    }

    /**
     * Extras a launcher can set. Each is optional: initFromBundle changes a field only when its
     * key is present, and otherwise the field keeps its declared default.
     */
    public enum IntentKey {
        INITIAL_SEARCH_CRITERIA, CURRENT_SEARCH_CRITERIA, VIEWMODE, IS_REFINE_FORM, MUST_FOCUS_ON_AUTO_COMPLETE_LISTINGS_FIELD, REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE;

        private final String key = name();

        public String getKey() {
            return key;
        }
    }

    /**
     * Result extras returned to a refining caller by finishWithCurrentSearchCriteria. The key is
     * computed from name() on each call, which gives the same string the other enums cache in a
     * field.
     */
    public enum ResultExtraKey {
        REFINE_SEARCH_CRITERIA, REFINE_SEARCH_PLACE_SELECTION, REFINE_SEARCH_EMPLACEMENT_SELECTION, REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE;

        public String getKey() {
            return name();
        }
    }

    /**
     * The two request codes let onActivityResult route a result to the right handler: the
     * suggestion screen uses this one and the results screen uses the next.
     */
    private static final int REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS = 100;
    private static final int REQUEST_CODE_SHOW_SEARCH_RESULTS = 101;
    /**
     * Every fragment placed in the search container uses this one tag, so a tag lookup after a
     * back-stack pop finds whichever fragment is now on top.
     */
    private static final String CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG";
    /**
     * Tag of the read-only suggestion fragment placed in the toolbar container; reset and
     * showOrHideAutocompleteSearchIfNeeded find it by this tag.
     */
    private static final String AUTOCOMPLETE_FRAGMENT_TAG = "AUTOCOMPLETE_FRAGMENT_TAG";

    /**
     * Baseline criteria: the defaults plus anything the caller passed. reset rebuilds the current
     * criteria from it, and entering a listing-only suggestion strips its keys out of the current
     * map.
     */
    private Map<String, Object> mInitialSearchCriteria;
    /**
     * Criteria being edited and eventually sent. Values are strings or lists stored under request
     * keys, plus a list of code/type/values maps under the extra criteria key.
     */
    private Map<String, Object> mCurrentSearchCriteria;
    /**
     * Cap on selected cities and areas. Only a positive value acts as a limit in validation,
     * matching the 0 means no maximum convention used in showLookupList.
     */
    private int mMaximumCitiesAreaSelectionQty;
    /**
     * Set by the main fragment through selectMainCriteriaTab. Validation uses it to decide whether
     * the city/area list counts and which error toast to show.
     */
    private String mMainCriteriaSelectedTab;
    /**
     * Statuses saved just before a listing-only suggestion replaced them with every status. They
     * are put back when the suggestions stop being listing-only, and they are also returned to a
     * refining caller.
     */
    private ArrayList<String> mRealStatusesFromLastSearchToRestore = null;

    private ActionBar mActionBar;
    private Button mResetButton, mSearchButton;
    private LinearLayout mSearchButtonBar;
    private FragmentManager mFragmentMgr;
    private SearchMode mSearchMode = SearchMode.ADVANCED;
    /**
     * Whether this search form has been unfold from a search results to refine current search
     */
    private boolean mIsInSearchCriteriaRefine = false;
    /**
     * Read from the intent or from saved state. onCreate clears it before opening the suggestion
     * screen, so a later recreation saves false and does not open that screen again.
     */
    private boolean mMustFocusOnAutoCompleteListingsField = false;
    /**
     * Fragment most recently passed to showFragment, or found by tag after a pop. Search, back
     * handling, toolbar and refresh logic all branch on its type.
     */
    private Fragment mCurrentFragment = null;
    /**
     * Copy of the current criteria taken after setup or reset. onBackPressed compares against it
     * in map mode, and haveNewEmplacementsCriteria reads the starting emplacements from it.
     */
    private Map<String, Object> mCurrentSearchCriteriaOnInit;
    /**
     * Last cap warning toast, kept so that a new warning can cancel it first.
     */
    private AppToast mMaximumSelectionReachedToast = null;

    @Override
    protected int getActivityLayout() {
        return R.layout.search_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class gets null, so it restores no saved fragments itself. The criteria are
        // restored instead by initSearchMode from savedInstanceState, and a new main criteria
        // fragment replaces the container.
        super.onCreate(null);

        // Keeps the soft keyboard hidden when the window first shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mFragmentMgr = getSupportFragmentManager();
        // The city/area cap is read once per creation and reused by validation, lookup lists and
        // the cap toast.
        mMaximumCitiesAreaSelectionQty = SettingsHelper.getLimitMaxSearchMunicipalities();

        FrameLayout fragmentContainer = findViewById(R.id.search_fragment_container);
        fragmentContainer.setVisibility(View.VISIBLE);

        mSearchButtonBar = findViewById(R.id.search_button_bar);
        mResetButton = findViewById(R.id.resetSearchFieldsButton);
        mSearchButton = findViewById(R.id.submitSearchButton);

        mActionBar = getSupportActionBar();

        // Runs before the focus flag is checked, since initFromBundle is what sets that flag.
        // Passing false keeps the first main fragment off the back stack, so back from it leaves
        // the activity.
        initSearchMode(savedInstanceState, false);
        initSearchBarButtons();

        if (mMustFocusOnAutoCompleteListingsField) {
            mMustFocusOnAutoCompleteListingsField = false;
            openSearchSuggestionActivity();
        }
    }

    private void initSearchBarButtons() {
        mResetButton.setOnClickListener(v -> reset());
        mSearchButton.setOnClickListener(v -> search());
    }

    /**
     * Restores the form to its defaults. In map mode the current viewport is carried over so the
     * map area survives. In advanced mode the caller's baseline is dropped as well. Other modes
     * keep their baseline and only re-apply the default statuses and category.
     */
    private void reset() {
        String currentViewport = null;
        if (SearchMode.MAP.equals(mSearchMode))
            currentViewport = DataUtil.getValueOrEmpty(mCurrentSearchCriteria.get(GetListingsCommon.RequestKey.VIEWPORT.getKey()));

        if (SearchMode.ADVANCED.equals(mSearchMode))
            mInitialSearchCriteria = new HashMap<>();

        setDefaultInitialListingStatus();
        setDefaultListingCategory();

        // The current map is a deep clone, so later edits never reach the baseline.
        mCurrentSearchCriteria = CloneUtil.deepClone(mInitialSearchCriteria);
        if (!TextUtils.isEmpty(currentViewport))
            mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.VIEWPORT.getKey(), currentViewport);

        // The back-check copy is retaken here, after the viewport is re-added and before the
        // dynamic defaults below are written into the current map.
        mCurrentSearchCriteriaOnInit = CloneUtil.deepClone(mCurrentSearchCriteria);
        // Must follow the rebuild of the current map: in map mode without a new-search start, this
        // stores that map as the last search instead of clearing it.
        clearLastSearchCriteria();

        // Writes criterion defaults into the extra criteria of the current map. Each write also
        // passes through saveLastSearchCriteria.
        setDefaultDynamicCriterias();

        //Reset search suggestion text view
        SearchSuggestionReadOnlyFragment searchSuggestionReadOnlyFragment = (SearchSuggestionReadOnlyFragment) getSupportFragmentManager().findFragmentByTag(AUTOCOMPLETE_FRAGMENT_TAG);
        if (searchSuggestionReadOnlyFragment != null)
            searchSuggestionReadOnlyFragment.reset();

        notifySearchCriteriaFragmentRefreshNeeded();
    }

    private void search() {

        // Hides the keyboard before validation, which may show an error toast and stop the
        // submission.
        UIUtil.hideSoftKeyboard(getCurrentFocus());

        if (!isValidSearchCrit())
            return;

        logSearchEvent();

        // In refine mode the criteria go back to the caller with no selection object attached,
        // instead of opening another results screen.
        if (mIsInSearchCriteriaRefine) {//SearchActivity has been called from SearchResults
            finishWithCurrentSearchCriteria(null);
            return;
        }

        // Popping here leaves the main criteria fragment on top when the user returns from
        // results. The immediate pop lets the tag lookup see the new top at once.
        if (mCurrentFragment instanceof SearchMoreCriteriaFragment) {
            //Remove the "More criteria" fragment from the stack
            mFragmentMgr.popBackStackImmediate();
            mCurrentFragment = mFragmentMgr.findFragmentByTag(CURRENT_FRAGMENT_TAG);
        }

        showSearchResultsActivity();
    }

    /**
     * Returns RESULT_OK with the current criteria, the saved statuses if any, and at most one
     * selection. A Place and an Emplacement go under separate keys; any other object, including
     * null, adds nothing.
     */
    private void finishWithCurrentSearchCriteria(Object searchCriteriaSelection) {
        //Send data to the calling activity
        Intent intent = new Intent();
        intent.putExtra(ResultExtraKey.REFINE_SEARCH_CRITERIA.getKey(), (Serializable) mCurrentSearchCriteria);
        if(mRealStatusesFromLastSearchToRestore != null){
            intent.putStringArrayListExtra(ResultExtraKey.REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey(), mRealStatusesFromLastSearchToRestore);
        }
        if (searchCriteriaSelection instanceof Place)
            intent.putExtra(ResultExtraKey.REFINE_SEARCH_PLACE_SELECTION.getKey(), (Place) searchCriteriaSelection);
        else if (searchCriteriaSelection instanceof Emplacement)
            intent.putExtra(ResultExtraKey.REFINE_SEARCH_EMPLACEMENT_SELECTION.getKey(), (Emplacement) searchCriteriaSelection);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Any mode other than advanced, including favorites or my listings, is logged as a map search.
     */
    private void logSearchEvent() {
        SearchTypeTrackerEvent vType = mSearchMode == SearchMode.ADVANCED
                ? SearchTypeTrackerEvent.ADVANCED
                : SearchTypeTrackerEvent.MAP;
        DefaultApp.getTrackerController().onSearchEvent(vType);
    }

    private void notifySearchCriteriaFragmentRefreshNeeded() {
        if (mCurrentFragment instanceof SearchCriteriaFragment)
            ((SearchCriteriaFragment) mCurrentFragment).notifyRefreshNeeded();
    }

    /**
     * Sets the title and whether the up button shows, using the base class toolbar helpers; the
     * action bar is fetched again each time.
     */
    private void setupSearchActionBar(String title, boolean mustShowHomeUpBtn) {
        mActionBar = getSupportActionBar();
        if (mActionBar != null)
            mActionBar.setDisplayShowTitleEnabled(true);
        setToolbarTitle(title);
        setToolbarHomeIcon(mustShowHomeUpBtn);
    }

    /**
     * Configure initial search criteria and view
     *
     * @param savedInstanceState the saved instance state map
     * @param addFragmentToStack  Add main positions to back stack
     */
    private void initSearchMode(Bundle savedInstanceState, boolean addFragmentToStack) {
        // The button bar starts visible; updateUI may hide it later depending on the fragment
        // shown.
        mSearchButtonBar.setVisibility(View.VISIBLE);

        // Intent extras are read first on every creation, so the mode and refine flag always come
        // from the intent. On recreation, the saved state below then overrides the intent's
        // criteria maps.
        initFromBundle();
        if (savedInstanceState == null) {//SearchActivity not already instantiated
            //If sent search criterias, use them as inital ones
            mInitialSearchCriteria = initMapIfNull(mInitialSearchCriteria);
            //Default search criteria
            if (mInitialSearchCriteria.isEmpty())
                mCurrentSearchCriteria = getLastSearchCriteria();

            //Initial search criteria
            setupInitialSearchCriteriaDefaultValues();

            //Initialize search criteria
            if (mCurrentSearchCriteria == null || mCurrentSearchCriteria.isEmpty())
                mCurrentSearchCriteria = CloneUtil.deepClone(mInitialSearchCriteria);

            // Dynamic defaults are applied only on first creation; restored state already holds
            // whatever values were set.
            setDefaultDynamicCriterias();

        } else
            initFromSavedInstanceState(savedInstanceState);

        //Keep initial search map state
        mInitialSearchCriteria = initMapIfNull(mInitialSearchCriteria);
        // This copy feeds the map-mode back check and the detection of new suggestion
        // emplacements.
        mCurrentSearchCriteriaOnInit = CloneUtil.deepClone(mCurrentSearchCriteria);
        mCurrentSearchCriteria = initMapIfNull(mCurrentSearchCriteria);
        showMainCriteria(addFragmentToStack, mustShowAllCriteria());
    }

    /**
     * All criteria are shown unless this is a refine form outside advanced mode. Example: refining
     * in map mode gives false, and a first open in map mode gives true.
     */
    private boolean mustShowAllCriteria() {
        return !mIsInSearchCriteriaRefine || SearchMode.ADVANCED.equals(mSearchMode);
    }

    /**
     * Address counts are always requested by default. Then the default statuses (none for
     * favorites) and the default categories are put into the baseline.
     */
    private void setupInitialSearchCriteriaDefaultValues() {
        //Default values of the initial search criteria
        mInitialSearchCriteria.put(GetListingsCommon.RequestKey.INCLUDE_ADDRESS_COUNT.getKey(), BinaryValue.TRUE.getKey());
        setDefaultInitialListingStatus();
        setDefaultListingCategory();
    }

    /**
     * Only keys that are present change a field, so a missing view mode leaves ADVANCED and
     * missing criteria leave the maps null for initSearchMode to fill. The unchecked casts assume
     * the sender put string-keyed maps.
     */
    private void initFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(IntentKey.VIEWMODE.getKey()))
                //we are coming from somewhere else in the app
                mSearchMode = (SearchMode) extras.getSerializable(IntentKey.VIEWMODE.getKey());
            if (extras.containsKey(IntentKey.IS_REFINE_FORM.getKey()))
                mIsInSearchCriteriaRefine = extras.getBoolean(IntentKey.IS_REFINE_FORM.getKey(), false);
            if (extras.containsKey(IntentKey.INITIAL_SEARCH_CRITERIA.getKey()))
                mInitialSearchCriteria = (Map<String, Object>) extras.getSerializable(IntentKey.INITIAL_SEARCH_CRITERIA.getKey());
            if (extras.containsKey(IntentKey.CURRENT_SEARCH_CRITERIA.getKey()))
                mCurrentSearchCriteria = (Map<String, Object>) extras.getSerializable(IntentKey.CURRENT_SEARCH_CRITERIA.getKey());
            mMustFocusOnAutoCompleteListingsField = extras.getBoolean(IntentKey.MUST_FOCUS_ON_AUTO_COMPLETE_LISTINGS_FIELD.getKey(), false);
            mRealStatusesFromLastSearchToRestore = extras.getStringArrayList(IntentKey.REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey());
        }
    }

    /**
     * Restores the criteria maps, the focus flag and the saved statuses written by
     * onSaveInstanceState. The view mode and refine flag are not saved here; they come from the
     * intent.
     */
    private void initFromSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            //Restore the saved search criteria state
            mInitialSearchCriteria = (Map<String, Object>) savedInstanceState.getSerializable(SavedInstanceKey.INITIAL_SEARCH_CRITERIA.getKey());
            mCurrentSearchCriteria = (Map<String, Object>) savedInstanceState.getSerializable(SavedInstanceKey.CURRENT_SEARCH_CRITERIA.getKey());
            mMustFocusOnAutoCompleteListingsField = savedInstanceState.getBoolean(SavedInstanceKey.MUST_FOCUS_ON_AUTO_COMPLETE_LISTINGS_FIELD.getKey(), false);
            mRealStatusesFromLastSearchToRestore = savedInstanceState.getStringArrayList(SavedInstanceKey.REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey());
        }
    }

    /**
     * Returns the given map when it exists, otherwise a new empty HashMap; the raw return type
     * lets it be assigned to either criteria field.
     */
    private Map initMapIfNull(Map<String, Object> criteriaMap) {
        return criteriaMap != null ? criteriaMap : new HashMap<>();
    }

    /**
     * Check whether search criterias are valid or not Must have:
     *
     * <pre>
     * a city / area selected
     * a lookup field selected
     * searching map criteria
     * searching my criteria
     * a search criterion choosen in the other criteria
     * </pre>
     *
     * @return True if search criterias are valid, else false
     */
    private boolean isValidSearchCrit() {
        // A null or empty map skips every check and falls through to the error toast.
        if (mCurrentSearchCriteria != null && mCurrentSearchCriteria.size() > 0) {
            //Viewport, radius or polygon search / listings search
            String viewport = getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.VIEWPORT.getKey());
            String radius = getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.RADIUS.getKey());
            String polygon = getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.POLYGON.getKey());
            ArrayList<String> cityList = getSearchCriteriaListValue(GetListingsCommon.RequestKey.CITY.getKey());
            ArrayList<String> areaList = getSearchCriteriaListValue(GetListingsCommon.RequestKey.AREA.getKey());
            ArrayList<String> noMLSList = getSearchCriteriaListValue(GetListingsCommon.RequestKey.NO_MLS.getKey());
            String myListings = getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.MY_LISTINGS.getKey());
            String myTeamListings = getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.MY_TEAM_LISTINGS.getKey());
            ArrayList<String> listingsIdsList = getSearchCriteriaListValue(GetListingsCommon.RequestKey.IDS.getKey());
            ArrayList<String> listingAgentBoardIdsList = getSearchCriteriaListValue(GetListingsCommon.RequestKey.AGENT_BOARD_IDS.getKey());
            String isRandomListingsSearch = getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.RANDOM.getKey());
            ArrayList<String> autoCompleteSearchCriteria = getSearchCriteriaListValue(GetListingsCommon.RequestKey.EMPLACEMENT_CRITERIA.getKey());

            // Any one location, listing-selection, my-listings or random criterion is enough on
            // its own, and none of these paths checks the city cap.
            if (viewport.length() > 0 || radius.length() > 0 || polygon.length() > 0 || cityList.size() > 0 || areaList.size() > 0 || noMLSList.size() > 0 || myListings.length() > 0 || myTeamListings.length() > 0 || listingsIdsList.size() > 0 || listingAgentBoardIdsList.size() > 0 || isRandomListingsSearch.length() > 0
                    || autoCompleteSearchCriteria.size() > 0)
                return true;

            ArrayList<String> cityAreaList = getSearchCriteriaListValue(GetListingsCommon.RequestKey.CITY_AREA.getKey());
            // The city/area list counts only when that tab is selected, but a street value counts
            // from any tab. Example: with a cap of 10, twelve entries show the cap toast and block
            // the search, while ten entries pass.
            if ((GetListingsCommon.RequestKey.CITY_AREA.getKey().equals(mMainCriteriaSelectedTab) && cityAreaList.size() > 0) || getSearchCriteriaSingleValue(GetListingsCommon.RequestKey.STREET.getKey()).length() > 0) {
                if (mMaximumCitiesAreaSelectionQty > 0 && cityAreaList.size() > mMaximumCitiesAreaSelectionQty) {
                    onMaximumSelectionReached();
                    return false;
                }
                return true;
            }

            //Extra params
            for (SearchCriterion currentCriterion : DefaultApp.getMainSearchCriteria()) {
                if (currentCriterion.getType() == SearchCriterionType.LOOKUP) {
                    if (getExtraSearchCriteriaListValue(currentCriterion.getBaseSearchCriterionData().getCode()).size() > 0)
                        return true;
                } else if (getExtraSearchCriteriaSingleValue(currentCriterion.getBaseSearchCriterionData().getCode()).length() > 0)
                    return true;
            }
        }

        //Display a toast error msg when the city criteria is missing
        if (GetListingsCommon.RequestKey.CITY_AREA.getKey().equals(mMainCriteriaSelectedTab)) {
            GetAppLabelInteractor getAppLabelInteractor = KoinJavaComponent.<GetAppLabelInteractor>inject(GetAppLabelInteractor.class).getValue();
            String cityLabelCapitalized = getAppLabelInteractor.execute(LabelKey.MUNICIPALITY).getLabel().toLowerCase();
            AppToast.makeText(SearchActivity.this, getString(R.string.search_error_missing_city_criteria, cityLabelCapitalized), Toast.LENGTH_SHORT).show();
        } else
            AppToast.makeText(SearchActivity.this, R.string.search_error_missing_criteria, Toast.LENGTH_SHORT).show();

        return false;
    }

    /**
     * Returns the last search criteria. This is the search criterias which were used in order to return the last listings searched
     *
     * @return The last search criteria, if available
     */
    private Map<String, Object> getLastSearchCriteria() {
        // When the mode is set to start with a new search, no last search is returned at all.
        IsStartWithNewSearchInteractor isStartWithNewSearchInteractor = KoinJavaComponent.<IsStartWithNewSearchInteractor>inject(IsStartWithNewSearchInteractor.class).getValue();
        if (isStartWithNewSearchInteractor.execute(mSearchMode))
            return null;

        Map<String, Object> lastSearchCriterias = SearchModeExtensionFunctionsKt.getLastSearchCriteria(mSearchMode);
        // Last criteria are used in map mode, and in advanced mode only when not refining; every
        // other case returns null. Outside map mode the stored viewport is removed from the
        // returned map.
        if (lastSearchCriterias != null && ((SearchMode.ADVANCED.equals(mSearchMode) && !mIsInSearchCriteriaRefine) || SearchMode.MAP.equals(mSearchMode))) {
            if (!SearchMode.MAP.equals(mSearchMode))
                lastSearchCriterias.remove(GetListingsCommon.RequestKey.VIEWPORT.getKey());
            return lastSearchCriterias;
        }
        return null;
    }

    /**
     * Saves the last search criteria.
     */
    private void saveLastSearchCriteria() {
        // Called after every criteria change. The only case that skips storing is map mode set to
        // start with a new search; every other combination overwrites the mode's last search with
        // the current map.
        IsStartWithNewSearchInteractor isStartWithNewSearchInteractor = KoinJavaComponent.<IsStartWithNewSearchInteractor>inject(IsStartWithNewSearchInteractor.class).getValue();
        boolean isRequiredToUpdateLastSearchCriteria = SearchMode.MAP.equals(mSearchMode) && isStartWithNewSearchInteractor.execute(mSearchMode);
        if (!isRequiredToUpdateLastSearchCriteria)
            SearchModeExtensionFunctionsKt.updateLastSearchCriteria(mSearchMode, mCurrentSearchCriteria);
    }

    /**
     * Clears saved values from the last search criterias. In map mode without a new search on start, the current criteria are kept instead
     */
    private void clearLastSearchCriteria() {
        IsStartWithNewSearchInteractor isStartWithNewSearchInteractor = KoinJavaComponent.<IsStartWithNewSearchInteractor>inject(IsStartWithNewSearchInteractor.class).getValue();
        // Outside map mode this always clears. In map mode it stores the current map unless the
        // mode starts with a new search, in which case it clears.
        boolean isRequiredToUpdateLastSearchCriteria = SearchMode.MAP.equals(mSearchMode) && !isStartWithNewSearchInteractor.execute(mSearchMode);
        if (isRequiredToUpdateLastSearchCriteria)
            SearchModeExtensionFunctionsKt.updateLastSearchCriteria(mSearchMode, mCurrentSearchCriteria);
        else
            SearchModeExtensionFunctionsKt.clearLastSearchCriteria(mSearchMode);
    }

    /**
     * Applies defaults from the main, main-bottom and advanced criterion lists, in that order.
     * setDefaultValue leaves values that are already present, so a criterion found in more than
     * one list is set by the first one only.
     */
    private void setDefaultDynamicCriterias() {
        for (SearchCriterion currentCriterion : DefaultApp.getMainSearchCriteria())
            setDefaultValue(currentCriterion);

        for (SearchCriterion currentCriterion : DefaultApp.getMainBottomSearchCriteria())
            setDefaultValue(currentCriterion);

        for (SearchCriterion currentCriterion : DefaultApp.getAdvancedSearchCriteria())
            setDefaultValue(currentCriterion);
    }

    private void setDefaultInitialListingStatus() {
        // Favorites searches carry no status filter in the baseline.
        if (SearchMode.FAVORITES.equals(mSearchMode)) {
            mInitialSearchCriteria.remove(GetListingsCommon.RequestKey.STATUSES.getKey());
        } else {
            setDefaultListingStatus(mInitialSearchCriteria);
        }
    }

    private void setDefaultCurrentListingStatus() {
        setDefaultListingStatus(mCurrentSearchCriteria);
    }

    /**
     * An empty default list leaves any existing status entry in place; it is never removed here.
     */
    private void setDefaultListingStatus(Map<String, Object> searchCriteria){
        List<String> defaultListingStatusValues = getDefaultListingStatusValues();
        if (defaultListingStatusValues.size() > 0) {
            searchCriteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(), defaultListingStatusValues);
        }
    }

    private List<String> getDefaultListingStatusValues(){
        // Map, advanced and favorites share the group-based defaults, and my listings uses its own
        // statuses. Any other mode gets an empty list, which setDefaultListingStatus treats as
        // nothing to set.
        if(SearchMode.MAP.equals(mSearchMode) || SearchMode.ADVANCED.equals(mSearchMode) || SearchMode.FAVORITES.equals(mSearchMode)){
            return getSearchDefaultListingStatusValues();
        } else if(SearchMode.MY_LISTINGS.equals(mSearchMode)) {
            return getMyListingDefaultListingStatusValues();
        } else {
            return new ArrayList<>();
        }
    }

    private List<String> getSearchDefaultListingStatusValues(){
        // The mode's default status groups are translated to lookup search keys, the form stored
        // under the STATUSES criterion.
        GetDefaultListingStatusGroupsInteractor getDefaultListingStatusGroupsInteractor = KoinJavaComponent.<GetDefaultListingStatusGroupsInteractor>inject(GetDefaultListingStatusGroupsInteractor.class).getValue();
        List<ListingStatusGroup> defaultListingStatusGroups = getDefaultListingStatusGroupsInteractor.execute(mSearchMode);

        TranslateStatusGroupToLookupSearchKeyInteractor getLookupSearchKeysFromStatusGroupsInteractor = KoinJavaComponent.<TranslateStatusGroupToLookupSearchKeyInteractor>inject(TranslateStatusGroupToLookupSearchKeyInteractor.class).getValue();
        return getLookupSearchKeysFromStatusGroupsInteractor.execute(defaultListingStatusGroups);
    }

    private List<String> getMyListingDefaultListingStatusValues() {
        // My-listings defaults are individual statuses. They are converted to keys and then to
        // lookup keys, so they match the format of the group-based path.
        GetMyListingDefaultStatusesInteractor getMyListingDefaultStatusesInteractor = KoinJavaComponent.<GetMyListingDefaultStatusesInteractor>inject(GetMyListingDefaultStatusesInteractor.class).getValue();
        List<ListingStatus> myListingDefaultStatuses = getMyListingDefaultStatusesInteractor.execute();

        TranslateStatusKeyToLookupKeyInteractor translateStatusKeyToLookupKeyInteractor = KoinJavaComponent.<TranslateStatusKeyToLookupKeyInteractor>inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue();
        return translateStatusKeyToLookupKeyInteractor.execute(ListingStatusKt.toKeys(myListingDefaultStatuses));
    }

    private void setDefaultListingCategory() {
        // The category entry uses the code of the listing type criterion and is written only to
        // the baseline. Nothing is written when there are no defaults.
        GetDefaultListingCategoriesInteractor getDefaultListingCategoriesInteractor = KoinJavaComponent.<GetDefaultListingCategoriesInteractor>inject(GetDefaultListingCategoriesInteractor.class).getValue();
        List<ListingCategoryKey> defaultListingCategoryKeys = getDefaultListingCategoriesInteractor.execute();
        if (defaultListingCategoryKeys.size() > 0) {
            SearchCriterion searchCriterion = DefaultApp.getListingTypeSearchCriterion(getResources());
            List<String> defaultListingCategoryValues = ListingCategoryKeyKt.toValues(defaultListingCategoryKeys);
            mInitialSearchCriteria.put(searchCriterion.getBaseSearchCriterionData().getCode(), defaultListingCategoryValues);
        }
    }

    /**
     * Set default value(s) for a given search criterion. If a default value is already set, it won't override it Supported types: {@link SearchCriterionType#FREE_TEXT}, {@link SearchCriterionType#LOOKUP} , {@link SearchCriterionType#NUMBER} , {@link SearchCriterionType#DATE} ,
     * {@link SearchCriterionType#CHECKBOX} ,{@link SearchCriterionType#DATE_RANGE} and {@link SearchCriterionType#NUMBER_RANGE}
     *
     * @param searchCriterion The search criterion for which we must set default values
     */
    private void setDefaultValue(SearchCriterion searchCriterion) {
        // Single-value types get their default only when no extra value exists yet. An empty
        // default string becomes null, which onExtraSearchCriteriaValueChanged treats as removal.
        // The four-argument overload with a null criterion skips the refresh notification.
        if ((searchCriterion.getType() == SearchCriterionType.FREE_TEXT || searchCriterion.getType() == SearchCriterionType.LOOKUP || searchCriterion.getType() == SearchCriterionType.NUMBER || searchCriterion.getType() == SearchCriterionType.DATE || searchCriterion.getType() == SearchCriterionType.CHECKBOX)
                && DataUtil.isEmpty(getExtraSearchCriteriaValue(searchCriterion.getBaseSearchCriterionData().getCode()))) {
            if (searchCriterion.getBaseSearchCriterionData().getDefaultValue() != null) {
                String defaultValueTemp = searchCriterion.getBaseSearchCriterionData().getDefaultValue();
                onNumberValueSet(searchCriterion.getBaseSearchCriterionData().getCode(), searchCriterion.getType(), (TextUtils.isEmpty(defaultValueTemp) ? null : defaultValueTemp), null);
            }
        } else if (searchCriterion.getType() == SearchCriterionType.DATE_RANGE || searchCriterion.getType() == SearchCriterionType.NUMBER_RANGE) {
            // A range gets defaults only when both ends are empty, so a min or max set by the user
            // leaves the whole range untouched.
            if (TextUtils.isEmpty(getExtraSearchCriteriaSingleValue(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode()))
                    && TextUtils.isEmpty(getExtraSearchCriteriaSingleValue(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode()))) {
                if (searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
                    if (searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getDefaultValue() != null) {
                        String defaultValueTemp = searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getDefaultValue();
                        onNumberValueSet(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode(), searchCriterion.getType(), (TextUtils.isEmpty(defaultValueTemp) ? null : defaultValueTemp), null);
                    }
                    if (searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getDefaultValue() != null) {
                        String defaultValueTemp = searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getDefaultValue();
                        onNumberValueSet(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode(), searchCriterion.getType(), (TextUtils.isEmpty(defaultValueTemp) ? null : defaultValueTemp), null);
                    }
                }
            }
        }
    }

    @Override
    public boolean isSearchCriteriaDefaultListingStatuses(){
        // Status default detection is delegated to SearchCriteriaUtil, using the mode and both
        // maps.
        return SearchCriteriaUtil.isSearchCriteriaDefaultListingStatuses(mSearchMode, mInitialSearchCriteria, mCurrentSearchCriteria);
    }

    @Override
    public boolean isAutoCompleteSearchForListingsOnly() {
        // Listing-only state is judged from the current emplacements after filtering out entries
        // for the same listing.
        return SuggestionUtils.isAutoCompleteSearchForListingOnly(getCurrentEmplacementSuggestionsCriteria());
    }

    @Override
    public void onSearchCriteriaValueChanged(String searchCriteriaFieldKey, Object value) {
        // Plain criteria only: extra criteria must go through onExtraSearchCriteriaValueChanged,
        // and this guard throws if the extra key is used. An empty value removes the key instead
        // of storing it, and then the last search is updated.
        if (GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey().equals(searchCriteriaFieldKey))
            throw new UnsupportedOperationException("Wrong method used for a search criteria:" + searchCriteriaFieldKey);

        if (DataUtil.isEmpty(value))
            mCurrentSearchCriteria.remove(searchCriteriaFieldKey);
        else
            mCurrentSearchCriteria.put(searchCriteriaFieldKey, value);
        saveLastSearchCriteria();
    }

    public List<Emplacement> getCurrentEmplacementSuggestionsCriteria() {
        return getEmplacementSuggestionsCriteria(mCurrentSearchCriteria);
    }

    private List<Emplacement> getInitialEmplacementSuggestionsCriteria() {
        return getEmplacementSuggestionsCriteria(mCurrentSearchCriteriaOnInit);
    }

    private List<Emplacement> getEmplacementSuggestionsCriteria(Map<String, Object> searchCriteria) {
        // Entries that are not maps are skipped. Each map becomes an Emplacement through the
        // mapper, and SuggestionUtils then filters entries that point at the same listing.
        List<Object> emplacementsCriteriaData = RemoteServiceUtil.toArray(searchCriteria.get(GetListingsCommon.RequestKey.EMPLACEMENT_CRITERIA.getKey()));
        EmplacementGetListingsCriteriaMapper emplacementGetListingsCriteriaMapper = new EmplacementGetListingsCriteriaMapper(new GetEmplacementGroupLocalDataSourceImpl(this));
        List<Emplacement> allSuggestions = new ArrayList<>();
        for (Object data : emplacementsCriteriaData) {
            if (data instanceof Map) {
                allSuggestions.add(emplacementGetListingsCriteriaMapper.fromMap((Map<String, Object>) data));
            }
        }
        return SuggestionUtils.filterAutoCompleteSearchResultsForSameListing(allSuggestions);
    }

    /**
     * Stores the emplacements as Java data converted from the mapper's JSON. If every one is a
     * listing suggestion, a single listing ends the form with that listing as the selection, while
     * several run a normal search.
     */
    private void updateSuggestionEmplacementCriteria(List<Emplacement> newEmplacements) {
        if (DataUtil.isEmpty(newEmplacements)) {
            updateEmptyEmplacementCriteria();
            return;
        }
        try {
            EmplacementGetListingsCriteriaMapper emplacementGetListingsCriteriaMapper = new EmplacementGetListingsCriteriaMapper(new GetEmplacementGroupLocalDataSourceImpl(this));
            JSONArray toJSON = emplacementGetListingsCriteriaMapper.toJSON(newEmplacements);
            // The JSON array is converted to Java objects before storing, matching how
            // getEmplacementSuggestionsCriteria later reads each entry back as a map.
            mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.EMPLACEMENT_CRITERIA.getKey(), JsonJavaMapper.getJavaFromJSON(toJSON));

            if(SuggestionUtils.isAutoCompleteSearchForListingOnly(newEmplacements)){
                if (newEmplacements.size() == 1) {
                    finishWithCurrentSearchCriteria(newEmplacements.get(0));
                } else {
                    search();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing every emplacement resets statuses and property type only if the starting copy held
     * a listing-only search. This returns to defaults after the all-statuses setting applied when
     * entering that state.
     */
    private void updateEmptyEmplacementCriteria() {
        mCurrentSearchCriteria.remove(GetListingsCommon.RequestKey.EMPLACEMENT_CRITERIA.getKey());

        if(SuggestionUtils.isAutoCompleteSearchForListingOnly(getInitialEmplacementSuggestionsCriteria())){
            setDefaultCurrentListingStatus();
            setDefaultCurrentPropertyType();
            notifySearchCriteriaFragmentRefreshNeeded();
        }
    }

    private void setDefaultCurrentPropertyType(){
        // Property type is cleared only in map and advanced modes.
        if(SearchMode.MAP.equals(mSearchMode) || SearchMode.ADVANCED.equals(mSearchMode)){
            mCurrentSearchCriteria.remove(GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.getKey());
        }
    }

    private void clearSuggestionEmplacementCriteria() {
        // An empty list routes to updateEmptyEmplacementCriteria, which also handles leaving a
        // listing-only state.
        updateSuggestionEmplacementCriteria(new ArrayList<>());
    }

    private void openSearchSuggestionActivity() {
        // Fade in/out transition for launching the suggestion activity
        final Bundle bundleAnimation = ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
        // The suggestion screen receives the current emplacements and the viewport bounds. Its
        // result comes back under REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS.
        final Intent intent = new Intent(this, SearchSuggestionActivity.class);
        intent.putExtras(SearchSuggestionActivity.getBundle(getCurrentEmplacementSuggestionsCriteria(), getSuggestionLatLngBounds()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS, bundleAnimation);
    }

    private LatLngBounds getSuggestionLatLngBounds() {
        // Converts the stored viewport string to map bounds and then to the domain type. Without a
        // viewport, both corners are 0,0.
        if (mCurrentSearchCriteria.containsKey(GetListingsCommon.RequestKey.VIEWPORT.getKey())) {
            com.google.android.gms.maps.model.LatLngBounds latLngViewport = RemoteServiceUtil.getLatLngBoundsFromViewPort(mCurrentSearchCriteria.get(GetListingsCommon.RequestKey.VIEWPORT.getKey()).toString());
            LatLngBoundsMapper latLngBoundsMapper = new LatLngBoundsMapper();
            return latLngBoundsMapper.toDomainLatLngBounds(latLngViewport);
        }
        return new LatLngBounds(new LatLng(0d, 0d), new LatLng(0d, 0d));
    }

    @Override
    public boolean isExtraSearchCriteriaDefaultValueSelected(SearchCriterion extraSearchCriterion) {
        // A lookup counts as default only when empty. Single-value types count when empty or equal
        // to their default, and ranges when each end is empty or equal to its own default.
        // Example: min default 0, max empty and a stored min of 0 gives true. Other types count as
        // default.
        if (extraSearchCriterion.getType() == SearchCriterionType.LOOKUP)
            return DataUtil.isEmpty(getExtraSearchCriteriaListValue(extraSearchCriterion.getBaseSearchCriterionData().getCode()));
        else if (extraSearchCriterion.getType() == SearchCriterionType.CHECKBOX || extraSearchCriterion.getType() == SearchCriterionType.DATE || extraSearchCriterion.getType() == SearchCriterionType.NUMBER || extraSearchCriterion.getType() == SearchCriterionType.FREE_TEXT) {
            String criteriaValue = getExtraSearchCriteriaSingleValue(extraSearchCriterion.getBaseSearchCriterionData().getCode());
            return TextUtils.isEmpty(criteriaValue) || criteriaValue.equals(extraSearchCriterion.getBaseSearchCriterionData().getDefaultValue());
        } else if (extraSearchCriterion.getType() == SearchCriterionType.NUMBER_RANGE || (extraSearchCriterion.getType() == SearchCriterionType.DATE_RANGE)) {
            SearchCriterionData minSearchCriterionData = extraSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN);
            SearchCriterionData maxSearchCriterionData = extraSearchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX);
            String valueMin = getExtraSearchCriteriaSingleValue(minSearchCriterionData.getCode());
            String valueMax = getExtraSearchCriteriaSingleValue(maxSearchCriterionData.getCode());
            return (TextUtils.isEmpty(valueMin) || valueMin.equals(minSearchCriterionData.getDefaultValue())) && (TextUtils.isEmpty(valueMax) || valueMax.equals(maxSearchCriterionData.getDefaultValue()));
        }
        return true;
    }

    @Override
    public void onExtraSearchCriteriaValueChanged(String searchCriteriaFieldKey, SearchCriterionType searchCriteriaFieldType, List<String> value) {
        if (mCurrentSearchCriteria != null) {
            // Extra criteria are a list of maps, each holding CODE, TYPE and VALUES. The list
            // itself is removed from the criteria once it becomes empty.
            List<Object> extraParams = ((List<Object>) mCurrentSearchCriteria.get(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey()));

            if (DataUtil.isEmpty(value)) {
                // Delete extra parameters entry if the value is empty
                if (extraParams != null) {
                    // An iterator is needed because entries are removed while walking, and every
                    // entry with the code is removed, not just the first.
                    Iterator<Object> extraParamsItr = extraParams.iterator();
                    while (extraParamsItr.hasNext()) {
                        Map<String, Object> extraParam = (Map<String, Object>) extraParamsItr.next();
                        if (searchCriteriaFieldKey.equals(extraParam.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                            extraParamsItr.remove();
                        }
                    }

                    if (extraParams.size() == 0) {
                        mCurrentSearchCriteria.remove(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey());
                    }
                }
            } else {
                boolean isFound = false;

                // Update/Add extra parameter only if the value is not empty and not null
                if (extraParams != null) {
                    // Only the first entry with a matching code is updated; its VALUES is replaced
                    // by the given list.
                    for (Object extraParam : extraParams) {
                        Map<String, Object> extraParamMap = (Map<String, Object>) extraParam;
                        if (searchCriteriaFieldKey.equals(extraParamMap.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey()))) {
                            extraParamMap.put(GetListingsCommon.ExtraCriterionKey.VALUES.getKey(), value);
                            isFound = true;
                            break;
                        }
                    }
                } else {
                    // The new list is put into the map before items are added, so the add below
                    // lands in the stored list.
                    extraParams = new ArrayList<>();
                    mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey(), extraParams);
                }

                if (!isFound) {
                    Map<String, Object> extraParamsItem = new HashMap<>();
                    extraParamsItem.put(GetListingsCommon.ExtraCriterionKey.CODE.getKey(), searchCriteriaFieldKey);
                    // TYPE holds the enum ordinal as a string, so reordering SearchCriterionType
                    // changes what is stored. Example: the fourth constant is stored as "3".
                    extraParamsItem.put(GetListingsCommon.ExtraCriterionKey.TYPE.getKey(), Integer.toString(searchCriteriaFieldType.ordinal()));
                    extraParamsItem.put(GetListingsCommon.ExtraCriterionKey.VALUES.getKey(), value);
                    extraParams.add(extraParamsItem);
                }
            }
            // Runs after both removal and update, even when nothing matched.
            saveLastSearchCriteria();
        }
    }

    @Override
    @NonNull
    public ArrayList<String> getSearchCriteriaListValue(String searchCriteriaFieldKey) {
        return getSearchCriteriaListValue(searchCriteriaFieldKey, false);
    }

    @NonNull
    public ArrayList<String> getSearchCriteriaListValue(String searchCriteriaFieldKey, boolean mustGetFromInitalCriteria) {
        return new ArrayList<>(DataUtil.getValueAsList(getSearchCriteriaValue(searchCriteriaFieldKey, mustGetFromInitalCriteria)));
    }

    @NonNull
    @Override
    public String getSearchCriteriaSingleValue(String searchCriteriaFieldKey) {
        // A missing value becomes an empty string, never null.
        return DataUtil.getValueOrEmpty(getSearchCriteriaValue(searchCriteriaFieldKey, false));
    }

    private Object getSearchCriteriaValue(String searchCriteriaFieldKey, boolean mustGetFromInitalCriteria) {
        // Extra criteria are a list of maps, not a plain value, so reading them through this path
        // throws.
        if (GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey().equals(searchCriteriaFieldKey))
            throw new UnsupportedOperationException("Wrong method used for a search criteria:" + searchCriteriaFieldKey);

        Map<String, Object> searchCriterias = mustGetFromInitalCriteria ? mInitialSearchCriteria : mCurrentSearchCriteria;
        return searchCriterias.get(searchCriteriaFieldKey);
    }

    @NonNull
    @Override
    public ArrayList<String> getExtraSearchCriteriaListValue(String searchCriteriaFieldKey) {
        // Returns a new list, so callers can change it freely.
        return new ArrayList<>(DataUtil.getValueAsList(getExtraSearchCriteriaValue(searchCriteriaFieldKey)));
    }

    @NonNull
    @Override
    public String getExtraSearchCriteriaSingleValue(String searchCriteriaFieldKey) {
        // A list value yields its first element, and an empty list or a missing value yields an
        // empty string. Example: ["5","9"] gives "5".
        Object value = getExtraSearchCriteriaValue(searchCriteriaFieldKey);
        if (value == null)
            return "";
        if (value instanceof List) {
            List<Object> values = (List<Object>) value;
            if (values.size() == 0)
                return "";
            return DataUtil.getValueOrEmpty(values.get(0));
        }
        return DataUtil.getValueOrEmpty(value);
    }

    /**
     * Scans for the first entry with the code and returns its VALUES object unchanged. It returns
     * null when the map, the list or the entry is missing.
     */
    private Object getExtraSearchCriteriaValue(String searchCriteriaFieldKey) {
        if (mCurrentSearchCriteria == null)
            return null;

        List<Object> extraParams = ((List<Object>) mCurrentSearchCriteria.get(GetListingsCommon.RequestKey.EXTRA_CRITERIA.getKey()));
        if (DataUtil.isEmpty(extraParams))
            return null;

        for (Object extraParam : extraParams) {
            Map<String, Object> extraParamMap = (Map<String, Object>) extraParam;
            if (searchCriteriaFieldKey.equals(extraParamMap.get(GetListingsCommon.ExtraCriterionKey.CODE.getKey())))
                return extraParamMap.get(GetListingsCommon.ExtraCriterionKey.VALUES.getKey());
        }
        return null;
    }

    @Override
    @Nullable
    public String getFormattedExtraSearchCriteriaListValue(SearchCriterion extraSearchCriterion) {
        // A missing criterion or missing base data yields null rather than a label.
        if (extraSearchCriterion == null || extraSearchCriterion.getBaseSearchCriterionData() == null)
            return null;
        return getFormattedSearchCriteriaListValue(extraSearchCriterion, getExtraSearchCriteriaListValue(extraSearchCriterion.getBaseSearchCriterionData().getCode()));
    }

    @Override
    @Nullable
    public String getFormattedSearchCriteriaListValue(SearchCriterion searchCriterion) {
        if (searchCriterion == null || searchCriterion.getBaseSearchCriterionData() == null)
            return null;
        return getFormattedSearchCriteriaListValue(searchCriterion, getSearchCriteriaListValue(searchCriterion.getBaseSearchCriterionData().getCode()));
    }

    /**
     * Gets a search criteria value, formatted to be displayed in the right panel of the search form
     *
     * @param searchCriterion    The search criteria for which we want the formatted value
     * @param selectedCodeValues current selected criterion value
     * @return The formatted value of the search criteria
     */
    private String getFormattedSearchCriteriaListValue(SearchCriterion searchCriterion, ArrayList<String> selectedCodeValues) {
        // Status lookups store lookup keys, which are translated here to status keys so the label
        // lookup below can use them. Changing the list in place is harmless because both callers
        // pass a fresh copy.
        if(searchCriterion.getLookupParams() != null && LookupSearchType.STATUS.equals(searchCriterion.getLookupParams().getType())){
            TranslateStatusLookupKeyToListingStatusesInteractor getListingsStatusFromLookupKeysInteractor = KoinJavaComponent.<TranslateStatusLookupKeyToListingStatusesInteractor>inject(TranslateStatusLookupKeyToListingStatusesInteractor.class).getValue();
            List<ListingStatus> listingStatuses = getListingsStatusFromLookupKeysInteractor.execute(selectedCodeValues);
            selectedCodeValues.clear();
            selectedCodeValues.addAll(ListingStatusKt.toKeys(listingStatuses));
        }

        String formattedValue = null;
        Resources res = getResources();
        // City lookups show the first city's label, or the unknown text when its code part or
        // label is missing. With several cities the text adds how many others there are. Example:
        // three selected cities give the first label and 2.
        if (searchCriterion.getLookupParams() != null && LookupSearchType.CITY.equals(searchCriterion.getLookupParams().getType())) {
            formattedValue = null;
            if (selectedCodeValues.size() > 0) {
                String code = UIUtil.getCityCodePart(selectedCodeValues.get(0));
                if (code != null)
                    formattedValue = CacheHelper.getInstance().getCityLabel(code);
                if (formattedValue == null)
                    formattedValue = res.getString(R.string.search_unknown_value);
                int selectedCityQty = UIUtil.getSelectedCityValues(selectedCodeValues).size();
                if (selectedCityQty > 1)
                    formattedValue = res.getString(R.string.search_multiple_values_other, formattedValue, String.valueOf(selectedCityQty - 1));
            }
            return formattedValue;
        }

        // A single value gets an area, property type or status label when the lookup is of that
        // type. Other criteria match the key against their item list and fall back to the unknown
        // text.
        if (selectedCodeValues.size() == 1) {
            boolean mustLoopThroughCheckboxItems = true;
            String checkboxKey = selectedCodeValues.get(0);
            if (searchCriterion.getLookupParams() != null) {
                if (LookupSearchType.AREA.equals(searchCriterion.getLookupParams().getType())) {
                    Area area = DefaultApp.getArea(checkboxKey);
                    // An unknown area leaves the label null, and that null is returned to the
                    // caller.
                    formattedValue = area != null ? area.getLabel() : null;
                    mustLoopThroughCheckboxItems = false;
                } else if (LookupSearchType.CATEGORY_PROPERTY_TYPE.equals(searchCriterion.getLookupParams().getType())) {
                    formattedValue = DefaultApp.getListingTypeLabel(checkboxKey, false);
                    if(formattedValue.length() == 0){
                        formattedValue = res.getString(R.string.search_unknown_value);
                    }
                    mustLoopThroughCheckboxItems = false;
                } else if (LookupSearchType.STATUS.equals(searchCriterion.getLookupParams().getType())) {
                    formattedValue = getListingStatusLabel(checkboxKey);
                    if(formattedValue.length() == 0){
                        formattedValue = res.getString(R.string.search_unknown_value);
                    }
                    mustLoopThroughCheckboxItems = false;
                }
            }

            if(mustLoopThroughCheckboxItems) {
                formattedValue = res.getString(R.string.search_unknown_value);
                for (SearchCriterionLabel checkboxItem : searchCriterion.getBaseSearchCriterionData().getItems()) {
                    if (checkboxItem.getKey().equals(checkboxKey)) {
                        formattedValue = checkboxItem.getLabel();
                        break;
                    }
                }
            }
        } else if (selectedCodeValues.size() > 1)
            formattedValue = res.getString(R.string.search_multiple_values);
        else
            formattedValue = getResources().getString(R.string.search_all);
        return formattedValue;
    }

    private String getListingStatusLabel(String listingStatusKey) {
        // Looks up the status for a key and returns its label; an empty label makes the caller
        // show the unknown text.
        GetListingStatusFromKeyInteractor getListingStatusFromKeyInteractor = KoinJavaComponent.<GetListingStatusFromKeyInteractor>inject(GetListingStatusFromKeyInteractor.class).getValue();
        return getListingStatusFromKeyInteractor.execute(listingStatusKey).getLabel();
    }

    @Override
    public String getFormattedSearchCriteriaLabelValue(SearchCriterion searchCriterion) {
        // Builds the display text per criterion type. An empty result becomes the all text, except
        // for free text, which may stay empty.
        String searchCriteriaValue;
        if (searchCriterion.getType() == SearchCriterionType.LOOKUP)
            searchCriteriaValue = getFormattedExtraSearchCriteriaListValue(searchCriterion);
        else if (searchCriterion.getType() == SearchCriterionType.FREE_TEXT) {
            searchCriteriaValue = getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());
            // Long free text is cut to 15 characters: 12 kept plus three dots. Example: a
            // 20-character value shows its first 12 characters followed by "...".
            int indexRef = 15;
            if (searchCriteriaValue.length() > indexRef)
                searchCriteriaValue = searchCriteriaValue.substring(0, (indexRef - 3)) + "...";
        } else if (searchCriterion.getType() == SearchCriterionType.NUMBER) {
            // A number criterion with items is a list choice and is formatted like a lookup;
            // without items the raw value shows.
            if (searchCriterion.getBaseSearchCriterionData().getItems().size() > 0)
                searchCriteriaValue = getFormattedExtraSearchCriteriaListValue(searchCriterion);
            else
                searchCriteriaValue = getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());
        } else if (searchCriterion.getType() == SearchCriterionType.CHECKBOX) {
            searchCriteriaValue = getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());
            // Only the TRUE key becomes the yes text; any other stored value is shown as stored.
            if (BinaryValue.TRUE.getKey().equals(searchCriteriaValue))
                searchCriteriaValue = getString(R.string.common_yes);
        } else if (searchCriterion.getType() == SearchCriterionType.DATE) {
            searchCriteriaValue = getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());
            // Stored dates are parsed from the service format and shown as a medium date; an empty
            // value skips parsing.
            if (searchCriteriaValue.length() > 0) {
                Date searchCriterionDate = RemoteServiceUtil.parseDate(searchCriteriaValue);
                searchCriteriaValue = UIUtil.formatMediumDate(searchCriterionDate, this);
            }
        } else if (searchCriterion.getType() == SearchCriterionType.DATE_RANGE && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
            SearchCriterionData minSearchCriterionData = searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN);
            SearchCriterionData maxSearchCriterionData = searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX);
            searchCriteriaValue = SearchCriteriaFormat.getFormattedCriteriaValueForDateRange(minSearchCriterionData.getMin(), maxSearchCriterionData.getMax(), DataUtil.getValueOrEmpty(getExtraSearchCriteriaSingleValue(minSearchCriterionData.getCode())), DataUtil.getValueOrEmpty(getExtraSearchCriteriaSingleValue(maxSearchCriterionData.getCode())),
                    getResources());
        } else if (searchCriterion.getType() == SearchCriterionType.NUMBER_RANGE && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
            SearchCriterionData minSearchCriterionData = searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN);
            SearchCriterionData maxSearchCriterionData = searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX);
            searchCriteriaValue = SearchCriteriaFormat.getFormattedCriteriaValueForNumberRange(DataUtil.getValueOrEmpty(getExtraSearchCriteriaSingleValue(minSearchCriterionData.getCode())), DataUtil.getValueOrEmpty(getExtraSearchCriteriaSingleValue(maxSearchCriterionData.getCode())),
                    getResources());
        } else
            searchCriteriaValue = "";

        if (TextUtils.isEmpty(searchCriteriaValue) && searchCriterion.getType() != SearchCriterionType.FREE_TEXT)
            searchCriteriaValue = getResources().getString(R.string.search_all);
        new SearchCriterionItem(searchCriterion).setValue(searchCriteriaValue);

        return searchCriteriaValue;
    }

    /**
     * Show main criteria fragment, with params and misc position information if needed
     *
     * @param addFragmentToBackStack Add main positions to back stack
     * @param mustShowAllCriteria    Whether all the criteria must be shown
     */
    private void showMainCriteria(boolean addFragmentToBackStack, boolean mustShowAllCriteria) {
        // Replaces the container with a new main fragment built for the current mode and the
        // show-all flag.
        Fragment searchFragment = SearchMainCriteriaFragment.newInstance(mSearchMode, mustShowAllCriteria);
        showFragment(searchFragment, addFragmentToBackStack);
    }

    @Override
    public void showMoreCriteria(boolean addFragmentToBackStack) {
        // Builds a more-criteria fragment for the current mode; search pops it off the back stack
        // before opening results.
        Fragment searchFragment = SearchMoreCriteriaFragment.newInstance(mSearchMode);
        showFragment(searchFragment, addFragmentToBackStack);
    }

    @Override
    public void selectMainCriteriaTab(String tabKey) {
        mMainCriteriaSelectedTab = tabKey;
    }

    @Override
    public boolean mustShowTopCriteria() {
        // Refine forms outside advanced mode hide the top criteria, except for saved searches that
        // SavedSearchUtil reports as old.
        if (mIsInSearchCriteriaRefine && !SearchMode.ADVANCED.equals(mSearchMode)) {
            //Isn't started as the main criteria, instead is started as a refine search
            if (SearchMode.SAVED_SEARCH.equals(mSearchMode))
                return SavedSearchUtil.INSTANCE.isOldSavedSearch(mCurrentSearchCriteria);
            else
                return false;
        }
        return true;
    }

    @Override
    public void showLookupList(SearchCriterion myCheckbox) {
        LookupParams params = myCheckbox.getLookupParams();
        if (params == null)
            throw new UnsupportedOperationException("Not a lookup search criterion:" + myCheckbox.getBaseSearchCriterionData().getCode());

        // Only city and area lookups carry the cap; every other lookup gets 0.
        int maximumSelectionQty = 0; // 0 means no maximum
        if(LookupSearchType.CITY.equals(params.getType()) || LookupSearchType.AREA.equals(params.getType())){
            maximumSelectionQty = mMaximumCitiesAreaSelectionQty;
        }

        Fragment searchLookupFragment;
        // Searchable lookups get the list with a search field; other lookups get the plain list
        // with an empty last argument.
        if (params.isSearchable())
            searchLookupFragment = SearchLookupSearchableListFragment.newInstance(myCheckbox.getBaseSearchCriterionData().getCode(), params.getType(), mSearchMode, maximumSelectionQty);
        else
            searchLookupFragment = SearchLookupListFragment.newInstance(myCheckbox.getBaseSearchCriterionData().getCode(), params.getType(), mSearchMode, maximumSelectionQty, "");

        // Added to the back stack, so onBackPressed pops it and returns to the previous fragment.
        showFragment(searchLookupFragment, true);
    }

    @Override
    public void showNumberPickerDialog(String title, int oldValueIdx, String[] entries, NumberPickerDialogFragment.OnValueSetListener onValueSetListener) {
        DialogFragment dialog = NumberPickerDialogFragment.newInstance(title, oldValueIdx, entries, onValueSetListener);
        // The dialog class name serves as its fragment tag.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());

    }

    @Override
    public void showNumberRangePickerDialog(String title, String secondPickerTitle, int firstPickerOldValueIdx, String[] firstEntries, String secondTitle, int secondPickerOldValueIdx, String[] secondEntries, NumberRangeLookupPickerDialogFragment.OnValueSetListener onValueSetListener) {
        DialogFragment dialog = NumberRangeLookupPickerDialogFragment.newInstance(title, secondPickerTitle, firstPickerOldValueIdx, firstEntries, secondTitle, secondPickerOldValueIdx, secondEntries, onValueSetListener);
        // Shown like the single picker, tagged by its class name; the listener receives the
        // values.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    @Override
    public void onSelectionConfirmed(SearchCriterion myCheckbox, List<String> selectedValues) {
        // The lookup type decides which storage holds the selection. The back press that follows
        // pops the lookup fragment and refreshes the fragment beneath it.
        if (myCheckbox.getLookupParams().getType().isExtraParam())
            onExtraSearchCriteriaValueChanged(myCheckbox.getBaseSearchCriterionData().getCode(), myCheckbox.getType(), selectedValues);
        else
            onSearchCriteriaValueChanged(myCheckbox.getBaseSearchCriterionData().getCode(), selectedValues);
        onBackPressed();
    }

    @Override
    public void onSelectionChanged(SearchCriterion myCheckbox, int selectedItemCount) {
        // Only city lookups show the selected count as the action bar subtitle.
        if(LookupSearchType.CITY.equals(myCheckbox.getLookupParams().getType())){
            UIUtil.setActionBarSubtitle(this, UIUtil.getSelectedString(getResources(), selectedItemCount));
        }
    }

    //method applied when changing tabs
    @Override
    public void updateUI(String title, boolean showSearchButton, boolean mustShowHomeUpBtn) {
        //Overrides call made by SearchMainFragment, since we can go back to main criteria fragment.

        if (!AutoCompleteEnabledState.isEnabled(mSearchMode, mCurrentSearchCriteria) || !(mCurrentFragment instanceof SearchMainCriteriaFragment)) {
            if (getString(R.string.menu_advanced_search).equalsIgnoreCase(title) && mIsInSearchCriteriaRefine)
                title = getString(R.string.search_refine_actionbar_title);

            setupSearchActionBar(title, mustShowHomeUpBtn);
            if (mSearchButtonBar != null)
                mSearchButtonBar.setVisibility(showSearchButton ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing null makes the screen report use the fragment currently found by tag.
        sendScreenToAnalytics(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The casts require both maps to be HashMaps at save time. They are saved whole, so a
        // recreated activity gets back the edited state.
        outState.putSerializable(SavedInstanceKey.INITIAL_SEARCH_CRITERIA.getKey(), (HashMap<String, Object>) mInitialSearchCriteria);
        outState.putSerializable(SavedInstanceKey.CURRENT_SEARCH_CRITERIA.getKey(), (HashMap<String, Object>) mCurrentSearchCriteria);
        outState.putBoolean(SavedInstanceKey.MUST_FOCUS_ON_AUTO_COMPLETE_LISTINGS_FIELD.getKey(), mMustFocusOnAutoCompleteListingsField);
        outState.putStringArrayList(SavedInstanceKey.REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey(), mRealStatusesFromLastSearchToRestore);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is applied on every finish, including when a result is returned.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // On the main fragment in map mode, criteria that differ from the starting copy (by map
        // equality) trigger a confirmation. Otherwise the default back behaviour runs, which
        // leaves the activity when the back stack is empty.
        if (mCurrentFragment instanceof SearchMainCriteriaFragment)
            if (SearchMode.MAP.equals(mSearchMode) && !mCurrentSearchCriteria.equals(mCurrentSearchCriteriaOnInit))
                showFiltersChangedConfirmationDialog();
            else
                super.onBackPressed();
        else {
            // From any other fragment the back stack pops first. The new top is then found by the
            // shared tag and refreshed, and the toolbar suggestion fragment is checked again.
            super.onBackPressed();
            mCurrentFragment = mFragmentMgr.findFragmentByTag(CURRENT_FRAGMENT_TAG);
            notifyRefreshRootFragment();
        }
    }

    private void notifyRefreshRootFragment(){
        if (mCurrentFragment instanceof SearchCriteriaFragment) {
            ((SearchCriteriaFragment)mCurrentFragment).notifyRefreshNeeded();
        }
        showOrHideAutocompleteSearchIfNeeded();
        sendScreenToAnalytics(null);
    }

    @Override
    public void onBackButtonClicked() {
        onBackPressed();
    }

    private void showFiltersChangedConfirmationDialog(){
        // Cancel only closes the dialog and keeps the form as it is.
        new MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.search_refine_actionbar_back_confirmation))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.common_continue), (dialog, which) -> onShowFiltersChangedConfirmationAccepted())
                .setNegativeButton(getString(R.string.common_cancel), (dialog, which) -> {

                })
                .show();
    }

    private void onShowFiltersChangedConfirmationAccepted(){
        // Leaves without setting a result, so a refining caller receives no new criteria.
        finish();
    }

    private void showSearchResultsActivity() {
        // The results screen starts from the current map. It may send back a refresh_criteria
        // extra under REQUEST_CODE_SHOW_SEARCH_RESULTS.
        Intent intent = new Intent(this, SearchResultsActivity.class);
        intent.putExtra(SearchResultsActivity.IntentKey.INITIAL_SEARCH_CRITERIA.getKey(), (Serializable) mCurrentSearchCriteria);
        intent.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.getKey(), mSearchMode);

        startActivityForResult(intent, REQUEST_CODE_SHOW_SEARCH_RESULTS);
    }

    private void showOrHideAutocompleteSearchIfNeeded() {
        // When autocomplete applies, any existing suggestion fragment is removed first, and a new
        // one built from the current emplacements is placed only over the main criteria fragment.
        // When it does not apply, nothing is changed.
        if (AutoCompleteEnabledState.isEnabled(mSearchMode, mCurrentSearchCriteria)) {
            //Only removes auto complete fragment when it exists
            SearchSuggestionReadOnlyFragment searchSuggestionReadOnlyFragment = (SearchSuggestionReadOnlyFragment) getSupportFragmentManager().findFragmentByTag(AUTOCOMPLETE_FRAGMENT_TAG);
            if (searchSuggestionReadOnlyFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(searchSuggestionReadOnlyFragment);
                // Committing while allowing state loss lets this run from result callbacks or
                // posted calls even after the activity state has been saved.
                fragmentTransaction.commitAllowingStateLoss();
            }
            if (mCurrentFragment instanceof SearchMainCriteriaFragment) {
                SearchSuggestionReadOnlyFragment newSearchSuggestionReadOnlyFragment = SearchSuggestionReadOnlyFragment.newInstance(getCurrentEmplacementSuggestionsCriteria(), true, "");
                FragmentTransaction autoCompleteFragmentTransaction = getSupportFragmentManager().beginTransaction();
                autoCompleteFragmentTransaction.replace(R.id.toolbarContainer, newSearchSuggestionReadOnlyFragment, AUTOCOMPLETE_FRAGMENT_TAG);
                autoCompleteFragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Analytics gets the incoming fragment directly because the transaction is not committed yet.
     * mCurrentFragment is set before the autocomplete check so that check sees the incoming
     * fragment.
     */
    private void showFragment(Fragment selectedFragment, boolean addFragmentToBackStack) {
        sendScreenToAnalytics(selectedFragment);
        mFragmentMgr = getSupportFragmentManager();

        final FragmentTransaction transaction = mFragmentMgr.beginTransaction();
        mCurrentFragment = selectedFragment;
        showOrHideAutocompleteSearchIfNeeded();

        transaction.replace(R.id.search_fragment_container, selectedFragment, CURRENT_FRAGMENT_TAG);
        if (addFragmentToBackStack)
            transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void sendScreenToAnalytics(Fragment pendingCurrentFragment) {
        // Only the main fragment outside refine mode reports the search form screen; other
        // fragments and refine forms report nothing here.
        Fragment currentFragment = pendingCurrentFragment == null ? getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT_TAG) : pendingCurrentFragment;
        if (currentFragment instanceof SearchMainCriteriaFragment &&!mIsInSearchCriteriaRefine) {
            setCurrentScreenName(ScreenNameUtil.TrackedScreen.SEARCH_FORM.getScreenName());
        }
    }

    @Override
    public void onMaximumSelectionReached(){
        // Cancelling first keeps repeated warnings from queuing one after another.
        if(mMaximumSelectionReachedToast != null){//Cancel the previous toast so they don't stack up
            mMaximumSelectionReachedToast.cancel();
        }

        String plural = UIUtil.getCitiesString(getResources(), false);
        // The message gets the cap value and the cities word from UIUtil.
        mMaximumSelectionReachedToast = AppToast.makeText(this, getString(R.string.search_error_max_cities_selection, mMaximumCitiesAreaSelectionQty, plural), Toast.LENGTH_SHORT);
        mMaximumSelectionReachedToast.show();
    }

    @Override
    public void onDateSet(String searchCriteriaFieldKey, SearchCriterionType searchCriterionType, Date dateReceived) {
        // A null date clears the entry. Otherwise the date is stored as a one-item list in the
        // RemoteServiceUtil format, which getFormattedSearchCriteriaLabelValue parses back.
        List<String> value = null;
        if (dateReceived != null) {
            value = new ArrayList<>();
            value.add(RemoteServiceUtil.formatDate(dateReceived));
        }
        onExtraSearchCriteriaValueChanged(searchCriteriaFieldKey, searchCriterionType, value);
        notifySearchCriteriaFragmentRefreshNeeded();
    }

    @Override
    public void onDateSet(String searchCriteriaFieldKey, SearchCriterionType searchCriterionType, Date dateReceived, SearchCriterion searchCriterion) {
        List<String> value = null;
        if (dateReceived != null) {
            value = new ArrayList<>();
            value.add(RemoteServiceUtil.formatDate(dateReceived));
        }
        onExtraSearchCriteriaValueChanged(searchCriteriaFieldKey, searchCriterionType, value);

        // Only setting the max end of a range triggers a refresh, so setting min then max redraws
        // once; the key match ignores case.
        if (searchCriterion != null && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode().equalsIgnoreCase(searchCriteriaFieldKey)) {
            notifySearchCriteriaFragmentRefreshNeeded();
        }
    }

    @Override
    public void onNumberValueSet(String searchCriteriaFieldKey, SearchCriterionType searchCriterionType, String value) {
        List<String> newValue = null;
        // A null value clears the entry; otherwise it is stored as a one-item list, and the view
        // is always refreshed.
        if (value != null) {
            newValue = new ArrayList<>();
            newValue.add(value);
        }
        onExtraSearchCriteriaValueChanged(searchCriteriaFieldKey, searchCriterionType, newValue);
        notifySearchCriteriaFragmentRefreshNeeded();
    }

    @Override
    public void onNumberValueSet(String searchCriteriaFieldKey, SearchCriterionType searchCriterionType, String value, SearchCriterion searchCriterion) {
        List<String> newValue = null;
        if (value != null) {
            newValue = new ArrayList<>();
            newValue.add(value);
        }
        onExtraSearchCriteriaValueChanged(searchCriteriaFieldKey, searchCriterionType, newValue);
        // As with dates, only the max end of a range triggers a refresh.
        if (searchCriterion != null && searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode().equalsIgnoreCase(searchCriteriaFieldKey)) {
            notifySearchCriteriaFragmentRefreshNeeded();
        }
    }

    @Override
    public void onNumberValueSet(String searchCriteriaFieldKey, SearchCriterionType searchCriterionType, List<String> values) {
        // The list is stored as given, and an empty or null list clears the entry.
        onExtraSearchCriteriaValueChanged(searchCriteriaFieldKey, searchCriterionType, values);
        notifySearchCriteriaFragmentRefreshNeeded();
    }

    @Override
    public void onActionButtonClicked() {
        openSearchSuggestionActivity();
    }

    @Override
    public void onActionMenuClicked(View ivMenu) {
        openOptionsMenu();
    }

    @Override
    public void onAutoCompleteTextClicked() {
        openSearchSuggestionActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. Both handlers run, and each one
        // checks its own request code.
        if (data != null && resultCode == Activity.RESULT_OK) {
            executeWhenBackFromAutocompleteSearchForm(requestCode, data);
            executeWhenBackFromAdvancedSearch(requestCode, data);
        }
    }

    /**
     * After search listing started by criteria
     */
    private void executeWhenBackFromAdvancedSearch(int requestCode, Intent data){
        // The results screen may send back replacement criteria. They are deep cloned, and the
        // main fragment is rebuilt without being added to the back stack.
        if (requestCode == REQUEST_CODE_SHOW_SEARCH_RESULTS && data.hasExtra("refresh_criteria")) {
            Map<String, Object> newSearchCriteria = (Map<String, Object>) data.getSerializableExtra("refresh_criteria");
            if (newSearchCriteria != null) {
                mCurrentSearchCriteria = CloneUtil.deepClone(newSearchCriteria);
                showMainCriteria(false, mustShowAllCriteria());
            }
        }
    }

    /**
     * After search listing started from AutoCompleteSearchForm
     */
    private void executeWhenBackFromAutocompleteSearchForm(int requestCode, Intent data){
        if (requestCode == REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS) {
            // Status handling runs only when the returned emplacements differ from the starting
            // ones.
            if(haveNewEmplacementsCriteria(data)){
                if(SuggestionUtils.isAutoCompleteSearchForListingOnly(Arrays.asList((Emplacement[]) data.getSerializableExtra("current_emplacements")))) {
                    // Entering listing-only saves the current statuses and removes every key the
                    // baseline defines from the current map. It then sets statuses to every
                    // status. Example: a baseline with statuses and category keys loses both, then
                    // gets all statuses.
                    mRealStatusesFromLastSearchToRestore = getSearchCriteriaListValue(GetListingsCommon.RequestKey.STATUSES.getKey());
                    mCurrentSearchCriteria.keySet().removeAll(mInitialSearchCriteria.keySet());
                    mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(), getAllListingStatusKeys());
                } else if (mRealStatusesFromLastSearchToRestore !=null) {
                    // Leaving listing-only puts back the statuses saved when it was entered.
                    mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(), mRealStatusesFromLastSearchToRestore);
                }

                Serializable selectedEmplacements = data.getSerializableExtra("current_emplacements");
                if(selectedEmplacements != null){
                    // May end the form or start a search when every new emplacement is a listing.
                    updateSuggestionEmplacementCriteria(Arrays.asList((Emplacement[]) selectedEmplacements));
                }
            }

            Serializable selectedPlace = data.getSerializableExtra("current_place");
            // A chosen place clears the emplacements and ends the form with the place as the
            // selection.
            if(selectedPlace != null){
                clearSuggestionEmplacementCriteria();
                finishWithCurrentSearchCriteria((Place) selectedPlace);
            }

            //Refresh the criteria and autocomplete views in a posted call
            mSearchButtonBar.post(() -> {
                notifySearchCriteriaFragmentRefreshNeeded();
                showOrHideAutocompleteSearchIfNeeded();
            });
        }
    }

    private List<String> getAllListingStatusKeys() {
        // All status groups are expanded to status keys and then translated to lookup keys, giving
        // a filter that includes every status.
        GetListingStatusGroupsInteractor getListingStatusGroupsInteractor = KoinJavaComponent.<GetListingStatusGroupsInteractor>inject(GetListingStatusGroupsInteractor.class).getValue();
        TranslateStatusKeyToLookupKeyInteractor translateStatusKeyToLookupKeyInteractor = KoinJavaComponent.<TranslateStatusKeyToLookupKeyInteractor>inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue();
        return translateStatusKeyToLookupKeyInteractor.execute(ListingStatusGroupKt.toStatusKeys(getListingStatusGroupsInteractor.execute()));
    }

    private boolean haveNewEmplacementsCriteria(Intent data) {
        // True only when the returned array, taken as a list, differs element by element from the
        // starting emplacements. A missing extra counts as no change.
        List<Emplacement> initialEmplacements = getInitialEmplacementSuggestionsCriteria();
        Serializable currentEmplacements = data.getSerializableExtra("current_emplacements");
        if(currentEmplacements == null) {
            return false;
        }
        return !initialEmplacements.equals(Arrays.asList((Emplacement[]) currentEmplacements));
    }
}
