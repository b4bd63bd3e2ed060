/*
 * Shows a fixed set of listings, given by id in the launching intent, in one list fragment under a
 * toolbar title. onCreate builds a criteria map from the ids, adds the list fragment unless the
 * fragment manager already holds it under its tag, starts a search through the view model when no
 * listings are held, then observes the view model's results and errors. getListings shows the
 * progress bar and sets the searching flag; the results observer stores the results, clears the
 * flag and hides the bar. Most OnFragmentEventListener methods here are empty or return fixed
 * values, so this screen has no saving, refining, filter count or location updates. A sort filter
 * change with refresh re-runs the search on the same criteria map.
 */
package com.alsavia.ui.search.results;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.quanelor.core.DataUtil;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.data.sortfilter.ListingSortFilter;
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.R;
import com.alsavia.ui.ListingBottomSheetActivity;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.search.results.viewmodel.SearchResultsViewModel;
import com.alsavia.ui.utils.SearchCriteriaUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.location.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

public class MultiListingsActivity extends ListingBottomSheetActivity implements SearchResultsBaseFragment.OnFragmentEventListener {

    /**
     * Tag under which the list fragment is added, so that after recreation it is found again
     * rather than added a second time.
     */
    private static final String                MULTI_LISTING_FRAG_CONTAINER_KEY = "multi_listing_container";

    private       ListingListFragment          mListingListFragment;
    private       AppProgressBar               mLoadingProgressBar;
    /**
     * Request criteria shared by every search: the ids under the IDS key, plus the user location
     * and sort filter written in by each getListings call.
     */
    private       Map<String, Object>          mMergedCriteria;
    private       SearchMode                   mSearchMode;
    private       ListingSortFilter            mSelectedSortFilter;
    /**
     * Starts as the empty result from UIUtil, so the listings check in onCreate starts the first
     * search; each result from the view model replaces it.
     */
    private       ListingSearchResults         mListingSearchResults            = UIUtil.getEmptyListingSearchResults();
    /**
     * True from the start of getListings until results are observed; isSearching reports it to the
     * fragment.
     */
    private       boolean mIsSearching = false;
    /**
     * Resolved from Koin on first getValue, which happens in onCreate.
     */
    private       Lazy<GetListingSortFilterInteractor> getListingSortFilterInteractor = KoinJavaComponent.inject(GetListingSortFilterInteractor.class);
    private final Lazy<SearchResultsViewModel> mSearchResultViewModel           = ViewModelCompat.viewModel(this, SearchResultsViewModel.class);

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode is fixed for this screen; the same value is used for the default sort filter,
        // the list fragment and showListing.
        mSearchMode = SearchMode.MULTI_PIN;
        mSelectedSortFilter = getListingSortFilterInteractor.getValue().execute(mSearchMode, false);

