/*
 * Shows search results for one search mode in a tabbed view pager of map, list and other result
 * pages, and owns the two criteria maps behind them. onViewCreated reads the fragment arguments,
 * builds mInitialSearchCriteria with mode-specific defaults, and copies it into
 * mCurrentSearchCriteria, which is the map actually searched; both are saved in
 * onSaveInstanceState and restored from there. Child pages call back through the listener methods
 * to change the viewport, polygon, sort filter or favorites, and most of these end in getListings.
 * getListings sends a cleaned copy of the criteria to SearchResultsViewModel, and the LiveData
 * answer arrives in processGetListingResponses, which updates the status bar and the map warning.
 * The refine and autocomplete screens return whole new criteria through onActivityResult into
 * handleRefineResult, which rebuilds the toolbar and searches again.
 */
package com.alsavia.ui.search.results;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.quanelor.core.CloneUtil;
import com.quanelor.core.DataUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.hotsheet.HotsheetType;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.listing.listingstatus.ListingStatus;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupKt;
import com.quanelor.data.listing.listingstatus.ListingStatusKt;
import com.quanelor.data.search.SearchCriteria;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.data.search.suggestion.Emplacement;
import com.quanelor.data.search.suggestion.EmplacementGroupType;
import com.quanelor.data.search.suggestion.Place;
import com.quanelor.data.sortfilter.DefaultListingSortFilter;
import com.quanelor.data.sortfilter.ListingSortFilter;
import com.quanelor.data.tracker.PermissionActionValue;
import com.quanelor.data.tracker.PermissionTypeTrackingEvent;
import com.quanelor.interactor.agent.IsTeamListingsEnabledInteractor;
import com.quanelor.interactor.listing.listingstatus.GetDefaultListingStatusGroupsInteractor;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor;
import com.quanelor.interactor.refvalues.listingcategory.GetDefaultListingCategoriesInteractor;
import com.quanelor.interactor.search.lastsearch.config.IsStartWithNewSearchInteractor;
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusGroupToLookupSearchKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusLookupKeyToListingStatusesInteractor;
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor;
import com.quanelor.interactor.sortfilter.UpdateDefaultListingSortFilterInteractor;
import com.quanelor.localdatasource.search.suggestion.emplacement.GetEmplacementGroupLocalDataSourceImpl;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.common.mapper.LatLngBoundsMapper;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey;
import com.quanelor.remotedatasource.search.suggestion.emplacement.mapper.EmplacementGetListingsCriteriaMapper;
import com.quanelor.utility.JsonJavaMapper;
import com.quanelor.utility.SuggestionUtils;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.SavedSearch;
import com.alsavia.databinding.SearchResultsFragBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.permission.LocationPermissionController;
import com.alsavia.permission.PermissionResult;
import com.alsavia.ui.ListingBottomSheetActivity;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.OnBackPressListener;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.extensionfunctions.HotSheetTypeExtensionFunctionKt;
import com.alsavia.ui.common.extensionfunctions.SearchModeExtensionFunctionsKt;
import com.alsavia.ui.savedsearch.ManageSavedSearchDialog;
import com.alsavia.ui.search.SearchActivity;
import com.alsavia.ui.search.results.map.MapFragment;
import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel;
import com.alsavia.ui.search.results.viewmodel.SearchResultsViewModel;
import com.alsavia.ui.search.suggestion.SearchSuggestionActivity;
import com.alsavia.ui.search.suggestion.SearchSuggestionReadOnlyFragment;
import com.alsavia.ui.statistics.StatsMainFragment;
import com.alsavia.ui.utils.AutoCompleteEnabledState;
import com.alsavia.ui.utils.SavedSearchUtil;
import com.alsavia.ui.utils.SearchCriteriaUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.location.LocationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;

import static org.koin.androidx.viewmodel.compat.SharedViewModelCompat.sharedViewModel;
import static org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel;
import static org.koin.java.KoinJavaComponent.inject;

/**
 * Hosts the map and list search results tabs and manages the current search criteria.
 */
public class SearchResultsFragment extends BaseFragment implements MapFragment.OnFragmentEventListener, StatsMainFragment.OnStatsEventListener, SearchSuggestionReadOnlyFragment.OnFragmentEventListener, OnBackPressListener {

    /**
     * Callback run after location updates have been requested. activateLocationUpdate invokes it
     * only when the Play services client is connected and device location is on, so it never runs
     * if either check fails.
     */
    public interface OnActivateLocationUpdateListener {
        void onLocationUpdateActivated();
    }

    /**
     * Extra key under which setResultsToNotifyParentToRefreshCriteria puts the new initial
     * criteria into the host activity's result after an advanced-mode refine.
     */
    public static final String RESULTS_KEY_REFRESH_CRITERIA = "refresh_criteria";
    private static final String AUTOCOMPLETE_FRAGMENT_TAG = "AUTOCOMPLETE_FRAGMENT_TAG";
    /**
     * Passed to LocationPermissionController as the request code it uses when it sends the user to
     * the app settings for the location permission.
     */
    public static final int REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION = 11;
    /**
     * Request code for the filter screen; onActivityResult routes its result to
     * handleRefineResult.
     */
    private static final int REQUEST_CODE_REFINE = 3;
    /**
     * Request code for the suggestion screen; onActivityResult routes its result to
     * handleAutoCompleteResult, which rewrites it into a refine-style result.
     */
    private static final int REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS = 321;
    /**
     * Shared request for fused location updates: one every 300000 ms (five minutes) at most, and
     * no faster than every 20000 ms (twenty seconds), at balanced power. Each update goes to
     * setCurrentDeviceLocation.
     */
    private static final LocationRequest LOCATION_REQUEST = LocationRequest.create().setInterval(300000).setFastestInterval(20000).setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    private SearchResultsFragBinding mBinding;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Baseline criteria built from the arguments plus mode defaults. Filter counts compare the
     * current criteria against it, and clearLastMapSearchCriteria resets to a copy of it.
     */
    private Map<String, Object> mInitialSearchCriteria;
    /**
     * Criteria that getListings searches with. Stays null until initSearchResultsMode fills it,
     * and handleRefineResult replaces it outright with the map returned by the refine screen.
     */
    private Map<String, Object> mCurrentSearchCriteria = null;
    /**
     * Statuses kept aside when a listing-only emplacement search swapped them for every status. A
     * later map refine without new emplacements puts them back, and the filter screen receives
     * them too.
     */
    private ArrayList<String> mRealStatusesFromLastSearchToRestore = null;
    /**
     * Starts as an empty result so showSearchStatus can read counts before the first response;
     * processGetListingResponses replaces it with each answer.
     */
    private ListingSearchResults mListingSearchResults = UIUtil.getEmptyListingSearchResults();
    /**
     * True from showLoadingState until hideLoadingState or cancelCurrentSearch; showSearchStatus
     * shows the progress bar while it is set.
     */
    private boolean mIsSearching;
    private SearchResultsTabInfo mCurrentSearchResultsTabInfo;
    private SearchMode mSearchMode;
    private String mListingId;
    /**
     * Set when processGetListingResponses found the comparables' subject listing and moved it to
     * the top; showSearchStatus then subtracts one from the shown count.
     */
    private boolean mListingIdInSearchResults = false;
    /**
     * Starts at -1, meaning no response yet. After a response it holds that response's total
     * search count. It survives rotation through the saved state.
     */
    private int mInitialResultsQty = -1;
    private Resources mResources;
    private ListingSortFilter mSelectedSortFilter = null;
    private Place mCurrentPlaceSelection = null;
    private LatLng mUserLocation;
    /**
     * Cleared while a search is running and set again when it ends; canSaveSearch reports it to
     * the child pages.
     */
    private boolean mCanSaveSearch = true;
    /**
     * In non-map modes, true once a refine left the current criteria different from the initial
     * ones. Searches then run as refinements rather than new searches. Map refines always reset it
     * to false.
     */
    private boolean mIsRefinedSearchResult = false;
    /**
     * True when a map search starts with no stored last criteria; onConnected uses it once to
     * recenter on the user's location and then clears it.
     */
    private boolean mRecenterOnUserLocationAfterGpsFix = false;
    /**
     * Set when a map refine adds new emplacements. The next response holding exactly one listing
     * opens that listing and clears the flag.
     */
    private boolean mShowListingDetailOnce = false;
    @Nullable
    private SavedSearch mSavedSearch;
    private FavoriteStatusType mFavoriteStatusType;
    private final Lazy<BrandingColorProvider> mColorProvider = inject(BrandingColorProvider.class);
    @Nullable
    private HotsheetType mHotsheetType;
    /**
     * Exists only when the autocomplete toolbar is enabled, so the toolbar, filter-count and
     * action-menu code all do nothing when it is null.
     */
    private SearchSuggestionReadOnlyFragment mSearchSuggestionReadOnlyFragment;
    private LocationPermissionController mLocationUpdatePermissionController;
    /**
     * Koin view model shared with the host activity, so favorites state is common to the other
     * fragments of that activity.
     */
    private final Lazy<SearchResultFavoritesViewModel> mFavoriteViewModel = sharedViewModel(this, SearchResultFavoritesViewModel.class);
    /**
     * Koin view model scoped to this fragment; it runs the listings request and the saved-search
     * save and holds the filter count.
     */
    private final Lazy<SearchResultsViewModel> mSearchResultViewModel = viewModel(this, SearchResultsViewModel.class);

    /**
     * Must run after the view exists, since it observes with the view lifecycle owner. The
     * controller carries the rationale texts and the settings request code used when the
     * permission is refused.
     */
    private void observeLocationPermission() {
        mLocationUpdatePermissionController = new LocationPermissionController(
                requireActivity(),
                R.string.permissions_location_rationale,
                R.string.permissions_location_rationale_when_dont_ask_again,
                R.string.permissions_location_unavailable_feature,
                REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION
        );
        // On any denial, the searching indicator is cleared and the "don't ask again" setting
        // records whether the denial was permanent. That setting is what
        // requestLocationPermissionOrActivateLocationUpdate reads before asking on its own.
        // Whatever the outcome, the map page is asked to search again.
        mLocationUpdatePermissionController.getPermissionResult().observe(getViewLifecycleOwner(), permissionResult -> {
            if (permissionResult == PermissionResult.DENIED || permissionResult == PermissionResult.PERMANENTLY_DENIED) {
                cancelCurrentSearch();
                SettingsHelper.saveIsMapSearchPermissionLocationDoNotAskAgain(permissionResult == PermissionResult.PERMANENTLY_DENIED);
            }
            getMapFragment().performSearchOnPermissionChanged();
        });
    }

    /**
     * Argument bundle keys; each key is the constant's own name, so renaming a constant changes
     * the key.
     */
    public enum ArgumentKey {
        INITIAL_SEARCH_CRITERIA,
        SEARCH_MODE,
        SAVED_SEARCH,
        ACTIONBAR_TITLE,
        LISTING_ID,
        COMPARABLE_LISTINGS_IDS,
        HOTSHEET_TYPE;

