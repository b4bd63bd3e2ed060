/*
 * Loads a single off-market listing for a URL on viewModelScope through
 * GetOffMarketListingsInteractor and publishes it through LiveData. Progress and errors go through
 * the _loading and _exception fields inherited from BaseViewModelZ. initOffMarketData starts the
 * load. The loading flag is raised first and lowered on every path once the response has been
 * handled.
 */
package com.alsavia.ui.offmarketlisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quanelor.data.Response
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import com.quanelor.interactor.listing.offmarket.offmarketlisting.GetOffMarketListingsInteractor
import com.alsavia.ui.common.BaseViewModelZ

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.launch

class OffMarketListingInfoViewModel(
    private val getOffMarketListingsInteractor: GetOffMarketListingsInteractor,
) : BaseViewModelZ() {

    private val _offMarketListing: MutableLiveData<OffMarketListing> = MutableLiveData()
    val offMarketListing: LiveData<OffMarketListing>
        get() = _offMarketListing

    private val _sellScore: MutableLiveData<Int> = MutableLiveData(0)
    val sellScore: LiveData<Int>
        get() = _sellScore

    fun initOffMarketData(url: URL) {
        loadOffMarketListingInfo(url)
    }

    // Load the off market listing information for the given url
    private fun loadOffMarketListingInfo(url: URL) {
        _loading.postValue(true)
        viewModelScope.launch {
            val response = getOffMarketListingsInteractor.execute(url)
            // A response that is neither Success nor Failure posts no listing and no error, only
            // the cleared loading flag.
            if (response is Response.Success) {
                // Only the last element of the result is used, and it is cast; an empty result
                // list is reported as having no result to show.
                val offMarketListing = response.value.lastOrNull() as OffMarketListing?
                if (offMarketListing != null) {
                    handleOffMarketData(offMarketListing)
                } else {
                    _exception.postValue(IOException("No result to show"))
                }
            } else if (response is Response.Failure) {
                _exception.postValue(response.throwable)
            }
            _loading.postValue(false)
        }
    }

    private fun handleOffMarketData(offMarketListing: OffMarketListing) {
        _offMarketListing.postValue(offMarketListing)
        // A listing that exists but is empty is still published and also reported as an error, so
        // observers receive both.
        if (offMarketListing.isEmpty()) {
            _exception.postValue(IOException("No result to show"))
        }
    }
}
