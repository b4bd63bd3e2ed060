/*
 * Pager screen that also acts as the event listener for the search results fragments on its pages.
 * onCreate reads the bundle built by the getBundle helpers, picks the tabs, then either uses the
 * ids it was given or loads them. getListings turns the ids of the selected status into search
 * criteria for SearchResultsViewModel, and the observed results feed mListingSearchResults.
 * mIsSearching is raised before each request and lowered by the result or error observers. Any
 * successful favorite change sets a refresh result for the caller and reloads every status's ids.
 */
package com.alsavia.ui.agent.listing;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.data.sortfilter.ListingSortFilter;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.sortfilter.GetListingSortFilterInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetFavorites;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.R;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.databinding.LinkedListingMainBinding;
import com.alsavia.ui.ListingBottomSheetActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.search.results.ListingOpenStartState;
import com.alsavia.ui.search.results.SearchResultsBaseFragment;
import com.alsavia.ui.search.results.SearchResultsFragment;
import com.alsavia.ui.search.results.viewmodel.SearchResultsViewModel;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.SearchCriteriaUtil;
import com.alsavia.ui.utils.location.LocationUtils;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * The listings linked to a contact (or, in the client app, to the user), one tab per favorite
 * status. The ids come from the caller's bundle or from GetFavorites; the listings of the selected
 * tab are loaded by id into the view model that every page shares.
 */
public class LinkedListingActivity extends ListingBottomSheetActivity implements SearchResultsBaseFragment.OnFragmentEventListener {

    /**
     * Cast from the base class's rootBinding in onCreate; null before that.
     */
    private LinkedListingMainBinding mBinding;
    /**
     * Null when the bundle gives none; loadFavorites may then fall back to the public client
     * contact, while FavoritesUtil and showListing receive null.
     */
    private String mContactId;
    private final List<FavoriteStatusType> mStatusTabList = new ArrayList<>();
    /**
     * Starts as FAVORITE, may be replaced from the bundle, is moved onto an existing tab in
     * onCreate, and then follows the selected page.
     */
    private FavoriteStatusType mCurrentStatus = FavoriteStatusType.FAVORITE;
    /**
     * Status to ids; null until the bundle or loadFavorites provides it, and getListings does
     * nothing while it is null.
     */
    private Map<FavoriteStatusType, ArrayList<String>> mAllFavorites;
    /**
     * Starts empty so openListingView has a map even before any load or when the bundle carries no
     * unread ids.
     */
    private Map<FavoriteStatusType, ArrayList<String>> mUnreadFavorites = new HashMap<>();
    /**
     * Latest results from the view model; starts empty so opening a listing before the first
     * result still has lists to pass on.
     */
    private ListingSearchResults mListingSearchResults = new ListingSearchResults();
    private ListingSortFilter mSelectedSortFilter;
    private boolean mIsSearching = false;
    /**
     * Kept so a newer load and onDestroy can cancel the request in flight.
     */
    private GetFavorites mGetFavoritesRequest;
    /**
     * Lazy: Koin resolves the interactor on the first getValue, not when the activity is
     * constructed.
     */
    private final Lazy<GetListingSortFilterInteractor> getListingSortFilterInteractor = KoinJavaComponent.inject(GetListingSortFilterInteractor.class);
    private final Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
    /**
     * Tied to this activity, so it survives configuration changes; resolved on the first getValue,
     * which happens in onCreate.
     */
    private final Lazy<SearchResultsViewModel> mSearchResultViewModel = ViewModelCompat.viewModel(this, SearchResultsViewModel.class);

    public static Bundle getBundle(String title) {
        return getBundle(null, FavoriteStatusType.FAVORITE, title);
    }

    /**
     * Without ALL_FAVORITES the activity loads the ids itself; a SUGGESTED status makes it show
     * only that tab.
     */
    public static Bundle getBundle(String contactId, FavoriteStatusType favoriteStatusType, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(IntentKey.CONTACT_ID.getKey(), contactId);
        bundle.putSerializable(IntentKey.FAVORITES_STATUS.getKey(), favoriteStatusType);
        bundle.putString(IntentKey.ACTIONBAR_TITLE.getKey(), title);
        return bundle;
    }

