package com.alsavia.ui.listingInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quanelor.data.listing.ListingSummary

/**
 * View Model to manage the currently selected listing.
 */
class CurrentSelectedListingViewModel : ViewModel() {

    private val _selectedListing = MutableLiveData<ListingSummary?>(null)
    val selectedListing: LiveData<ListingSummary?> get() = _selectedListing

    /**
     * In case the listing is not already selected remembers the currently viewed listing in [selectedListing].
     */
    fun selectListing(listing: ListingSummary) {
        // The id check keeps a repeat selection of the same listing from notifying observers
        // again. postValue is delivered later on the main thread, so value may still hold the
        // previous listing right after this call.
        if (_selectedListing.value == null || _selectedListing.value?.id != listing.id) {
            _selectedListing.postValue(listing)
        }
    }

    /**
     * Remove current selected listing in [selectedListing].
     */
    fun unselectListing() {
        // Posted rather than set, so observers see null only after any earlier posted selection.
        _selectedListing.postValue(null)
    }
}