        // Defaults: an empty title, and an empty id list if there are no extras, which
        // initSearchCriteria then turns into a single "0" id.
        String              actionBarTitle = "";
        ArrayList<String>   listingIds     = new ArrayList<>();
        Bundle              extras         = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey(IntentKey.ACTIONBAR_TITLE.getKey())) {
                actionBarTitle = extras.getString(IntentKey.ACTIONBAR_TITLE.getKey());
            }
            if (extras.containsKey(IntentKey.LISTING_IDS.getKey())) {
                listingIds = extras.getStringArrayList(IntentKey.LISTING_IDS.getKey());
            }
        }

        setToolbarTitle(actionBarTitle);

        // getStringArrayList returns null when the key is present but holds no list; the criteria
        // map is then not built.
        if (listingIds != null) {
            initSearchCriteria(listingIds);
        }

        mLoadingProgressBar = findViewById(R.id.loadingProgressBar);

        // After recreation the fragment manager has already restored the fragment under the tag,
        // so a new one is made and committed only when none is found.
        mListingListFragment = (ListingListFragment) getSupportFragmentManager()
                .findFragmentByTag(MULTI_LISTING_FRAG_CONTAINER_KEY);

        if (mListingListFragment == null) {
            mListingListFragment = ListingListFragment.newInstance(mSearchMode);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.contentFrameLayout, mListingListFragment,
                             MULTI_LISTING_FRAG_CONTAINER_KEY)
                    .commit();
        }

        // get the search results
        if (DataUtil.isEmpty(mListingSearchResults.getListings())) {
            // A search starts only when the held results have no listings.
            getListings();
        }
        // Observers are registered after the request; LiveData still delivers its latest value
        // once this activity is active, so an early result is not lost.
        observeListings();
    }

    private void observeListings() {
        mSearchResultViewModel.getValue().getListingSearchResults().observe(this, results -> {
            this.mListingSearchResults = results;
            mIsSearching = false;
            mLoadingProgressBar.setVisibility(View.GONE);
        });

        // On an error only the progress bar is hidden; the held results and the searching flag
        // stay as they were.
        mSearchResultViewModel.getValue().getException().observe(this, aVoid -> mLoadingProgressBar.setVisibility(View.GONE));
    }

    /**
     * Adds the given list to the map directly, so an empty list is changed in place: [] becomes
     * ["0"] and is stored under the IDS key.
     */
    private void initSearchCriteria(List<String> listingsIds) {

        mMergedCriteria = new HashMap<>();

        // an empty id list is replaced by a single "0" id
        if (listingsIds.size() == 0) {
            listingsIds.add("0");
        }

        mMergedCriteria.put(GetListingsCommon.RequestKey.IDS.getKey(), listingsIds);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Do not add any menu
        menu.clear();
        // Returning false after clearing the menu keeps the options menu from being shown.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each call writes the known location (skipped when it is null) and the current sort filter
     * into the same criteria map before requesting listings.
     */
    private void getListings() {
        mLoadingProgressBar.setVisibility(View.VISIBLE);
        mIsSearching = true;
        final LatLng userLocation = getCurrentUserLocation();
        if (userLocation != null) {
            SearchCriteriaUtil.setUserLocationInCriteria(mMergedCriteria, userLocation);
        }

        SearchCriteriaUtil.setSortFilterInCriteria(mMergedCriteria, mSelectedSortFilter);
        mSearchResultViewModel.getValue().getListings(mMergedCriteria);
    }

    @Override
    public void saveSearch() {
        //nothing
    }

    @Override
    public SearchMode getViewMode() {
        return mSearchMode;
    }

    @Override
    public void addListingsToFavorites(final List<ListingSummary> listings, final FavoriteStatusType favoriteStatusType) {
        //nothing
    }

    @Override
    public int getCurrentFiltersCount() {
        return 0;
    }

    @Override
    public boolean isRefinedSearchResultMenuEnable() {
        return false;
    }

    @Override
    public void openListingView(final ListingSummary listingSummary, final ListingOpenStartState openState) {
        // Opens the chosen listing with all the held results' ids, listings and unread ids, always
        // with FAVORITE as the status.
        showListing(mSearchMode, listingSummary, mListingSearchResults.getListingIds(),
                    mListingSearchResults.getListings(), mListingSearchResults.getUnreadListingIds(),
                    FavoriteStatusType.FAVORITE, null, openState);
    }

    @Override
    public boolean canSaveSearch() {
        return false;
    }

    @Override
    public void setCanSaveSearch(final boolean newCanSaveSearch) {
        //nothing
    }

    @Override
    public void setCurrentView(final SearchResultsBaseFragment fragment) {
        //nothing
    }

    @Override
    public boolean isSearching() {
        return mIsSearching;
    }

    /**
     * Extra keys equal the constant names; for example LISTING_IDS.getKey() returns "LISTING_IDS".
     */
    public enum IntentKey {
        ACTIONBAR_TITLE,
        LISTING_IDS;
        private final String key;

        IntentKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    @Override
    public void requestLocationPermissionOrActivateLocationUpdate(boolean triggerByUser, SearchResultsFragment.OnActivateLocationUpdateListener onActivateLocationUpdateListener) {
        // Nothing
    }

    @Override
    public ListingSortFilter getSortFilter() {
        return mSelectedSortFilter;
    }

    @Override
    public void setSortFilter(@NonNull ListingSortFilter sortFilter, boolean withRefresh) {
        // The stored filter is read by the next getListings and by getSortFilter; without refresh
        // the shown results keep the old order.
        mSelectedSortFilter = sortFilter;
        if (withRefresh) {
            getListings();
        }
    }

    @Override
    public LatLng getCurrentUserLocation() {
        // Uses the last known location with the Koin-provided Context; if none is known this
        // returns null and getListings leaves the location out of the criteria.
        Location location = LocationUtils.getLastKnownLocation(KoinJavaComponent.inject(Context.class).getValue(), false);
        return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
    }

    @Override
    public void onRefineClicked() {
        // no action
    }

    @Override
    public void deleteSelectedListings(List<ListingSummary> selectedListingList) {
        // no action
    }

    @Override
    public void onScrollSearchResults() {
        // no action
    }

    @Override
    public FavoriteStatusType getFavoriteStatusType() {
        return null;
    }

    @Nullable
    @Override
    public String getContactId() {
        return null;
    }

    @Nullable
    @Override
    public String getListingId() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The bottom sheet handles back first; the activity only closes when the sheet did not
        // consume it.
        if (processBottomSheetOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