    /**
     * Both maps must be non-null, since they are copied through the HashMap constructor.
     */
    public static Bundle getBundle(String contactId, FavoriteStatusType favoriteStatusType,
                                   Map<FavoriteStatusType, ArrayList<String>> allFavorites,
                                   Map<FavoriteStatusType, ArrayList<String>> unreadFavorites, String title) {
        Bundle bundle = getBundle(contactId, favoriteStatusType, title);
        // Copied into HashMap so the value is Serializable whatever Map implementation the caller
        // passed.
        bundle.putSerializable(IntentKey.ALL_FAVORITES.getKey(), new HashMap<>(allFavorites));
        bundle.putSerializable(IntentKey.UNREAD_FAVORITES.getKey(), new HashMap<>(unreadFavorites));
        return bundle;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.linked_listing_main;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (LinkedListingMainBinding) rootBinding;

        Bundle extras = getIntent().getExtras();
        // Default title, kept when the bundle has no title or a null one.
        String title = getString(R.string.menu_favorites);
        if (extras != null) {
            mContactId = extras.getString(IntentKey.CONTACT_ID.getKey());
            // A missing or null status leaves the FAVORITE default in place.
            if (extras.getSerializable(IntentKey.FAVORITES_STATUS.getKey()) != null) {
                mCurrentStatus = (FavoriteStatusType) extras.getSerializable(IntentKey.FAVORITES_STATUS.getKey());
            }
            if (extras.getString(IntentKey.ACTIONBAR_TITLE.getKey()) != null) {
                title = extras.getString(IntentKey.ACTIONBAR_TITLE.getKey());
            }
            // Null when the bundle came from the shorter getBundle overloads, which later sends
            // onCreate to loadFavorites.
            mAllFavorites = (Map<FavoriteStatusType, ArrayList<String>>) extras.getSerializable(IntentKey.ALL_FAVORITES.getKey());
            Serializable unread = extras.getSerializable(IntentKey.UNREAD_FAVORITES.getKey());
            if (unread != null) {
                mUnreadFavorites = (Map<FavoriteStatusType, ArrayList<String>>) unread;
            }
        }
        setToolbarTitle(title);
        // Fetched once here; setSortFilter replaces it later.
        mSelectedSortFilter = getListingSortFilterInteractor.getValue().execute(SearchMode.FAVORITES, false);

        // Suggested listings stand alone; the other statuses are tabs when favorites have statuses.
        if (FavoriteStatusType.SUGGESTED.equals(mCurrentStatus)) {
            mStatusTabList.add(FavoriteStatusType.SUGGESTED);
        } else if (FavoritesUtil.hasFavoritesByStatus()) {
            // This order is the pager order; initTabs and the page listener both map positions
            // through this list.
            Collections.addAll(mStatusTabList, FavoriteStatusType.FAVORITE, FavoriteStatusType.POSSIBILITY, FavoriteStatusType.REJECTED);
        } else {
            mStatusTabList.add(FavoriteStatusType.FAVORITE);
        }
        // Example: bundle status POSSIBILITY while favorites have no statuses gives tabs
        // [FAVORITE], so the status falls back to FAVORITE at index 0.
        if (!mStatusTabList.contains(mCurrentStatus)) {
            mCurrentStatus = mStatusTabList.get(0);
        }
        initTabs();
        observeListings();

        // Ids supplied by the caller skip the network request; otherwise getListings runs from the
        // GetFavorites response.
        if (mAllFavorites == null) {
            loadFavorites();
        } else {
            getListings();
        }
    }

