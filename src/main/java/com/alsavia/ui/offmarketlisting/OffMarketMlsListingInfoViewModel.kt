/*
 * Turns a comma-separated string of MLS numbers into listing summaries loaded through
 * ListingRepository, and exposes both the list and the first listing's first photo URL as
 * LiveData.
 */
package com.alsavia.ui.offmarketlisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quanelor.data.listing.ListingSummary
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.common.extensionfunctions.toListingSummaries

class OffMarketMlsListingInfoViewModel(private val repository: ListingRepository) : BaseViewModelZ() {

    private val _listings: MutableLiveData<List<ListingSummary>> = MutableLiveData(emptyList())
    val listings: LiveData<List<ListingSummary>>
        get() = _listings

    private val _photo: MutableLiveData<String> = MutableLiveData("")
    val photo: LiveData<String>
        get() = _photo

    fun setMlsListingNumbers(mlsListingNumbers: String) {
        if (mlsListingNumbers.isEmpty()) return
        // Parts are not trimmed, so "12, 34" yields "12" and " 34". An empty string loads nothing
        // and leaves the current list in place.
        loadListings(mlsListingNumbers.split(","))
    }

    // Load the listings matching the given MLS numbers
    private fun loadListings(mlsNumbers: List<String>) {
        repository.loadListingsFromMlsNumber(mlsNumbers, { listings ->
            val listingSummaries = listings.toListingSummaries()
            _listings.postValue(listingSummaries)
            updatePhoto(listingSummaries)
        }, {
            // Errors are ignored; the current data is kept
        })
    }

    private fun updatePhoto(listings: List<ListingSummary>) {
        // When the list is empty or the first listing has no photos, the previous photo URL stays,
        // which is an empty string at first.
        if (listings.isNotEmpty() && listings.first().photos.isNotEmpty()) {
            _photo.postValue(listings.first().photos.first().url)
        }
    }
}
