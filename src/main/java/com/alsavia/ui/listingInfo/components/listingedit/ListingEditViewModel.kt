/*
 * Runs the repository calls for editing the listing whose id comes from listingEditConfig. Each
 * method sets the inherited loading flag to true, starts a repository call, and then, in the
 * success or failure lambda, sets the flag back to false. On success it hands the result to the
 * caller's callback; on failure it posts the FetchDataError to the inherited error value.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import com.quanelor.data.FetchDataError
import com.quanelor.data.listing.ListingDetail
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.common.BaseViewModel

class ListingEditViewModel(
    private val listingEditConfig: ListingEditConfig,
    private val listingRepository: ListingRepository
) :
    BaseViewModel() {

    /**
     * Refresh the listing version
     */
    fun refreshListingVersion(listingUpdatedCallback: (ListingDetail) -> Unit) {
        _loading.postValue(true)
        listingRepository.loadListingDetail(
            listingEditConfig.listingId,
            { listingDetail: ListingDetail ->
                _loading.postValue(false)
                // Loading is cleared before the callback runs, so the flag is already false when
                // the caller receives the refreshed detail.
                listingUpdatedCallback(listingDetail)
            },
            { fetchDataError: FetchDataError ->
                _error.postValue(fetchDataError)
                _loading.postValue(false)
            }
        )
    }

    /**
     * Updates the listing
     */
    fun saveEditedValue(fieldValue: Any, listingVersion: String, fieldKey: String, success: () -> Unit) {
        _loading.postValue(true)
        // The caller supplies listingVersion alongside the field key and value; it is passed
        // through to the repository unchanged.
        listingRepository.updateListing(
            listingEditConfig.listingId,
            listingVersion,
            fieldKey,
            fieldValue,
            {
                _loading.postValue(false)
                success()
            },
            { fetchDataError: FetchDataError ->
                _loading.postValue(false)
                // On this path loading is cleared before the error is posted, which is the reverse
                // of the order in refreshListingVersion.
                _error.postValue(fetchDataError)
            }
        )
    }
}