        public String getKey() {
            return this.name();
        }
    }

    /**
     * Keys for onSaveInstanceState; each key is the constant's name, computed once in the
     * constructor.
     */
    public enum SavedInstanceKey {
        INITIAL_SEARCH_CRITERIA,
        CURRENT_SEARCH_CRITERIA,
        CURRENT_RESULTS_TAB,
        INITIAL_SEARCH_RESULTS_QTY,
        RECENTER_ON_USER_LOC_AFTER_GPS_FIX,
        IS_REFINED_SEARCH_RESULT,
        REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE,
        PLACE_SELECTION,
        SEARCH_MODE;

        private final String key;

        SavedInstanceKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Each public overload sets only the arguments it names and passes null for the rest to the
     * private factory.
     */
    public static SearchResultsFragment newInstance(SearchMode searchMode) {
        return newInstance(searchMode, null, null, null, null, null, null);
    }

    public static SearchResultsFragment newInstance(SearchMode searchMode, Map<String, Object> initialSearchCriteria) {
        return newInstance(searchMode, initialSearchCriteria, null, null, null, null, null);
    }

    public static SearchResultsFragment newInstance(SearchMode searchMode, Map<String, Object> initialSearchCriteria, String actionBarTitle) {
        return newInstance(searchMode, initialSearchCriteria, actionBarTitle, null, null, null, null);
    }

    public static SearchResultsFragment newInstance(SearchMode searchMode, Map<String, Object> initialSearchCriteria, HotsheetType hotsheetType) {
        return newInstance(searchMode, initialSearchCriteria, null, hotsheetType, null, null, null);
    }

    public static SearchResultsFragment newInstance(SearchMode searchMode, @Nullable String actionBarTitle, String listingId, List<String> comparableListingIds) {
        return newInstance(searchMode, null, actionBarTitle, null, listingId, comparableListingIds, null);
    }

    /**
     * The saved search's description becomes the title. Its criteria are not copied into
     * INITIAL_SEARCH_CRITERIA; serializeSavedSearch reads them from the SavedSearch later, and
     * only in SAVED_SEARCH mode.
     */
    public static SearchResultsFragment newInstance(SearchMode searchMode, SavedSearch savedSearch) {
        return newInstance(searchMode, null, savedSearch.getDescription(), null, null, null, savedSearch);
    }

    /**
     * Stores only non-null or non-empty values, so an absent key lets onViewCreated and
     * initSearchResultsMode fall back to their defaults. The comparable ids are copied into a new
     * ArrayList because putStringArrayList takes an ArrayList.
     */
    private static SearchResultsFragment newInstance(SearchMode searchMode, Map<String, Object> initialSearchCriteria, String actionBarTitle, HotsheetType hotsheetType, String listingId, List<String> comparableListingIds, SavedSearch savedSearch) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ArgumentKey.SEARCH_MODE.getKey(), searchMode);
        if (initialSearchCriteria != null) {
            // The cast needs the caller's map to be a Serializable type such as HashMap, or it
            // throws ClassCastException.
            arguments.putSerializable(ArgumentKey.INITIAL_SEARCH_CRITERIA.getKey(), (Serializable) initialSearchCriteria);
        }
        if (!TextUtils.isEmpty(actionBarTitle)) {
            arguments.putString(ArgumentKey.ACTIONBAR_TITLE.getKey(), actionBarTitle);
        }
        if (hotsheetType != null) {
            arguments.putSerializable(ArgumentKey.HOTSHEET_TYPE.getKey(), hotsheetType);
        }
        if (!TextUtils.isEmpty(listingId)) {
            arguments.putString(ArgumentKey.LISTING_ID.getKey(), listingId);
        }
        if (!DataUtil.isEmpty(comparableListingIds)) {
            arguments.putStringArrayList(ArgumentKey.COMPARABLE_LISTINGS_IDS.getKey(), new ArrayList<>(comparableListingIds));
        }
        if (savedSearch != null) {
            arguments.putSerializable(ArgumentKey.SAVED_SEARCH.getKey(), savedSearch);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the fragment's life. Every other method reaches the view pager,
        // tabs and status views through it.
        mBinding = SearchResultsFragBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mResources = getResources();
        Bundle args = getArguments();
        // ADVANCED is used when no mode argument exists; initSearchResultsMode switches to MAP
        // only if the argument itself held null.
        mSearchMode = SearchMode.ADVANCED;
        if (args != null && args.containsKey(ArgumentKey.SEARCH_MODE.getKey())) {
            mSearchMode = (SearchMode) args.getSerializable(ArgumentKey.SEARCH_MODE.getKey());
        }
        initSortFilter();
        initTabsAndViewPager();
        buildGoogleApiClient(getContext());
        observeLocationPermission();
        initSearchResultsMode(savedInstanceState, args);
        initAutoCompleteActionbarFragment();
        initActionBarTitle();
        updateActionMenuVisibility();
        observeListings();
        initFilterCount();
        observeFilterCount();
        bindFavoriteObserver();
        mFavoriteViewModel.getValue().loadFavorites(true);
    }

    private void initSortFilter() {
        // The sort filter choice depends on whether fine location is granted; for example, a
        // denied permission may change which default sort is returned.
        boolean isLocationPermissionDenied = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        GetListingSortFilterInteractor getListingSortFilterInteractor = inject(GetListingSortFilterInteractor.class).getValue();
        mSelectedSortFilter = getListingSortFilterInteractor.execute(mSearchMode, isLocationPermissionDenied);
    }

    private void updateActionMenuVisibility() {
        if (mSearchSuggestionReadOnlyFragment != null) {
            // Posted so the selected tab position is read after the tab layout has been set up and
            // laid out.
            mBinding.tabLayout.post(() -> updateAutoCompleteOptionMenuVisibility(mBinding.tabLayout.getTabAt(mBinding.tabLayout.getSelectedTabPosition())));
        }
    }

    private void observeListings() {
        // Every listings response from the view model, whoever triggered it, goes through
        // processGetListingResponses.
        mSearchResultViewModel.getValue().getListingSearchResults().observe(getViewLifecycleOwner(), this::processGetListingResponses);
    }

    private void initFilterCount() {
        if (mSearchSuggestionReadOnlyFragment != null) {
            // Seeds the filter count so the toolbar's action button label is right before the
            // first search ends.
            mSearchResultViewModel.getValue().setFilterCount(getCurrentFiltersCount());
        }
    }

    private void observeFilterCount() {
        if (mSearchSuggestionReadOnlyFragment != null) {
            // Each new count becomes a label such as a filters button text in the read-only
            // suggestion toolbar.
            mSearchResultViewModel.getValue().getFilterCount().observe(getViewLifecycleOwner(), integer -> mSearchSuggestionReadOnlyFragment.updateActionButton(UIUtil.getFilterLabel(getContext(), integer)));
        }
    }

    /**
     * Favorites mode also watches the favorite ids, which feed its criteria. The trigger observer
     * is bound in every mode, since favorite changes can require a new search anywhere.
     */
    private void bindFavoriteObserver() {
        if (SearchMode.FAVORITES.equals(mSearchMode)) {
            observeFavoriteViewMode();
        }
        observeTriggerGetListingByFavorite();
    }

    private void observeFavoriteViewMode() {
        // A null resource is ignored; otherwise the ids go to processFavoritesResponse, which
        // writes them into both criteria maps.
        mFavoriteViewModel.getValue().getFavoritesIds().observe(getViewLifecycleOwner(), (resource) -> {
            if (resource != null) {
                processFavoritesResponse(resource.getFavoritesIds());
            }
        });
    }

    private void observeTriggerGetListingByFavorite() {
        mFavoriteViewModel.getValue().getTriggerGetListing().observe(getViewLifecycleOwner(), (triggerValue) -> {
            // A zero trigger value is skipped, so no search runs on that value. Any other value
            // re-runs the search, as a new search unless the results come from a refine.
            if (triggerValue != 0) {
                getListings(!mIsRefinedSearchResult);
            }
        });
    }

