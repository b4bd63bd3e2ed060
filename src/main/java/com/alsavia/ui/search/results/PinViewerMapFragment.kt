/*
 * Shows one listing as a pin on the map. It turns the listing detail from its arguments into a
 * one-item search result and puts that result into the view model before the map view is built.
 * The fragment serves as its own event listener. Each callback either does nothing or returns
 * false, zero, null or the fixed LISTING_LOCATION mode, so the map offers no searching, saving,
 * favoriting, filtering or opening of listings.
 */
package com.alsavia.ui.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import com.alsavia.ui.search.results.map.MapFragment
import com.alsavia.ui.utils.UIUtil

class PinViewerMapFragment : MapFragment(), MapFragment.OnFragmentEventListener {

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View? {
        // Without arguments, nothing is put into the view model.
        arguments?.run {
            // The LISTING argument must hold a ListingDetail; if it is absent, the non-null cast
            // throws.
            val listing = getSerializable(MapFragment.ArgumentKey.LISTING.key) as ListingDetail
            val listings = listOf(listing.summary)
            // The request parameters store the one-element summary list under the IDS request key.
            val savedSearchParams = hashMapOf<String, Any>(GetListingsCommon.RequestKey.IDS.key to listings)

            // This runs before the superclass call, so the view model already holds the result
            // when the map view is created.
            searchResultViewModel.setSearchResults(UIUtil.getListingSearchResults(listings, 1, 1, 1, savedSearchParams))
        }

        return super.onCreateView(pInflater, pContainer, pSavedInstanceState)
    }

    override fun deleteSelectedListings(pListings: MutableList<ListingSummary>) {}

    /**
     * Requests to open a listing, one or several, are ignored here.
     */
    override fun openListingView(listing: ListingSummary?, openState: ListingOpenStartState) {}

    override fun addListingsToFavorites(pListingIds: MutableList<ListingSummary>?, statusType: FavoriteStatusType?) {}

    override fun setSortFilter(pSortFilter: ListingSortFilter, refreshSearchResults: Boolean) {}

    override fun onScrollSearchResults() {}

    /**
     * The query callbacks below answer with constants: no search is running, saving is off, no
     * last criteria exist, the refine menu is disabled and the filter count is zero.
     */
    override fun isSearching(): Boolean = false

    override fun getContactId() = null

    override fun openMultiListingView(listingIds: List<String>) {}

    override fun getFavoriteStatusType() = null

    override fun getViewMode(): SearchMode = SearchMode.LISTING_LOCATION

    override fun canSaveSearch(): Boolean = false

    override fun saveSearch() {}

    override fun setCanSaveSearch(pCanSaveSearch: Boolean) {}

    override fun getCurrentUserLocation() = null

    override fun setInitialViewportInSearchCriteria(viewPort: String?) {}

    override fun isLastSearchCriteriaExist(): Boolean = false

    override fun getLastSearchCriteriaViewport() = null

    override fun clearLastMapSearchCriteria() {}

    override fun saveLastSearchCriteria() {}

    override fun updatePolygon(viewPort: String?, polygone: String?) {}

    override fun getPolygonCriteria() = null

    override fun setCurrentView(searchResultsBaseFragment: SearchResultsBaseFragment?) {}

    override fun updateViewPort(pViewPort: String?, pFireSearch: Boolean) {}

    override fun clearPlaceSelection() {}

    override fun getInitialCriteriaViewport() = null

    override fun clearPolygon(viewPort: String?, mustFireSearch: Boolean) {}

    override fun requestLocationPermissionOrActivateLocationUpdate(
        mustShowRationaleForPermanentlyDenied: Boolean,
        onActivateLocationUpdateListener: SearchResultsFragment.OnActivateLocationUpdateListener?
    ) {}

    override fun getPlaceSelection() = null

    override fun getSortFilter() = null

    override fun onRefineClicked() {}

    override fun isRefinedSearchResultMenuEnable(): Boolean = false

    override fun getListingId() = null

    override fun mustRecenterToSeeAllMarkersOnMap(): Boolean = false

    override fun getCurrentFiltersCount(): Int = 0

    override fun notifyAreaTooLarge() {}

    override fun enableNavigationViewPager() {}

    override fun disableNavigationViewPager() {}
}