    private void initTabs() {
        // Page positions are read as indexes into mStatusTabList by onPageSelected below.
        LinkedListingFragmentPagerAdapter adapter = new LinkedListingFragmentPagerAdapter(mStatusTabList, getSupportFragmentManager(), this);
        mBinding.viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            // getTabAt gives null for an index with no tab; such an index is skipped.
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // With a single status there is no tab strip, only the one page.
        mBinding.tabLayout.setVisibility(mStatusTabList.size() > 1 ? View.VISIBLE : View.GONE);
        // The page is set without animation and before the listener is added, so this jump does
        // not call getListings; onCreate starts the first load itself.
        mBinding.viewPager.setCurrentItem(mStatusTabList.indexOf(mCurrentStatus), false);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tab replaces the results with the new status's listings; the previous
                // status's results are not kept.
                mCurrentStatus = mStatusTabList.get(position);
                getListings();
            }
        });
    }

    private void observeListings() {
        // Both observers are bound to this activity's lifecycle, so they are removed when it is
        // destroyed.
        mSearchResultViewModel.getValue().getListingSearchResults().observe(this, results -> {
            // Kept for openListingView, which passes these ids and listings to showListing.
            mListingSearchResults = results;
            mIsSearching = false;
        });
        // An error only clears the flag; the previous results stay in place.
        mSearchResultViewModel.getValue().getException().observe(this, throwable -> mIsSearching = false);
    }

    /**
     * The ids of every status: the local list when favorites are kept on the device, else
     * GetFavorites for the contact (the client app's own contact when no contact is given).
     */
    private void loadFavorites() {
        // Only the FAVORITE entry is filled from the database; other statuses get no entry in the
        // map.
        if (FavoritesUtil.isLocalFavorites()) {
            mAllFavorites = new HashMap<>();
            // Copied into a new list, so the map holds its own ids apart from the database
            // helper's collection.
            mAllFavorites.put(FavoriteStatusType.FAVORITE, new ArrayList<>(DatabaseHelper.getInstance().getFavorites(FavoriteStatusType.FAVORITE)));
            getListings();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Priority: an explicit contact first, then, in the free app with complete public login
        // info, the public client contact; otherwise no contact id is sent.
        if (mContactId != null) {
            params.put(GetFavorites.RequestKey.CONTACT_ID.getKey(), mContactId);
        } else if (getCurrentApplicationConfigInteractor.getValue().execute().isFree() && SettingsHelper.hasCompletePublicLoginInfos()) {
            params.put(GetFavorites.RequestKey.CONTACT_ID.getKey(), SettingsHelper.getPublicClientContactId());
        }
        // Any earlier request is handed to cancelWebRequest before the field is overwritten, which
        // would otherwise lose the handle to it.
        cancelWebRequest(mGetFavoritesRequest);
        // Raised now and cleared only by the view model observers once getListings has run.
        mIsSearching = true;
        mGetFavoritesRequest = new GetFavorites(params, new GetFavorites.Response() {
            @Override
            public void onResponse(GetRequest getRequest, Map<FavoriteStatusType, ArrayList<String>> favorites,
                                   Map<FavoriteStatusType, ArrayList<String>> unReadFavorites,
                                   Map<FavoriteStatusType, Integer> counts, int responseCode) {
                // Both maps are replaced by the response's maps, not merged with them.
                mAllFavorites = favorites;
                mUnreadFavorites = unReadFavorites;
                getListings();
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetFavoritesRequest);
    }

    /**
     * Loads the listings of the selected status by id; no id is sent as the id "0", which matches
     * no listing, so an empty status shows an empty list.
     */
    private void getListings() {
        // Guards calls that arrive before any ids exist, such as a tab change or a sort change
        // during the first load.
        if (mAllFavorites == null) {
            return;
        }
        // Copied so that adding the placeholder below cannot change the list stored in
        // mAllFavorites.
        List<String> ids = new ArrayList<>(GetFavorites.getFavorites(mAllFavorites, mCurrentStatus));
        if (ids.isEmpty()) {
            ids.add("0");
        }
        Map<String, Object> criteria = new HashMap<>();
        criteria.put(GetListingsCommon.RequestKey.IDS.getKey(), ids);
        // The sort and filter of mSelectedSortFilter go into the same criteria map as the ids.
        SearchCriteriaUtil.setSortFilterInCriteria(criteria, mSelectedSortFilter);
        mIsSearching = true;
        // Results come back through the observers set in observeListings, not as a return value.
        mSearchResultViewModel.getValue().getListings(criteria);
    }

    /**
     * RESULT_OK with the refresh intent tells the caller to reload once this activity finishes;
     * the ids are then fetched again, even when the caller supplied them in the bundle.
     */
    private void onFavoritesChanged() {
        setResult(RESULT_OK, FavoritesUtil.getNotifyParentRefreshDataIntent());
        loadFavorites();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started from here that returns RESULT_OK, whatever the request code, counts
        // as a favorite change.
        if (resultCode == RESULT_OK) {
            onFavoritesChanged();
        }
    }

    @Override
    protected void onDestroy() {
        cancelWebRequest(mGetFavoritesRequest);
        super.onDestroy();
    }

    @Override
    public void openListingView(ListingSummary listing, ListingOpenStartState openState) {
        // A null listing from a fragment is ignored.
        if (listing == null) {
            return;
        }
        // As every list host: the sheet on phones, ListingInfoActivity on tablets.
        showListing(SearchMode.FAVORITES, listing, mListingSearchResults.getListingIds(), mListingSearchResults.getListings(),
                GetFavorites.getFavorites(mUnreadFavorites, mCurrentStatus), mCurrentStatus, mContactId, openState);
    }

    @Override
    public void onBackPressed() {
        // An open bottom sheet takes the back press first; the activity closes only when the sheet
        // did not handle it.
        if (processBottomSheetOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void addListingsToFavorites(List<ListingSummary> listings, FavoriteStatusType status) {
        updateFavorites(listings, status);
    }

    @Override
    public void deleteSelectedListings(@NonNull List<ListingSummary> listings) {
        // Deletion is expressed to FavoritesUtil.updateFavorite as a null new status.
        updateFavorites(listings, null);
    }

    private void updateFavorites(List<ListingSummary> listings, FavoriteStatusType newStatus) {
        // Empty or null selections do nothing, so no result is set and nothing reloads.
        if (listings == null || listings.isEmpty()) {
            return;
        }
        // The current tab is passed as the old status, together with the contact, so the change
        // applies to that contact's favorites.
        FavoritesUtil.updateFavorite(this, listings, mContactId, mCurrentStatus, newStatus, new FavoritesUtil.OnFavoriteActionCallback() {
            @Override
            public void onSuccess(List<String> changedListingIds) {
                // Any success reloads all statuses, since a listing can leave one tab and enter
                // another.
                onFavoritesChanged();
            }

            @Override
            public void onError() {
                // the list stays as it was
            }
        });
    }

    @Override
    public FavoriteStatusType getFavoriteStatusType() {
        return mCurrentStatus;
    }

    @Nullable
    @Override
    public String getContactId() {
        return mContactId;
    }

    @Nullable
    @Override
    public String getListingId() {
        return null;
    }

    @Override
    public SearchMode getViewMode() {
        // Always FAVORITES, the same mode used for the sort filter and for showListing.
        return SearchMode.FAVORITES;
    }

    @Override
    public ListingSortFilter getSortFilter() {
        return mSelectedSortFilter;
    }

    @Override
    public void setSortFilter(@NonNull ListingSortFilter sortFilter, boolean withRefresh) {
        // Without withRefresh the new filter is only stored and applies to the next load, for
        // example on a tab change.
        mSelectedSortFilter = sortFilter;
        if (withRefresh) {
            getListings();
        }
    }

    @Override
    public boolean isSearching() {
        // True from the start of a request until its results or an error arrive.
        return mIsSearching;
    }

    @Override
    public LatLng getCurrentUserLocation() {
        // Uses the Context bound in Koin rather than this activity; with no last known location
        // the result is null.
        Location location = LocationUtils.getLastKnownLocation(KoinJavaComponent.inject(Context.class).getValue(), false);
        return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
    }

    @Override
    public void saveSearch() {
        // nothing to save
    }

    @Override
    public boolean canSaveSearch() {
        // Saving is not offered for linked listings, so saveSearch and setCanSaveSearch do
        // nothing.
        return false;
    }

    @Override
    public void setCanSaveSearch(boolean canSaveSearch) {
        // nothing to save
    }

    @Override
    public void onScrollSearchResults() {
        // no action
    }

    @Override
    public void setCurrentView(SearchResultsBaseFragment fragment) {
        // the pages share one result set
    }

    @Override
    public void requestLocationPermissionOrActivateLocationUpdate(boolean triggerByUser, SearchResultsFragment.OnActivateLocationUpdateListener listener) {
        // no location search here
    }

    @Override
    public void onRefineClicked() {
        // no refine
    }

    @Override
    public boolean isRefinedSearchResultMenuEnable() {
        return false;
    }

    @Override
    public int getCurrentFiltersCount() {
        // There is no refine menu, so no active filters are reported.
        return 0;
    }

    /**
     * Bundle keys whose string is the constant's name, so renaming a constant changes its key and
     * bundles built with the old name no longer match.
     */
    public enum IntentKey {
        CONTACT_ID,
        FAVORITES_STATUS,
        ACTIONBAR_TITLE,
        ALL_FAVORITES,
        UNREAD_FAVORITES;

        public String getKey() {
            return name();
        }
    }
}
