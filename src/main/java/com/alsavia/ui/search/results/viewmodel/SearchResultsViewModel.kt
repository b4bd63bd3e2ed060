/*
 * Holds listing search results and a filter count for an abstract search screen, and leaves
 * saveSearch to subclasses. getListings runs the interactor in viewModelScope after raising
 * loading. A success goes through setSearchResults, which posts the results and clears loading; a
 * failure posts the throwable and clears loading.
 */
package com.alsavia.ui.search.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quanelor.data.Response
import com.quanelor.data.search.results.ListingSearchResults
import com.quanelor.interactor.search.results.GetListingsInteractor
import com.alsavia.data.SavedSearch
import com.alsavia.ui.common.BaseViewModelZ

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class SearchResultsViewModel(
    private val getListingsInteractor: GetListingsInteractor
) : BaseViewModelZ() {
    var isNewSearch = false
    /**
     * Seeded with an empty ListingSearchResults so observers receive a non-null value before any
     * search has run.
     */
    private val _listingSearchResults = MutableLiveData(ListingSearchResults())
    private val _filterCount = MutableLiveData<Int>()


    val listingSearchResults: LiveData<ListingSearchResults> get() = _listingSearchResults
    val filterCount: LiveData<Int> get() = _filterCount


    /**
     * The returned Job lets callers cancel or await the fetch; the coroutine is also cancelled
     * when the ViewModel is cleared.
     */
    fun getListings(criteria: Map<String, Any>): Job = viewModelScope.launch {
        _loading.postValue(true)
        when (val response = getListingsInteractor.getListings(criteria)) {
            is Response.Success -> setSearchResults(response.value)
            is Response.Failure -> {
                _exception.postValue(response.throwable)
                _loading.postValue(false)
            }
        }
    }

    /**
     * Public so results can be set without a fetch; it also ends the loading state.
     */
    fun setSearchResults(listingSearchResults: ListingSearchResults?) {
        _listingSearchResults.postValue(listingSearchResults)
        _loading.postValue(false)
    }

    fun setFilterCount(filterCount: Int) {
        _filterCount.postValue(filterCount)
    }

    abstract fun saveSearch(savedSearch: SavedSearch)
}