    /**
     * Called from onViewCreated and again after each refine, so the embedded toolbar always
     * reflects the latest emplacements. If the host has no toolbar, nothing changes.
     */
    private void initAutoCompleteActionbarFragment() {
        BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(requireActivity());
        if (baseAppCompatActivity != null && baseAppCompatActivity.getToolbar() != null) {
            if (isAutoCompleteEnabled()) {
                configureAutoCompleteToolbar(baseAppCompatActivity);
            } else {
                baseAppCompatActivity.getToolbar().setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isAutoCompleteEnabled() {
        Map<String, Object> savedSearchCriteria = mSavedSearch != null ? mSavedSearch.getCriteria() : null;
        // The decision depends on the mode and, in saved-search mode, on the saved criteria.
        return AutoCompleteEnabledState.isEnabled(mSearchMode, savedSearchCriteria);
    }

    private void configureAutoCompleteToolbar(BaseAppCompatActivity baseAppCompatActivity) {
        // The activity toolbar is hidden because the read-only suggestion fragment takes its
        // place.
        baseAppCompatActivity.getToolbar().setVisibility(View.GONE);
        mSearchSuggestionReadOnlyFragment = (SearchSuggestionReadOnlyFragment) getChildFragmentManager().findFragmentByTag(AUTOCOMPLETE_FRAGMENT_TAG);
        boolean isSavedSearch = SearchMode.SAVED_SEARCH.equals(mSearchMode);
        // A fragment left under the tag, from a restored state or an earlier refine, is removed
        // first so only one copy stays.
        if (mSearchSuggestionReadOnlyFragment != null) {
            FragmentTransaction removeFragmentTransaction = getChildFragmentManager().beginTransaction();
            removeFragmentTransaction.remove(mSearchSuggestionReadOnlyFragment);
            removeFragmentTransaction.commitAllowingStateLoss();
        }
        String actionMenuLabel = UIUtil.getFilterLabel(getContext(), getCurrentFiltersCount());
        mSearchSuggestionReadOnlyFragment = SearchSuggestionReadOnlyFragment.newInstance(getCurrentEmplacementSuggestionsCriteria(), isSavedSearch, actionMenuLabel);
        FragmentTransaction addFragmentTransaction = getChildFragmentManager().beginTransaction();
        addFragmentTransaction.replace(R.id.toolbarContainer, mSearchSuggestionReadOnlyFragment, AUTOCOMPLETE_FRAGMENT_TAG);
        // State-loss-allowing commits let this run from onActivityResult, which can arrive after
        // the state was saved.
        addFragmentTransaction.commitAllowingStateLoss();
    }

    private List<Emplacement> getCurrentEmplacementSuggestionsCriteria() {
        return getEmplacementSuggestionsCriteria(mCurrentSearchCriteria);
    }

    @NonNull
    private List<Emplacement> getEmplacementSuggestionsCriteria(Map<String, Object> searchCriteria) {
        // The emplacement value can be missing or a single item; toArray turns it into a list. The
        // map must not be null.
        List anyEmplacementRequestCriteria = RemoteServiceUtil.toArray(searchCriteria.get(GetListingsCommon.RequestKey.EMPLACEMENT_CRITERIA.getKey()));
        EmplacementGetListingsCriteriaMapper emplacementRequestMapper = new EmplacementGetListingsCriteriaMapper(new GetEmplacementGroupLocalDataSourceImpl(requireContext()));
        List<Emplacement> emplacementSuggestions = new ArrayList<>();
        for (Object anyEmplacementRequest : anyEmplacementRequestCriteria) {
            // Only map-shaped entries are turned into Emplacement objects; other values are
            // skipped silently.
            if (anyEmplacementRequest instanceof Map<?, ?>) {
                emplacementSuggestions.add(emplacementRequestMapper.fromMap((Map<String, Object>) anyEmplacementRequest));
            }
        }
        // The list goes through SuggestionUtils.filterAutoCompleteSearchResultsForSameListing
        // before it is returned.
        return SuggestionUtils.filterAutoCompleteSearchResultsForSameListing(emplacementSuggestions);
    }

    /**
     * A mode title is set first, then an explicit ACTIONBAR_TITLE argument overrides it because it
     * is applied last. HOT_SHEET without a type, COMPARABLES and SAVED_SEARCH get no mode title
     * here, so they show the argument title or keep the existing one.
     */
    private void initActionBarTitle() {
        hideSearchView();

        if (SearchMode.MAP.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.menu_map_search));
        } else if (SearchMode.ADVANCED.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.menu_advanced_search));
        } else if (SearchMode.MLS.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.mls_search_title));
        } else if (SearchMode.MY_LISTINGS.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.common_my_listings));
        } else if (SearchMode.FAVORITES.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.menu_favorites));
        } else if (SearchMode.INSTAVIEW.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.menu_instaview));
        } else if (SearchMode.MATRIX_SEARCH.equals(mSearchMode)) {
            setSearchTitle(getString(R.string.save_search_matrix_search_result_title));
        } else if (SearchMode.HOT_SHEET.equals(mSearchMode)) {
            if (mHotsheetType != null) {
                setSearchTitle(HotSheetTypeExtensionFunctionKt.getLabel(mHotsheetType, requireContext()));
            }
        }

        Bundle args = getArguments();
        if (args != null && args.containsKey(ArgumentKey.ACTIONBAR_TITLE.getKey())) {
            setSearchTitle(args.getString(ArgumentKey.ACTIONBAR_TITLE.getKey()));
        }
    }

    private void setSearchTitle(String title) {
        BaseAppCompatActivity appCompatActivity = UIUtil.getBaseAppCompatActivity(requireActivity());
        // Without a support action bar the title is silently not set.
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    private void hideSearchView() {
        // The search view inside the activity toolbar is hidden whenever it exists, because this
        // screen uses its own search entry points.
        MaterialToolbar toolbar = ((MaterialToolbar) (requireActivity().findViewById(R.id.toolbar)));
        if (toolbar != null && toolbar.findViewById(R.id.searchView) != null) {
            toolbar.findViewById(R.id.searchView).setVisibility(View.GONE);
        }
    }

    private void initTabsAndViewPager() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Switching tabs redraws the status text, since the map tab counts located listings
            // and the list tab counts loaded listings, and it updates the action menu button.
            public void onTabSelected(TabLayout.Tab tab) {
                showSearchStatus();
                updateAutoCompleteOptionMenuVisibility(tab);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // set up view pager
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new SearchResultsFragmentPagerAdapter(mSearchMode, getChildFragmentManager(), getContext()));
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page index decides the tab info that showSearchStatus, onConnected and
                // onSaveInstanceState use; analytics gets a screen view per page change.
                mCurrentSearchResultsTabInfo = SearchResultsTabInfo.getFromIndex(position);
                sendScreenToAnalytics(mCurrentSearchResultsTabInfo);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Builds the tabs from the adapter's page titles; updateAutoCompleteOptionMenuVisibility
        // later compares those titles.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // init tabs layout background color.
        mBinding.tabsAndStatusLayout.setBackgroundColor(mColorProvider.getValue().getPrimaryColor());
    }

    /**
     * The list tab is recognized by its text, so the action menu button shows only on the tab
     * titled with the list label.
     */
    private void updateAutoCompleteOptionMenuVisibility(TabLayout.Tab tab) {
        if (mSearchSuggestionReadOnlyFragment == null) {
            return;
        }
        if (Objects.equals(tab.getText(), getResources().getString(R.string.search_results_tab_list))) {
            mSearchSuggestionReadOnlyFragment.showActionMenuButton();
        } else {
            mSearchSuggestionReadOnlyFragment.hideActionMenuButton();
        }
    }

    private MapFragment getMapFragment() {
        // Returns whatever the adapter registered for the map tab's index, which can be null
        // before that page is created; most callers check for null.
        return (MapFragment) ((SearchResultsFragmentPagerAdapter) mBinding.viewPager.getAdapter()).getRegisteredFragment(SearchResultsTabInfo.MAP.getTabIndex());
    }

    private ListingListFragment getListFragment() {
        return (ListingListFragment) ((SearchResultsFragmentPagerAdapter) mBinding.viewPager.getAdapter()).getRegisteredFragment(SearchResultsTabInfo.LIST.getTabIndex());
    }

    private void scrollListFragmentToTop() {
        ListingListFragment listFragment = getListFragment();
        if (listFragment != null) {
            listFragment.scrollToTop();
        }
    }

    /**
     * While searching it shows the progress text. Otherwise it builds a count line from the
     * results. For example, with 200 loaded listings out of 1500 found it shows the "x on y" form,
     * while with 1500 of 1500 it shows a single total.
     */
    private void showSearchStatus() {
        if (mIsSearching) {
            mBinding.searchResultsStatusProgressBar.setVisibility(View.VISIBLE);
            mBinding.searchResultStatusTextView.setText(R.string.search_results_info_searching);
        } else if (mListingSearchResults != null) {
            int listingsCount = mListingSearchResults.getListingsCount();
            int totalCount = mListingSearchResults.getSearchCount();
            int lngLatCount = mListingSearchResults.getLngLatCount();
            if (SearchResultsTabInfo.MAP.equals(mCurrentSearchResultsTabInfo)) {
                // On the map tab, the shown count is the number of listings with coordinates,
                // since only those can be drawn.
                listingsCount = lngLatCount;
            }
            String text;
            String resultsString;
            if (SearchMode.COMPARABLES.equals(mSearchMode)) {
                // Comparables: the subject listing is removed from the count. For example, 5
                // listings with the subject present gives 4; a total of 5 becomes 4 whenever it is
                // positive.
                int selectedListingCount = mListingIdInSearchResults ? 1 : 0;
                // retrieves listings count based on if the selected listing is present in list.
                listingsCount = listingsCount > 0 ? listingsCount - selectedListingCount : listingsCount;
                text = UIUtil.getSingularOrPluralString(mResources, R.string.search_results_info_comparable, R.string.search_results_info_comparables, listingsCount);
                // retrieves total count based on if the selected listing is present in list.
                totalCount = totalCount > 0 ? totalCount - 1 : totalCount;
            } else {
                text = UIUtil.getSingularOrPluralString(mResources, R.string.search_results_info_result, R.string.search_results_info_results, listingsCount);
            }

            if (listingsCount < totalCount) {
                resultsString = getString(R.string.search_results_info_total_qty_x_on_y_found, listingsCount, totalCount, text);
            } else {
                // When the loaded count is not below the total, the larger value is shown as the
                // single total.
                int max = Math.max(listingsCount, totalCount);
                resultsString = getString(R.string.search_results_info_total_qty, max, text);
            }

            // The progress bar is hidden only here; with null results and no search running, the
            // status views are left unchanged.
            mBinding.searchResultsStatusProgressBar.setVisibility(View.GONE);
            mBinding.searchResultStatusTextView.setText(resultsString);
        }
    }

    @SuppressWarnings("unchecked")
    private void initSearchResultsMode(@Nullable Bundle savedInstanceState, @Nullable Bundle args) {
        if (args != null) {
            // Null when no initial criteria argument was given; a new map replaces it further
            // down.
            mInitialSearchCriteria = (Map<String, Object>) args.getSerializable(ArgumentKey.INITIAL_SEARCH_CRITERIA.getKey());

            if (SearchMode.COMPARABLES.equals(mSearchMode)) {
                // Comparables ignore any initial criteria argument and search only by the listed
                // ids; mListingId identifies the subject listing.
                mInitialSearchCriteria = new HashMap<>();
                mInitialSearchCriteria.put(RequestKey.IDS.getKey(), (List<String>) args.getSerializable(ArgumentKey.COMPARABLE_LISTINGS_IDS.getKey()));
                mListingId = args.getString(ArgumentKey.LISTING_ID.getKey());
            } else if (SearchMode.FAVORITES.equals(mSearchMode)) {
                // getFavoriteStatusType returns this value to the child pages.
                mFavoriteStatusType = FavoriteStatusType.FAVORITE;
            }
            if (SearchMode.HOT_SHEET.equals(mSearchMode) && args.containsKey(ArgumentKey.HOTSHEET_TYPE.getKey())) {
                mHotsheetType = (HotsheetType) args.getSerializable(ArgumentKey.HOTSHEET_TYPE.getKey());
            }

            if (SearchMode.SAVED_SEARCH.equals(mSearchMode)) {
                // Replaces the initial criteria with a deep copy of the saved search's, so edits
                // never change the SavedSearch object.
                serializeSavedSearch(args);
            }
        }

        if (mInitialSearchCriteria == null) {
            mInitialSearchCriteria = new HashMap<>();
        }
        // Every mode's initial criteria ask for the address count; on a fresh start the current
        // criteria inherit it through the clone below.
        mInitialSearchCriteria.put(RequestKey.INCLUDE_ADDRESS_COUNT.getKey(), BinaryValue.TRUE.getKey());

        if (mSearchMode == null) {
            // Reached only when the mode argument existed but held null.
            mSearchMode = SearchMode.MAP;
        }

        // Default statuses override any statuses from the arguments, but only when the default
        // list is not empty.
        if (SearchMode.MAP.equals(mSearchMode) || SearchMode.MY_LISTINGS.equals(mSearchMode)) {
            setDefaultListingStatus(mSearchMode);
        }

        if (SearchMode.MAP.equals(mSearchMode)) {
            // Only map search gets default listing types added to its initial criteria.
            setDefaultListingCategory();
        }

        // reset listing search results.
        mListingSearchResults = UIUtil.getEmptyListingSearchResults();
        // default current tab if current tab is not populate by saved instance state.
        if (mCurrentSearchResultsTabInfo == null) {
            // LIST is the fallback page; MAP mode switches to the map page below on a fresh start.
            mCurrentSearchResultsTabInfo = SearchResultsTabInfo.LIST;
        }

        // Fresh start: the current criteria begin as a deep copy, so later edits leave the initial
        // baseline untouched.
        if (savedInstanceState == null) {
            // restore search criteria from arguments param.
            mCurrentSearchCriteria = CloneUtil.deepClone(mInitialSearchCriteria);

            if (SearchMode.MAP.equals(mSearchMode)) {
                mCurrentSearchResultsTabInfo = SearchResultsTabInfo.MAP;
            }

            // Selects the page without animation. The pager listener also sets
            // mCurrentSearchResultsTabInfo when the page changes.
            mBinding.viewPager.setCurrentItem(mCurrentSearchResultsTabInfo.getTabIndex(), false);

            if (SearchMode.MAP.equals(mSearchMode)) {
                mCurrentSearchCriteria.put(RequestKey.STATUSES.getKey(), mInitialSearchCriteria.get(RequestKey.STATUSES.getKey()));

                // The stored last search replaces the current criteria entirely unless
                // configuration says to start new. With no last search, the map recenters on the
                // user once a location fix arrives.
                Map<String, Object> lastSearchCriteria = getLastSearchCriteria();
                if (lastSearchCriteria != null) {
                    mCurrentSearchCriteria = lastSearchCriteria;
                    mRecenterOnUserLocationAfterGpsFix = false;
                } else {
                    mRecenterOnUserLocationAfterGpsFix = true;
                }
            } else if (SearchMode.MY_LISTINGS.equals(mSearchMode)) {
                // My-listings criteria are added to both maps after the clone, so both carry the
                // same flag.
                initMyListingsCriterias();
            }

        } else {
            // restore instance state.
            mInitialSearchCriteria = (Map<String, Object>) savedInstanceState.getSerializable(SavedInstanceKey.INITIAL_SEARCH_CRITERIA.getKey());
            // Restore: these values replace the ones just computed above, including the default
            // statuses and categories written into the initial criteria. The mode from the bundle
            // overrides the argument.
            mCurrentSearchCriteria = (Map<String, Object>) savedInstanceState.getSerializable(SavedInstanceKey.CURRENT_SEARCH_CRITERIA.getKey());
            mCurrentSearchResultsTabInfo = (SearchResultsTabInfo) savedInstanceState.getSerializable(SavedInstanceKey.CURRENT_RESULTS_TAB.getKey());
            mInitialResultsQty = savedInstanceState.getInt(SavedInstanceKey.INITIAL_SEARCH_RESULTS_QTY.getKey());
            mRecenterOnUserLocationAfterGpsFix = savedInstanceState.getBoolean(SavedInstanceKey.RECENTER_ON_USER_LOC_AFTER_GPS_FIX.getKey(), false);
            mIsRefinedSearchResult = savedInstanceState.getBoolean(SavedInstanceKey.IS_REFINED_SEARCH_RESULT.getKey(), false);
            mRealStatusesFromLastSearchToRestore = savedInstanceState.getStringArrayList(SavedInstanceKey.REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey());
            mCurrentPlaceSelection = (Place) savedInstanceState.getSerializable(SavedInstanceKey.PLACE_SELECTION.getKey());
            mSearchMode = (SearchMode) savedInstanceState.getSerializable(SavedInstanceKey.SEARCH_MODE.getKey());
            // The restored tab info must not be null, since its index selects the page.
            mBinding.viewPager.setCurrentItem(mCurrentSearchResultsTabInfo.getTabIndex(), false);
        }
    }

    private void initMyListingsCriterias() {
        // Exactly one of the two flags is written. The team listings flag is used when the team
        // feature is enabled, otherwise the personal listings flag; both maps receive it.
        boolean withMyTeamListings = inject(IsTeamListingsEnabledInteractor.class).getValue().execute();
        if (withMyTeamListings) {
            mInitialSearchCriteria.put(GetListingsCommon.RequestKey.MY_TEAM_LISTINGS.getKey(), BinaryValue.TRUE.getKey());
            mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.MY_TEAM_LISTINGS.getKey(), BinaryValue.TRUE.getKey());
        } else {
            mInitialSearchCriteria.put(GetListingsCommon.RequestKey.MY_LISTINGS.getKey(), BinaryValue.TRUE.getKey());
            mCurrentSearchCriteria.put(GetListingsCommon.RequestKey.MY_LISTINGS.getKey(), BinaryValue.TRUE.getKey());
        }
    }

    private void serializeSavedSearch(@NonNull Bundle args) {
        // Only used in SAVED_SEARCH mode. A missing SavedSearch leaves the initial criteria as
        // read from the arguments.
        mSavedSearch = (SavedSearch) args.getSerializable(ArgumentKey.SAVED_SEARCH.getKey());
        if (mSavedSearch != null) {
            mInitialSearchCriteria = CloneUtil.deepClone(mSavedSearch.getCriteria());
        }
    }

    /**
     * Chooses the status source by mode; other modes leave the statuses untouched, and so does an
     * empty or null list.
     */
    private void setDefaultListingStatus(SearchMode searchMode) {
        List<String> listingStatus = null;

        if (SearchMode.MAP.equals(searchMode)) {
            listingStatus = getMapSearchDefaultListingStatusValues();
        } else if (SearchMode.MY_LISTINGS.equals(searchMode)) {
            listingStatus = getMyListingDefaultListingStatusValues();
        }

        if (listingStatus != null && listingStatus.size() > 0) {
            mInitialSearchCriteria.put(RequestKey.STATUSES.getKey(), listingStatus);
        }
    }

    private List<String> getMapSearchDefaultListingStatusValues() {
        GetDefaultListingStatusGroupsInteractor getDefaultListingStatusGroupsInteractor = inject(GetDefaultListingStatusGroupsInteractor.class).getValue();
        // Default status groups for the current mode are turned into the lookup search keys that
        // the criteria store.
        List<ListingStatusGroup> listingStatusGroups = getDefaultListingStatusGroupsInteractor.execute(mSearchMode);
        TranslateStatusGroupToLookupSearchKeyInteractor translateStatusGroupToLookupSearchKeyInteractor =
                inject(TranslateStatusGroupToLookupSearchKeyInteractor.class).getValue();
        return translateStatusGroupToLookupSearchKeyInteractor.execute(listingStatusGroups);
    }

    private List<String> getMyListingDefaultListingStatusValues() {
        GetMyListingDefaultStatusesInteractor getMyListingDefaultStatusesInteractor = inject(GetMyListingDefaultStatusesInteractor.class).getValue();
        // Default statuses become status keys, then lookup keys, matching what getListings later
        // translates back.
        List<ListingStatus> listingStatuses = getMyListingDefaultStatusesInteractor.execute();
        TranslateStatusKeyToLookupKeyInteractor translateStatusKeyToLookupKeyInteractor =
                inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue();
        return translateStatusKeyToLookupKeyInteractor.execute(ListingStatusKt.toKeys(listingStatuses));
    }

    /**
     * Gathers the listing-type values of every default category into one list, stored under the
     * listing-type criterion's code. No key is added when no value results.
     */
    private void setDefaultListingCategory() {
        GetDefaultListingCategoriesInteractor getDefaultListingCategoriesInteractor =
                inject(GetDefaultListingCategoriesInteractor.class).getValue();
        List<ListingCategoryKey> defaultCategories = getDefaultListingCategoriesInteractor.execute();

        List<String> listingTypeValues = new ArrayList<>();
        for (ListingCategoryKey listingCategoryKey : defaultCategories) {
            listingTypeValues.addAll(DefaultApp.getListingTypeValuesForCategory(listingCategoryKey));
        }

        if (listingTypeValues.size() > 0) {
            SearchCriterion listingTypeSearchCriterion = DefaultApp.getListingTypeSearchCriterion(getResources());
            mInitialSearchCriteria.put(listingTypeSearchCriterion.getBaseSearchCriterionData().getCode(), listingTypeValues);
        }
    }

    /**
     * Returns null when the mode is set to start with a new search; otherwise the stored last
     * criteria for the mode, which may also be null.
     */
    private Map<String, Object> getLastSearchCriteria() {
        IsStartWithNewSearchInteractor isStartWithNewSearchInteractor =
                inject(IsStartWithNewSearchInteractor.class).getValue();
        if (isStartWithNewSearchInteractor.execute(mSearchMode)) {
            return null;
        }
        return SearchModeExtensionFunctionsKt.getLastSearchCriteria(mSearchMode);
    }

    /**
     * Connection callbacks run after each connect made in onStart. A failure only shows a short
     * error toast.
     */
    private synchronized void buildGoogleApiClient(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(
                        new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(@Nullable Bundle bundle) {
                                // Location is requested only when the map page is showing in map
                                // mode. The recenter listener is created only the first time after
                                // a fresh start with no last search.
                                if (SearchResultsTabInfo.MAP.equals(mCurrentSearchResultsTabInfo)
                                        && SearchMode.MAP.equals(mSearchMode)) {
                                    OnActivateLocationUpdateListener listener = mRecenterOnUserLocationAfterGpsFix ? () -> {
                                        MapFragment mapFragment = getMapFragment();
                                        if (mapFragment != null) {
                                            mapFragment.setOnCameraIdleListener();
                                            mapFragment.recenterOnUserLocation(true);
                                        }
                                    } : null;
                                    // Not forced, so a user who chose "don't ask again" is not
                                    // prompted here; the flag is cleared afterward so later
                                    // connects do not recenter again.
                                    requestLocationPermissionOrActivateLocationUpdate(false, listener);
                                    mRecenterOnUserLocationAfterGpsFix = false;
                                }
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                // noop
                            }
                        }
                )
                .addOnConnectionFailedListener(
                        connectionResult -> AppToast.makeText(
                                getContext(),
                                getString(R.string.common_error_location),
                                Toast.LENGTH_SHORT
                        ).show()
                )
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop, so a location request can run each time the
        // fragment starts on the map tab.
        mGoogleApiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendScreenToAnalytics(mCurrentSearchResultsTabInfo);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only clears the searching flag and redraws the status; the disconnect stops this
        // client's connection.
        cancelCurrentSearch();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onDestroy() {
        // The host must be a ListingBottomSheetActivity, or this cast throws; any open listing
        // sheet is hidden.
        ListingBottomSheetActivity activity = (ListingBottomSheetActivity) requireActivity();
        activity.hideListing();
        super.onDestroy();
    }

    private void cancelCurrentSearch() {
        mIsSearching = false;
        showSearchStatus();
    }

    private void setCurrentDeviceLocation(Location location) {
        // Keeps only the coordinates; getListings reads them through getCurrentUserLocation.
        mUserLocation = new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void requestLocationPermissionOrActivateLocationUpdate(boolean forcePermissionRequest, OnActivateLocationUpdateListener onActivateLocationUpdateListener) {
        if (!mLocationUpdatePermissionController.checkPermission()) {
            if (forcePermissionRequest || !SettingsHelper.isMapSearchPermissionLocationDoNotAskAgain()) {
                mLocationUpdatePermissionController.askPermission();
            }
        } else {
            if (!forcePermissionRequest && SettingsHelper.isMapSearchPermissionLocationDoNotAskAgain()) {
                SettingsHelper.saveIsMapSearchPermissionLocationDoNotAskAgain(false);
            }
            activateLocationUpdate(null, onActivateLocationUpdateListener);
        }
    }

    /**
     * Records a granted-permission event only when a type is given, then starts updates. It
     * returns silently when the client is missing or not connected. When device location is off it
     * shows the no-GPS alert, and the listener is not called.
     */
    public void activateLocationUpdate(PermissionTypeTrackingEvent permissionType, OnActivateLocationUpdateListener onActivateLocationUpdateListener) {
        if (permissionType != null) {
            DefaultApp.getTrackerController().onPermissionAsked(permissionType, PermissionActionValue.GRANTED);
        }

        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
            return;
        }

        if (LocationUtils.isLocationActive(requireContext())) {
            if (SearchMode.MAP.equals(mSearchMode)) {
                // Map mode seeds the user location right away from the last known fix, if any,
                // before updates arrive.
                Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (lastLocation != null) {
                    setCurrentDeviceLocation(lastLocation);
                }
            }

            // Each update stores the device position through setCurrentDeviceLocation.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, LOCATION_REQUEST, this::setCurrentDeviceLocation);

            if (onActivateLocationUpdateListener != null) {
                onActivateLocationUpdateListener.onLocationUpdateActivated();
            }
        } else {
            LocationUtils.showAlertMessageNoGps(getContext());
        }
    }

    /**
     * Both maps receive the same list instance. On an empty list the list passed in is changed in
     * place, the user is warned, the results are emptied and the loading state ends; this method
     * never calls getListings.
     */
    private void processFavoritesResponse(List<String> favoritesIds) {
        // use the saved favorites ids as criteria; a placeholder id is used when there are none
        if (favoritesIds.size() > 0) {
            mInitialSearchCriteria.put(RequestKey.IDS.getKey(), favoritesIds);
            mCurrentSearchCriteria.put(RequestKey.IDS.getKey(), favoritesIds);
        } else {
            favoritesIds.add("0");
            mInitialSearchCriteria.put(RequestKey.IDS.getKey(), favoritesIds);
            mCurrentSearchCriteria.put(RequestKey.IDS.getKey(), favoritesIds);
            AppToast.makeText(getContext(), getString(R.string.listings_warning_no_favorites), Toast.LENGTH_LONG).show();
            mListingSearchResults = UIUtil.getEmptyListingSearchResults();
            hideLoadingState();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable(SavedInstanceKey.INITIAL_SEARCH_CRITERIA.getKey(), (HashMap) mInitialSearchCriteria);
        outState.putSerializable(SavedInstanceKey.CURRENT_SEARCH_CRITERIA.getKey(), (HashMap) mCurrentSearchCriteria);
        outState.putSerializable(SavedInstanceKey.CURRENT_RESULTS_TAB.getKey(), mCurrentSearchResultsTabInfo);
        outState.putInt(SavedInstanceKey.INITIAL_SEARCH_RESULTS_QTY.getKey(), mInitialResultsQty);
        outState.putBoolean(SavedInstanceKey.RECENTER_ON_USER_LOC_AFTER_GPS_FIX.getKey(), mRecenterOnUserLocationAfterGpsFix);
        outState.putBoolean(SavedInstanceKey.IS_REFINED_SEARCH_RESULT.getKey(), mIsRefinedSearchResult);
        outState.putStringArrayList(SavedInstanceKey.REFINE_REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey(), mRealStatusesFromLastSearchToRestore);
        outState.putSerializable(SavedInstanceKey.PLACE_SELECTION.getKey(), mCurrentPlaceSelection);
        outState.putSerializable(SavedInstanceKey.SEARCH_MODE.getKey(), mSearchMode);
        super.onSaveInstanceState(outState);
    }

    /**
     * The screen name combines a mode-based screen with the tab. Hot sheets use their type's
     * screen, favorites a fixed screen, and other modes one derived from the mode.
     */
    private void sendScreenToAnalytics(SearchResultsTabInfo tabInfo) {
        if (SearchMode.HOT_SHEET.equals(mSearchMode) && mHotsheetType != null) {
            String screenName = ScreenNameUtil.getScreenName(HotSheetTypeExtensionFunctionKt.getTrackedScreen(mHotsheetType), tabInfo);
            setCurrentScreenName(screenName);
        } else if (SearchMode.FAVORITES.equals(mSearchMode)) {
            String screenName = ScreenNameUtil.getScreenName(ScreenNameUtil.TrackedScreenFavoritesResults.MY_FAVORITES, tabInfo);
            setCurrentScreenName(screenName);
        } else {
            String screenName = ScreenNameUtil.getScreenName(ScreenNameUtil.TrackedScreenResults.fromViewMode(mSearchMode), tabInfo);
            setCurrentScreenName(screenName);
        }
    }

    private void setCurrentScreenName(String screenName) {
        // Skipped when the fragment has no host activity of the base type, for example once it is
        // detached.
        BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseAppCompatActivity != null) {
            baseAppCompatActivity.setCurrentScreenName(screenName);
        }
    }

    // ************************************************************************
    // ****************************** List Search Results *******************************
    // ************************************************************************

    private void getListings(boolean performNewSearch) {
        // The flag tells the view model whether this is a new search or a refinement; the loading
        // state blocks saving until the response arrives.
        mSearchResultViewModel.getValue().setNewSearch(performNewSearch);
        showLoadingState();

        // update current search criteria
        SearchCriteriaUtil.setUserLocationInCriteria(mCurrentSearchCriteria, getCurrentUserLocation());
        // Writes the user location and sort filter into the current criteria themselves, so they
        // persist in saved state and later requests.
        SearchCriteriaUtil.setSortFilterInCriteria(mCurrentSearchCriteria, mSelectedSortFilter);
        mListingIdInSearchResults = false;

        // clone current search criteria and apply some modification for getlistings request
        Map<String, Object> requestSearchCriteria = CloneUtil.deepClone(mCurrentSearchCriteria);
        if (SearchMode.MAP.equals(mSearchMode) || SearchMode.ADVANCED.equals(mSearchMode) || SearchMode.SAVED_SEARCH.equals(mSearchMode)) {

            // viewport is dropped when criteria has a location or an emplacement.
            if (SearchCriteriaUtil.containsLocationCriteria(requestSearchCriteria) || SearchCriteriaUtil.containsEmplacemntCriteria(requestSearchCriteria)) {
                requestSearchCriteria.remove(RequestKey.VIEWPORT.getKey());
            } else if (!requestSearchCriteria.containsKey(RequestKey.VIEWPORT.getKey())) {
                // get the map's current view port to apply it in search.
                String viewport = getCurrentMapFragmentViewPort();
                if (TextUtils.isEmpty(viewport)) {
                    return;
                }

                // Stores the viewport without reloading, which would recurse into getListings. The
                // request copy is then cloned again so it includes the viewport.
                updateViewPort(viewport, false);
                requestSearchCriteria = CloneUtil.deepClone(mCurrentSearchCriteria);
            }
        }

        // Translate status lookup keys to listing status keys. Does not apply when using hotsheet
        if (!SearchMode.HOT_SHEET.equals(mSearchMode) && requestSearchCriteria.get(RequestKey.STATUSES.getKey()) != null) {
            TranslateStatusLookupKeyToListingStatusesInteractor translateStatusLookupKeyToListingStatusesInteractor =
                    inject(TranslateStatusLookupKeyToListingStatusesInteractor.class).getValue();
            // Stored statuses are lookup keys; only the request copy is translated to listing
            // status keys. Hot sheet requests send their statuses as stored.
            List<String> statusLookupKeys = (List<String>) requestSearchCriteria.get(RequestKey.STATUSES.getKey());
            List<ListingStatus> listingStatuses = translateStatusLookupKeyToListingStatusesInteractor.execute(statusLookupKeys);
            requestSearchCriteria.put(RequestKey.STATUSES.getKey(), ListingStatusKt.toKeys(listingStatuses));
        }

        // validate search criteria
        if (!isViewPortCriteriaValidForRequest(requestSearchCriteria)) {
            hideLoadingState();
        } else {
            requestSearchCriteria = CloneUtil.deepClone(requestSearchCriteria);

            // The view model gets its own deep copy, and the answer comes back through the
            // observer in processGetListingResponses.
            mSearchResultViewModel.getValue().getListings(requestSearchCriteria);
            mSearchResultViewModel.getValue().setFilterCount(getCurrentFiltersCount());

        }

    }

    private void processGetListingResponses(@Nullable ListingSearchResults listingSearchResponse) {
        // The response replaces the results even if null. In comparables mode the subject listing
        // is moved to the top, and whether it was found is kept.
        mListingSearchResults = listingSearchResponse;
        if (SearchMode.COMPARABLES.equals(mSearchMode)) {
            mListingIdInSearchResults = mListingSearchResults.moveListingToTop(mListingId);
        }

        boolean showListingCountWarning;
        // MAP, ADVANCED and any first response record the total as mInitialResultsQty and warn
        // when fewer listings were loaded than found. For example, 500 of 1500 shows the zoom-in
        // warning. Other modes after their first response skip this block.
        if (SearchMode.MAP.equals(mSearchMode) || SearchMode.ADVANCED.equals(mSearchMode) || mInitialResultsQty == -1) {
            mInitialResultsQty = mListingSearchResults.getSearchCount();
            showListingCountWarning = mListingSearchResults.getListings().size() < mListingSearchResults.getSearchCount();
            // A single result after a map refine that added emplacements opens that listing
            // directly, once.
            if (mListingSearchResults.getListingsCount() == 1 && mShowListingDetailOnce) {
                mShowListingDetailOnce = false;
                ListingSummary listing = mListingSearchResults.getListings().get(0);
                openSingleListing(listing.getId());
            }
        } else {
            showListingCountWarning = false;
        }

        // Non-map modes that have had a response recompute the warning from the loaded count
        // against the total, which replaces the value set above.
        if (!SearchMode.MAP.equals(mSearchMode) && mInitialResultsQty > -1) {
            showListingCountWarning = mListingSearchResults.getListingsCount() < mListingSearchResults.getSearchCount();
        }

        // stop showing loading state.
        hideLoadingState();

        MapFragment mapFragment = getMapFragment();
        if (mapFragment != null) {
            if (showListingCountWarning) {
                // Without a map page, the warning decision has no effect.
                mapFragment.showZoomInOrAddFiltersWarning();
            } else {
                mapFragment.hideZoomInOrAddFiltersWarning();
            }
        }
    }

    /**
     * Get listings request: validate criteria.
     *
     * @return false if criteria has invalid values.
     */
    private boolean isViewPortCriteriaValidForRequest(Map<String, Object> searchCriteria) {
        String viewPortStringValue = DataUtil.getValueOrEmpty(searchCriteria.get(RequestKey.VIEWPORT.getKey()));
        boolean isViewportCriteriaValid = true;

        if (SearchMode.MAP.equals(mSearchMode) && !TextUtils.isEmpty(viewPortStringValue)) {
            LatLngBounds viewPortLatLngBounds = RemoteServiceUtil.getLatLngBoundsFromViewPort(viewPortStringValue);
            if (viewPortLatLngBounds != null) {
                int viewPortDiagonaleDistance = LocationUtils.getLatLngBoundsDiagonaleDistance(viewPortLatLngBounds);
                int viewPortMaxDistanceAllowed = SettingsHelper.getLimitMaxSearchDistance();
                if (viewPortMaxDistanceAllowed > 0 && viewPortDiagonaleDistance >= viewPortMaxDistanceAllowed) {
                    isViewportCriteriaValid = false;
                }
            }
        }
        return isViewportCriteriaValid;
    }

    /**
     * Returns an empty string when the map page does not exist; getListings treats that as a
     * reason to skip the request.
     */
    private String getCurrentMapFragmentViewPort() {
        MapFragment mapFragment = getMapFragment();

        if (mapFragment == null) {
            return "";
        } else {
            return mapFragment.getCurrentViewportString();
        }
    }

    /**
     * Saving a search is disabled while a request runs, so the saved criteria always belong to
     * shown results.
     */
    private void showLoadingState() {
        mIsSearching = true;
        mCanSaveSearch = false;
        showSearchStatus();
    }

    private void hideLoadingState() {
        // stop showing loading state.
        mIsSearching = false;
        mCanSaveSearch = true;
        showSearchStatus();
    }

    // ************************************************************************
    // ****************************** Map Fragment Listeners ******************************
    // ************************************************************************

    @Override
    public void updateViewPort(String viewport, boolean reloadMap) {
        mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), viewport);

        if (reloadMap && !mCurrentSearchCriteria.containsKey(RequestKey.POLYGON.getKey())) {
            getListings(false);
        }
    }

    @Override
    public void updatePolygon(String viewport, String polygon) {
        String existingPolygon = (String) mCurrentSearchCriteria.get(RequestKey.POLYGON.getKey());
        if (existingPolygon != null && existingPolygon.equals(polygon)) {
            // same polygon: only update the viewport, no reload
            mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), viewport);
        } else {
            mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), viewport);
            mCurrentSearchCriteria.put(RequestKey.POLYGON.getKey(), polygon);
            // for polygon search, perform search only if favorites list is not empty, otherwise no search result will be render.
            if (SearchMode.FAVORITES.equals(mSearchMode) && mListingSearchResults.getListingsCount() == 0) {
                return;
            }
            getListings(false);
        }

    }

    @Override
    public void clearPolygon(String viewport, boolean reloadMap) {
        mCurrentSearchCriteria.remove(RequestKey.POLYGON.getKey());
        mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), viewport);

        if (reloadMap) {
            if (SearchMode.FAVORITES.equals(mSearchMode)) {
                mFavoriteViewModel.getValue().loadFavorites(false);
            } else {
                updateViewPort(viewport, true);
            }
        }
    }

    @Override
    public void onRefineClicked() {
        startRefineActivity(false);
    }

    @Override
    public void onActionButtonClicked() {
        startRefineActivity(false);
    }

    @Override
    public void onActionMenuClicked(View actionMenuView) {
        // The action menu belongs to the list page; it does nothing while that page is not
        // created.
        if (getListFragment() != null) {
            getListFragment().openActionMenu(actionMenuView);
        }
    }

    @Override
    public void onAutoCompleteTextClicked() {
        startRefineActivity(true);
    }

    private void startRefineActivity(boolean openAutoCompleteScreen) {
        if (openAutoCompleteScreen) {
            startAucoConpleteActivity();
        } else {
            startFilterActivity();
        }
    }

    /**
     * Sends both criteria maps, the mode and the statuses kept aside, so the filter screen can
     * show both the baseline and the edits; the result comes back to handleRefineResult.
     */
    private void startFilterActivity() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra(SearchActivity.IntentKey.INITIAL_SEARCH_CRITERIA.getKey(), (Serializable) mInitialSearchCriteria);
        intent.putExtra(SearchActivity.IntentKey.CURRENT_SEARCH_CRITERIA.getKey(), (Serializable) mCurrentSearchCriteria);
        intent.putExtra(SearchActivity.IntentKey.VIEWMODE.getKey(), mSearchMode);
        intent.putExtra(SearchActivity.IntentKey.IS_REFINE_FORM.getKey(), true);
        intent.putStringArrayListExtra(SearchActivity.IntentKey.REAL_STATUSES_FROM_LAST_SEARCH_TO_RESTORE.getKey(), mRealStatusesFromLastSearchToRestore);
        startActivityForResult(intent, REQUEST_CODE_REFINE, ActivityOptionsCompat.makeCustomAnimation(requireContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
    }

    private void startAucoConpleteActivity() {
        // The suggestion screen starts with the current emplacements and viewport bounds;
        // handleAutoCompleteResult adapts its result.
        Bundle slideUpBundle = ActivityOptionsCompat.makeCustomAnimation(requireContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
        Intent intent = new Intent(requireContext(), SearchSuggestionActivity.class);
        intent.putExtras(SearchSuggestionActivity.getBundle(getCurrentEmplacementSuggestionsCriteria(), getSuggestionLatLngBounds()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS, slideUpBundle);
    }

    @NonNull
    private com.quanelor.data.search.LatLngBounds getSuggestionLatLngBounds() {
        if (mCurrentSearchCriteria.containsKey(RequestKey.VIEWPORT.getKey())) {
            LatLngBounds latLngBounds = RemoteServiceUtil.getLatLngBoundsFromViewPort(mCurrentSearchCriteria.get(RequestKey.VIEWPORT.getKey()).toString());
            LatLngBoundsMapper androidCoreDomainLatLngBoundsMapper = new LatLngBoundsMapper();
            return androidCoreDomainLatLngBoundsMapper.toDomainLatLngBounds(latLngBounds);
        } else {
            return new com.quanelor.data.search.LatLngBounds(new com.quanelor.data.search.LatLng(0, 0), new com.quanelor.data.search.LatLng(0, 0));
        }
    }

    /**
     * Ids not in the current results are ignored. The host must implement ShowListingHandler and
     * gets the chosen listing with the whole result set's ids, summaries and unread ids.
     */
    public void openSingleListing(String listingId) {
        ListingSummary listing = mListingSearchResults.getListing(listingId);
        if (listing != null) {
            ShowListingHandler openPlugin = (ShowListingHandler) requireActivity();
            openPlugin.showListing(mSearchMode, listing, mListingSearchResults.getListingIds(), mListingSearchResults.getListings(), mListingSearchResults.getUnreadListingIds(), FavoriteStatusType.FAVORITE, null, ListingOpenStartState.EXPANDED);
        }
    }

    @Override
    public void openListingViewForStats(String listingId) {
        openSingleListing(listingId);
    }

    @Override
    public void openListingView(ListingSummary listingSummary, ListingOpenStartState startState) {
        // Same as openSingleListing but with a given summary and opening state, and no lookup in
        // the results.
        ShowListingHandler openPlugin = (ShowListingHandler) requireActivity();
        openPlugin.showListing(mSearchMode, listingSummary, mListingSearchResults.getListingIds(), mListingSearchResults.getListings(), mListingSearchResults.getUnreadListingIds(), FavoriteStatusType.FAVORITE, null, startState);
    }

    @Override
    public void openMultiListingView(List<String> listingIds) {
        // The title includes the number of listings, for example three ids give a title with 3.
        String title = getString(R.string.search_results_multi_listing_action_bar_title, listingIds.size());
        Intent intent = new Intent(getContext(), MultiListingsActivity.class);
        intent.putExtra(MultiListingsActivity.IntentKey.ACTIONBAR_TITLE.getKey(), title);
        intent.putStringArrayListExtra(MultiListingsActivity.IntentKey.LISTING_IDS.getKey(), new ArrayList<>(listingIds));
        startActivity(intent);
    }

    @Override
    public void disableNavigationViewPager() {
        // Child pages call these two to turn swiping between tabs off and back on.
        mBinding.viewPager.setIsSwipable(false);
    }

    @Override
    public void enableNavigationViewPager() {
        mBinding.viewPager.setIsSwipable(true);
    }

    @Override
    public void notifyAreaTooLarge() {
        // Redraws the status line; the count and warning come from the current results.
        showSearchStatus();
    }

    @Override
    public void onScrollSearchResults() {
    }

    @Override
    public void clearLastMapSearchCriteria() {
        if (mSearchSuggestionReadOnlyFragment != null) {
            mSearchSuggestionReadOnlyFragment.reset();
        }
        MapFragment mapFragment = getMapFragment();
        if (mapFragment != null) {
            // get current view port
            String initialCriteriaViewport = mapFragment.getCurrentViewportString();
            // update current search criteria with initial search criteria
            mCurrentSearchCriteria = CloneUtil.deepClone(mInitialSearchCriteria);
            // re-apply current viewport
            mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), initialCriteriaViewport);
            saveLastSearchCriteria();
            // re-center map with current viewport
            updateViewPort(initialCriteriaViewport, true);
        }
    }

    @Override
    public boolean isLastSearchCriteriaExist() {
        // True only when a last search exists and differs from the initial criteria by at least
        // one filter once the default category values are removed; a last search equal to the
        // defaults counts as none.
        Map<String, Object> lastSearchCriteria = getLastSearchCriteria();

        if (lastSearchCriteria == null) {
            return false;
        }

        Map<String, Object> lastSearchCriteriaWithoutDefaultCategory = removeDefaultListingCategoryValues(lastSearchCriteria);
        int criteriaModificationCount = SearchCriteriaUtil.getFilterCount(mSearchMode, mInitialSearchCriteria, lastSearchCriteriaWithoutDefaultCategory);

        return criteriaModificationCount > 0;
    }

    private Map<String, Object> removeDefaultListingCategoryValues(Map<String, Object> searchCriteria) {
        // Works on a deep copy, so the caller's map is unchanged; List.remove drops only the first
        // occurrence of each default category value.
        if (searchCriteria == null) {
            return null;
        }
        SearchCriterion listingTypeSearchCriterion = DefaultApp.getListingTypeSearchCriterion(getResources());
        Map<String, Object> searchCriteriaCopy = CloneUtil.deepClone(searchCriteria);
        List<String> listingTypeValues = RemoteServiceUtil.getKeyValueAsStringsList(listingTypeSearchCriterion.getBaseSearchCriterionData().getCode(), searchCriteriaCopy);
        GetDefaultListingCategoriesInteractor getDefaultListingCategoriesInteractor =
                inject(GetDefaultListingCategoriesInteractor.class).getValue();

        for (ListingCategoryKey defaultCategory : getDefaultListingCategoriesInteractor.execute()) {
            listingTypeValues.remove(defaultCategory.getValue());
        }
        searchCriteriaCopy.put(listingTypeSearchCriterion.getBaseSearchCriterionData().getCode(), listingTypeValues);
        return searchCriteriaCopy;
    }

    @Override
    public String getLastSearchCriteriaViewport() {
        if (getLastSearchCriteria() != null && mCurrentSearchCriteria != null) {
            return DataUtil.getValueOrEmpty(mCurrentSearchCriteria.get(RequestKey.VIEWPORT.getKey()));
        }

        return null;
    }

    @Override
    public void saveLastSearchCriteria() {
        MapFragment mapFragment = getMapFragment();

        if (mapFragment != null) {
            try {
                Map<String, Object> lastSearchCriteriaCopy = CloneUtil.deepClone(mCurrentSearchCriteria);

                // never save polygon criteria.
                lastSearchCriteriaCopy.remove(RequestKey.POLYGON.getKey());

                if (SearchMode.MAP.equals(mSearchMode)) {
                    lastSearchCriteriaCopy.put(RequestKey.VIEWPORT.getKey(), mapFragment.getCurrentViewportString());
                } else {
                    lastSearchCriteriaCopy.remove(RequestKey.VIEWPORT.getKey());
                }

                SearchModeExtensionFunctionsKt.updateLastSearchCriteria(mSearchMode, lastSearchCriteriaCopy);

            } catch (Exception e) {
                // noop
            }
        }
    }

    @Override
    public void addListingsToFavorites(List<ListingSummary> listings, FavoriteStatusType favoriteStatusType) {
        updateFavorite(listings, favoriteStatusType);
    }

    @Override
    public void deleteSelectedListings(List<ListingSummary> listings) {
        updateFavorite(listings, null);
    }

    private void updateFavorite(List<ListingSummary> listings, @Nullable FavoriteStatusType favoriteStatusType) {
        // In favorites mode the view model is also told to delete and refresh the map.
        boolean deleteAndRefreshMapOpt = SearchMode.FAVORITES.equals(mSearchMode);
        mFavoriteViewModel.getValue().updateFavorite(requireActivity(), listings, favoriteStatusType, deleteAndRefreshMapOpt);
    }

    @Override
    public FavoriteStatusType getFavoriteStatusType() {
        return mFavoriteStatusType;
    }

    // ************************************************************************
    // ****************************** Activity methods ******************************
    // ************************************************************************

    private void updateSearchCriteriaWithPlaceSelection(@NonNull Place placeSelection) {
        // The place's viewport goes from domain bounds to Android bounds to a viewport string in
        // the current criteria; the place is kept for getPlaceSelection and saved state.
        mCurrentPlaceSelection = placeSelection;
        LatLngBoundsMapper androidCoreDomainLatLngBoundsMapper = new LatLngBoundsMapper();
        LatLngBounds placeVpLatLngBounds = androidCoreDomainLatLngBoundsMapper.toAndroidLatLngBounds(placeSelection.getViewPort());
        mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), RemoteServiceUtil.getViewPort(placeVpLatLngBounds));
    }

    @Override
    public void clearPlaceSelection() {
        mCurrentPlaceSelection = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is first passed to the page showing in the pager, then handled here by
        // request code.
        SearchResultsFragmentPagerAdapter pagerAdapter = (SearchResultsFragmentPagerAdapter) mBinding.viewPager.getAdapter();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getRegisteredFragment(mBinding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        switch (requestCode) {
            case REQUEST_CODE_REFINE:
                handleRefineResult(data);
                break;
            // Request code 4 is handled as the single sign-on result; only a success in favorites
            // mode reloads the favorite ids.
            case 4: // SSO authentication
                handleSsoAuthenticationResult(resultCode);
                break;
            case REQUEST_CODE_OPEN_AUTOCOMPLETE_LISTINGS:
                handleAutoCompleteResult(data);
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleSsoAuthenticationResult(int resultCode) {
        if (Activity.RESULT_OK == resultCode && SearchMode.FAVORITES.equals(mSearchMode)) {
            // reload favorites.
            mFavoriteViewModel.getValue().loadFavorites(false);
        }
    }

    /**
     * Turns the suggestion screen's result into a refine-style result and hands it to
     * handleRefineResult. The new criteria start from a copy of the current ones with the
     * emplacement criteria replaced. For example, two returned emplacements become the new
     * emplacement criteria but no single emplacement selection, so the map tab is not forced.
     */
    private void handleAutoCompleteResult(@Nullable Intent data) {
        if (data == null) {
            return; // noop
        }
        // Work happens on a deep copy so the current criteria stay intact until handleRefineResult
        // swaps them.
        Map<String, Object> updatedSearchCriteria = CloneUtil.deepClone(mCurrentSearchCriteria);
        data.getSerializableExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_CRITERIA.getKey());
        data.putExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_CRITERIA.getKey(), (Serializable) updatedSearchCriteria);
        // Old emplacement values are removed before the new ones are added, so an empty result
        // clears them.
        updatedSearchCriteria.remove(RequestKey.EMPLACEMENT_CRITERIA.getKey());
        data.removeExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_EMPLACEMENT_SELECTION.getKey());
        Serializable currentEmplacements = data.getSerializableExtra("current_emplacements");

        if (currentEmplacements != null) {
            // The extra must hold an Emplacement array or this cast throws.
            List<Emplacement> refineEmplacements = Arrays.asList((Emplacement[]) currentEmplacements);
            if (refineEmplacements.size() > 0) {
                if (refineEmplacements.size() == 1) {
                    // Exactly one emplacement is also passed as the selection, which makes
                    // handleRefineResult switch to the map page.
                    data.putExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_EMPLACEMENT_SELECTION.getKey(), refineEmplacements.get(0));
                }
                EmplacementGetListingsCriteriaMapper emplacementRequestCriterisMapper = new EmplacementGetListingsCriteriaMapper(new GetEmplacementGroupLocalDataSourceImpl(requireContext()));
                JSONArray emplacementCriteria = emplacementRequestCriterisMapper.toJSON(refineEmplacements);
                try {
                    // The JSON form is turned back into Java maps and lists, the shape
                    // getEmplacementSuggestionsCriteria reads; on a JSON error the criteria keep
                    // no emplacements.
                    updatedSearchCriteria.put(RequestKey.EMPLACEMENT_CRITERIA.getKey(), JsonJavaMapper.getJavaFromJSON(emplacementCriteria));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Serializable currentPlace = data.getSerializableExtra("current_place");
        data.removeExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_PLACE_SELECTION.getKey());

        // A returned place becomes the place selection extra, which handleRefineResult applies as
        // the viewport.
        if (currentPlace != null) {
            data.putExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_PLACE_SELECTION.getKey(), (Place) currentPlace);
        }

        // With none of these keys in the criteria, the mode's default statuses are added as lookup
        // keys, but only if the list is not empty.
        if (!updatedSearchCriteria.containsKey(SearchActivity.ResultExtraKey.REFINE_SEARCH_PLACE_SELECTION.getKey())
                && !updatedSearchCriteria.containsKey(RequestKey.EMPLACEMENT_CRITERIA.getKey())
                && !updatedSearchCriteria.containsKey(RequestKey.STATUSES.getKey())) {

            GetDefaultListingStatusGroupsInteractor getDefaultListingStatusGroupsInteractor =
                    inject(GetDefaultListingStatusGroupsInteractor.class).getValue();
            List<ListingStatusGroup> listingStatusGroups = getDefaultListingStatusGroupsInteractor.execute(mSearchMode);

            TranslateStatusKeyToLookupKeyInteractor translateStatusKeyToLookupKeyInteractor =
                    inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue();
            List<String> listingStatusKeys = translateStatusKeyToLookupKeyInteractor.execute(ListingStatusGroupKt.toStatusKeys(listingStatusGroups));
            if (listingStatusKeys.size() > 0) {
                updatedSearchCriteria.put(RequestKey.STATUSES.getKey(), listingStatusKeys);
            }
        }

        data.putExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_CRITERIA.getKey(), (Serializable) updatedSearchCriteria);
        handleRefineResult(data);
    }

    /**
     * Swaps in the returned criteria, rebuilds the toolbar, updates the refine, place and
     * emplacement state, then searches and scrolls the list to the top. A null intent, as on
     * cancel, changes nothing.
     */
    private void handleRefineResult(@Nullable Intent data) {
        if (data == null) {
            return; // noop
        }
        // Keeps the reference to the former map, which is not changed below, so its emplacements
        // can be compared.
        Map<String, Object> lastSearchCriteria = mCurrentSearchCriteria;

        // handle refine form result filters.
        mCurrentSearchCriteria = (Map<String, Object>) data.getSerializableExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_CRITERIA.getKey());

        initAutoCompleteActionbarFragment();

        if (SearchMode.MAP.equals(mSearchMode)) {
            // Map mode never counts as refined, so mustRecenterToSeeAllMarkersOnMap can depend on
            // emplacements only.
            mIsRefinedSearchResult = false;

            List<Emplacement> oldEmplacements = getEmplacementSuggestionsCriteria(lastSearchCriteria);
            List<Emplacement> newEmplacements = getEmplacementSuggestionsCriteria(mCurrentSearchCriteria);

            // Only a non-empty, changed emplacement list drops the viewport and arms the
            // single-listing auto-open. If every emplacement is a listing, all other filters are
            // cleared too.
            if (newEmplacements.size() > 0 && !newEmplacements.equals(oldEmplacements)) {
                mShowListingDetailOnce = true;

                // Autocomplete has had changes.  Remove the the viewport because we are going to use an exact
                // emplacement.
                mCurrentSearchCriteria.remove(RequestKey.VIEWPORT.getKey());

                if (areAllEmplacementsListings(newEmplacements)) {
                    clearCurrentCriteriaForNewSearchForListingOnly();
                }
            } else {
                // Without new emplacements, statuses kept aside by a listing-only search are put
                // back once and then forgotten.
                if (mRealStatusesFromLastSearchToRestore != null) {
                    mCurrentSearchCriteria.put(RequestKey.STATUSES.getKey(), mRealStatusesFromLastSearchToRestore);
                    mRealStatusesFromLastSearchToRestore = null;
                }
            }
        } else {
            // Other modes count as refined whenever the new criteria differ from the initial ones
            // by map equality.
            mIsRefinedSearchResult = !mInitialSearchCriteria.equals(mCurrentSearchCriteria);
        }

        // A place sets the viewport and shows the map; no place clears the former selection.
        Place place = (Place) data.getSerializableExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_PLACE_SELECTION.getKey());
        if (place != null) {
            updateSearchCriteriaWithPlaceSelection(place);
            showMap();
        } else {
            clearPlaceSelection();
        }

        Emplacement emplacement = (Emplacement) data.getSerializableExtra(SearchActivity.ResultExtraKey.REFINE_SEARCH_EMPLACEMENT_SELECTION.getKey());
        if (emplacement != null) {
            showMap();
        } else {
            // Without an emplacement selection, the single-listing auto-open armed above is
            // cancelled.
            mShowListingDetailOnce = false;
        }

        // refine search
        boolean performNewSearch = !mIsRefinedSearchResult;
        // Advanced search starts a new search only when the location criteria changed. The new
        // criteria become the baseline and are reported to the host activity.
        if (SearchMode.ADVANCED.equals(mSearchMode)) {
            SearchCriteria initSearchCriteria = new SearchCriteria(mInitialSearchCriteria, DefaultApp.getMainSearchCriteria());
            performNewSearch = !initSearchCriteria.isLocationCriteriaEquals(mCurrentSearchCriteria);
            mInitialSearchCriteria = CloneUtil.deepClone(mCurrentSearchCriteria);
            setResultsToNotifyParentToRefreshCriteria();
        }
        getListings(performNewSearch);
        scrollListFragmentToTop();
    }

    /**
     * Keeps the current statuses in mRealStatusesFromLastSearchToRestore, strips every criterion
     * except sort filter, emplacements and address count, then selects every status. For example,
     * criteria with statuses, price and viewport end with the sort filter, emplacements, address
     * count and all statuses.
     */
    private void clearCurrentCriteriaForNewSearchForListingOnly() {
        List<String> statusesKeys = DataUtil.getValueAsList(mCurrentSearchCriteria.get(RequestKey.STATUSES.getKey()));
        mRealStatusesFromLastSearchToRestore = new ArrayList<>();
        mRealStatusesFromLastSearchToRestore.addAll(statusesKeys);

        // Keep sort filter, emplacement criteria and address count flag.  Remove all other criteria
        List<String> keys = new ArrayList<>();
        for (String key : mCurrentSearchCriteria.keySet()) {
            if (!key.equals(RequestKey.SORT_FILTER.getKey())
                    && !key.equals(RequestKey.EMPLACEMENT_CRITERIA.getKey())
                    && !key.equals(RequestKey.INCLUDE_ADDRESS_COUNT.getKey())) {
                keys.add(key);
            }
        }

        for (String key : keys) {
            mCurrentSearchCriteria.remove(key);
        }

        mCurrentSearchCriteria.put(RequestKey.STATUSES.getKey(), getAllListingStatusWithGroupKeys());
    }

    private List<String> getAllListingStatusWithGroupKeys() {
        GetListingStatusGroupsInteractor getListingStatusGroupsInteractor =
                inject(GetListingStatusGroupsInteractor.class).getValue();
        // Every status group, not just the defaults, is translated into lookup keys so listings of
        // any status can match.
        List<ListingStatusGroup> listingStatusGroups = getListingStatusGroupsInteractor.execute();
        TranslateStatusKeyToLookupKeyInteractor translateStatusKeyToLookupKeyInteractor =
                inject(TranslateStatusKeyToLookupKeyInteractor.class).getValue();
        return translateStatusKeyToLookupKeyInteractor.execute(ListingStatusGroupKt.toStatusKeys(listingStatusGroups));
    }

    /**
     * True only when each emplacement's group type is LISTING; an empty list returns true, though
     * the caller checks for a non-empty list first.
     */
    private boolean areAllEmplacementsListings(List<Emplacement> emplacements) {
        for (Emplacement emplacement : emplacements) {
            if (!emplacement.getGroup().getGroupType().equals(EmplacementGroupType.LISTING)) {
                return false;
            }
        }
        return true;
    }

    private void showMap() {
        mCurrentSearchResultsTabInfo = SearchResultsTabInfo.MAP;

        // Posting defers the page change to a later main-thread message, after the current result
        // handling ends.
        new Handler(Looper.getMainLooper()).post(() -> mBinding.viewPager.setCurrentItem(mCurrentSearchResultsTabInfo.getTabIndex(), false));
    }

    private void setResultsToNotifyParentToRefreshCriteria() {
        // The host activity's result carries the new baseline criteria under
        // RESULTS_KEY_REFRESH_CRITERIA.
        Intent intent = new Intent();
        intent.putExtra(SearchResultsFragment.RESULTS_KEY_REFRESH_CRITERIA, (Serializable) mInitialSearchCriteria);
        requireActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public SearchMode getViewMode() {
        return mSearchMode;
    }

    @Override
    public boolean isSearching() {
        return mIsSearching;
    }

    @Override
    public boolean isRefinedSearchResultMenuEnable() {
        // Always false while the suggestion toolbar is shown; otherwise enabled for refined
        // results and for saved searches.
        if (mSearchSuggestionReadOnlyFragment != null) {
            return false;
        }
        return mIsRefinedSearchResult || SearchMode.SAVED_SEARCH.equals(mSearchMode);
    }

    @Override
    public ListingSortFilter getSortFilter() {
        return mSelectedSortFilter;
    }

    @Override
    public void setSortFilter(ListingSortFilter sorfilter, boolean reloadMap) {
        // Map and advanced modes store the choice as the default for their mode. getListings
        // writes the filter into the criteria on the next search.
        mSelectedSortFilter = sorfilter;

        // Save default sort filter for map and advanced search.
        if (SearchMode.MAP.equals(mSearchMode) || SearchMode.ADVANCED.equals(mSearchMode)) {
            UpdateDefaultListingSortFilterInteractor updateDefaultListingSortFilterInteractor =
                    inject(UpdateDefaultListingSortFilterInteractor.class).getValue();
            DefaultListingSortFilter defaultListingSortFilter = new DefaultListingSortFilter(mSearchMode, mSelectedSortFilter);
            updateDefaultListingSortFilterInteractor.execute(defaultListingSortFilter);
        }

        if (reloadMap) {
            getListings(false);
        }
    }

    @Override
    public void setInitialViewportInSearchCriteria(String initializationViewport) {
        // Only applies to map search.
        if (SearchMode.MAP.equals(mSearchMode)) {
            mInitialSearchCriteria.put(RequestKey.VIEWPORT.getKey(), initializationViewport);
            mCurrentSearchCriteria.put(RequestKey.VIEWPORT.getKey(), initializationViewport);
        }
    }

    @Override
    public String getListingId() {
        return mListingId;
    }

    @Override
    public com.google.android.gms.maps.model.LatLng getCurrentUserLocation() {
        // Falls back to the last known device location without storing it; returns null when
        // neither exists.
        if (mUserLocation == null) {
            Location location = LocationUtils.getLastKnownLocation(getContext(), false);
            if (location != null) {
                return new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return mUserLocation;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public int getCurrentFiltersCount() {
        // The old-saved-search check runs only on non-null criteria, and its negation is passed to
        // the count.
        boolean isOldSavedSearch = mCurrentSearchCriteria != null ? SavedSearchUtil.isOldSavedSearch(mCurrentSearchCriteria) : false;
        return SearchCriteriaUtil.getCriteriaFilterCount(mSearchMode, mInitialSearchCriteria, mCurrentSearchCriteria, !isOldSavedSearch, false);
    }

    @Override
    public Map<String, Object> getCurrentSearchCriteria() {
        return mCurrentSearchCriteria;
    }

    @Override
    public boolean mustRecenterToSeeAllMarkersOnMap() {
        // don't to move the map if we are in map mode and have done a refine.  We want the map to stay as close as possible to where the user was.
        return !SearchMode.MAP.equals(mSearchMode) || !mIsRefinedSearchResult && getCurrentEmplacementSuggestionsCriteria().size() > 0;
    }

    @Override
    public String getInitialCriteriaViewport() {
        return DataUtil.getValueOrEmpty(mCurrentSearchCriteria.get(RequestKey.VIEWPORT.getKey()));
    }

    @Override
    public String getPolygonCriteria() {
        return DataUtil.getValueOrEmpty(mCurrentSearchCriteria.get(RequestKey.POLYGON.getKey()));
    }

    @Override
    public Place getPlaceSelection() {
        return mCurrentPlaceSelection;
    }

    @Override
    public void setCurrentView(SearchResultsBaseFragment fragment) {
    }

    @Override
    public void saveSearch() {
        String initialId = (mSavedSearch == null || mSavedSearch.getId() == null) ? "" : mSavedSearch.getId();
        String initialName = (mSavedSearch == null || mSavedSearch.getDescription() == null) ? "" : mSavedSearch.getDescription();
        ManageSavedSearchDialog.newInstance(initialId, initialName, newDescription -> {
            saveSearch(newDescription);
            requireActivity().setResult(Activity.RESULT_OK);
        }).show(getChildFragmentManager(), "savesearch_dialog");
    }

    @Override
    public String getContactId() {
        return null;
    }

    @Override
    public boolean canSaveSearch() {
        return mCanSaveSearch;
    }

    @Override
    public void setCanSaveSearch(boolean canSaveSearch) {
        mCanSaveSearch = canSaveSearch;
    }

    private void saveSearch(String searchDescription) {
        // An existing SavedSearch is updated in place, so the object passed in the arguments
        // changes too. The timestamp, criteria and description are set before the view model saves
        // it.
        SavedSearch savedSearch = mSavedSearch == null ? new SavedSearch() : mSavedSearch;
        savedSearch.setLastModified(new Date());
        savedSearch.setCriteria(getSavedSearchCriteria());
        savedSearch.setDescription(searchDescription);

        mSearchResultViewModel.getValue().saveSearch(savedSearch);
        // update the title
        setSearchTitle(searchDescription);
    }

    /**
     * Prepares a deep copy of the current criteria for saving, so the stored search does not share
     * maps with the live criteria.
     */
    private Map<String, Object> getSavedSearchCriteria() {
        // clone query criteria
        Map<String, Object> queryCriteria = CloneUtil.deepClone(mCurrentSearchCriteria);

        // viewport is dropped when criteria has a location or an emplacement.
        boolean useClientSideCriteria = SearchCriteriaUtil.containsLocationCriteria(queryCriteria) || SearchCriteriaUtil.containsEmplacemntCriteria(queryCriteria);
        // A location or emplacement criterion sets the area, so no viewport is saved.
        if (useClientSideCriteria) {
            // clear viewport for saved search
            queryCriteria.remove(RequestKey.VIEWPORT.getKey());
        }

        // add polygon search
        if (SearchMode.MAP == mSearchMode && !SearchCriteriaUtil.containSearchPolygon(queryCriteria)) {
            MapFragment mapFragment = getMapFragment();
            String angledViewport = mapFragment.getPolygonCriteriaFromAngledViewport();
            if (angledViewport != null) {
                queryCriteria.put(RequestKey.POLYGON.getKey(), angledViewport);
            }
        }

        return queryCriteria;
    }

    @Override
    public boolean onBackPressed() {
        ListingBottomSheetActivity listingBottomSheetActivity = (ListingBottomSheetActivity) requireActivity();
        if (listingBottomSheetActivity.processBottomSheetOnBackPressed()) {
            return true;
        }
        SearchResultsFragmentPagerAdapter pagerAdapter = (SearchResultsFragmentPagerAdapter) mBinding.viewPager.getAdapter();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getRegisteredFragment(mBinding.viewPager.getCurrentItem());
            if (fragment instanceof OnBackPressListener) {
                return ((OnBackPressListener) fragment).onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void onBackButtonClicked() {
        // Save search pressed back button
        if (SearchMode.SAVED_SEARCH.equals(mSearchMode)) {
            requireActivity().onBackPressed();
        }
    }
}
