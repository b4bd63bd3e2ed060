/*
 * Drives the home menu's insta view from the user's location. It remembers the location, asks the
 * repository for listing IDs inside a box around it, and chooses the outcome by how many IDs come
 * back. Exactly one ID triggers a summary load that is posted to instaviewListing. Any other
 * count, including zero, is sent as the ID list. Repository errors go to the base class's error
 * stream.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.LatLng
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.common.BaseViewModel
import com.alsavia.ui.common.SingleLiveEvent
import com.alsavia.ui.utils.location.LocationUtils

class HomeMenuViewModel(
    private val listingRepository: ListingRepository,
) : BaseViewModel() {

    private val _listingIdsInBounds = SingleLiveEvent<List<String>>()
    val listingIdsInBounds: LiveData<List<String>>
        get() = _listingIdsInBounds

    private val _logoVisible = MutableLiveData<Boolean>(true)
    val logoVisible: LiveData<Boolean>
        get() = _logoVisible

    private val _instaviewListing = MutableLiveData<ListingSummary>()
    val instaviewListing: LiveData<ListingSummary>
        get() = _instaviewListing

    var userLocation: LatLng? = null

    /**
     * For example, a result of ["a"] loads the summary for "a", while [] or ["a","b"] goes to
     * listingIdsInBounds.
     */
    fun getListingIdsForUserLocation(location: LatLng) {
        userLocation = location
        listingRepository.getListingIdsInBounds(getInstaViewBoundsForLocation(location),
            { listingIds ->
                if (listingIds.size == 1) {
                    loadListing(listingIds[0])
                } else {
                    _listingIdsInBounds.setValue(listingIds)
                }
            }, { fetchDataError -> _error.postValue(fetchDataError) })
    }

    /**
     * Takes the first summary returned for the single requested ID.
     */
    private fun loadListing(id: String) {
        listingRepository.loadListingSummaries(listOf(id),
            { listings -> _instaviewListing.postValue(listings[0]) },
            { fetchDataError -> _error.postValue(fetchDataError) })
    }

    /**
     * The box is built by LocationUtils from the location using the 250-meter constants for both
     * latitude and longitude.
     */
    fun getInstaViewBoundsForLocation(userLocation: LatLng): LatLngBounds {
        return LocationUtils.getBoundsByDistanceFromLocation(userLocation.latitude, userLocation.longitude, INSTAVIEW_LATITUDE_METERS, INSTAVIEW_LONGITUDE_METERS)
    }

    companion object {
        private const val INSTAVIEW_LATITUDE_METERS = 250.0
        private const val INSTAVIEW_LONGITUDE_METERS = 250.0
    }

}
