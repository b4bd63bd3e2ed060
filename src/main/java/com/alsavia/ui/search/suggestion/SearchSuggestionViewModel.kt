/*
 * Drives a search-suggestion screen by turning typed queries into emplacement and place suggestion
 * lists, and tracking the emplacements the user has picked. A query passes through
 * searchSuggestion, which either clears every result or starts a single debounced job. That job
 * runs whichever of the two searches the remote-config flags allow, and waits for both to finish.
 * Emplacement results are kept in full in _allEmplacementSuggestions, while the LiveData exposes
 * either the first five or the whole list, with two flags telling the UI which toggle to show.
 * Selections are held by the factory, and each change republishes its list.
 */
package com.alsavia.ui.search.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.data.search.suggestion.Place
import com.quanelor.data.search.suggestion.PlaceSummary
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.search.suggestion.emplacement.GetEmplacementSuggestionsInteractor
import com.quanelor.interactor.search.suggestion.place.GetPlaceDetailsInteractor
import com.quanelor.interactor.search.suggestion.place.GetPlaceSuggestionsInteractor
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.search.suggestion.utils.SearchSuggestionSelectionsFactory

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class SearchSuggestionViewModel(
    private val getEmplacementSuggestionsInteractor: GetEmplacementSuggestionsInteractor,
    private val getPlaceSuggestionsInteractor: GetPlaceSuggestionsInteractor,
    private val getPlaceDetailsInteractor: GetPlaceDetailsInteractor,
    private val isSearchSuggestionEmplacementAllowedInteractor: IsSearchSuggestionEmplacementAllowedInteractor,
    private val isSearchSuggestionPlaceAllowedInteractor: IsSearchSuggestionPlaceAllowedInteractor,
    private val searchSuggestionSelectionsFactory: SearchSuggestionSelectionsFactory,
) : BaseViewModelZ() {

    /**
     * Holds the single pending or running search, so each new query cancels the one before it.
     */
    private var searchJob: Job? = null
    /**
     * A plain list rather than LiveData: setInitialSelection replaces its contents, and observers
     * are not notified.
     */
    private val _initialSelection = mutableListOf<Emplacement>()
    private val _emplacementSelections = MutableLiveData<List<Emplacement>>(emptyList())
    private val _selectedPlaceDetails = MutableLiveData<Place?>()
    private val _isShowMoreEmplacementSuggestionAvailable = MutableLiveData<Boolean>().apply { value = false }
    private val _isShowLessEmplacementSuggestionAvailable = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The complete emplacement result from the latest successful search; _emplacementSuggestions
     * shows either all of it or a slice of it.
     */
    private var _allEmplacementSuggestions = emptyList<Emplacement>()
    private val _emplacementSuggestions = MutableLiveData<List<Emplacement>>()
    private val _placeSuggestions = MutableLiveData<List<PlaceSummary>>()
    
    val initialSelection: List<Emplacement> get() = _initialSelection
    val emplacementSelections: LiveData<List<Emplacement>> get() = _emplacementSelections
    val selectedPlaceDetails: LiveData<Place?> get() = _selectedPlaceDetails
    val isShowMoreEmplacementSuggestionAvailable: LiveData<Boolean> get() = _isShowMoreEmplacementSuggestionAvailable
    val isShowLessEmplacementSuggestionAvailable: LiveData<Boolean> get() = _isShowLessEmplacementSuggestionAvailable
    val emplacementSuggestions: LiveData<List<Emplacement>> get() = _emplacementSuggestions
    val placeSuggestions: LiveData<List<PlaceSummary>> get() = _placeSuggestions

    fun searchSuggestion(
        query: String,
        bounds: LatLngBounds,
    ) {
        // The length test uses the trimmed query, so " ab " (2 characters) clears the results.
        // Cancelling here also stops a debounced search that would otherwise post stale results
        // after this clear.
        if(query.isBlank() || query.trim().length < SEARCH_MINIMUM_CHARACTERS_QTY) {
            searchJob?.cancel()
            _emplacementSuggestions.postValue(emptyList())
            _placeSuggestions.postValue(emptyList())
            _isShowMoreEmplacementSuggestionAvailable.postValue(false)
            _isShowLessEmplacementSuggestionAvailable.postValue(false)
        } else {
            startSearchSuggestionAfterDelay(
                query = query,
                bounds = bounds,
            )
        }
    }

    fun addSelection(emplacement: Emplacement) {
        searchSuggestionSelectionsFactory.addSelection(emplacement)
        _emplacementSelections.postValue(searchSuggestionSelectionsFactory.selections)
    }

    fun removeSelection(emplacement: Emplacement) {
        searchSuggestionSelectionsFactory.removeSelection(emplacement)
        _emplacementSelections.postValue(searchSuggestionSelectionsFactory.selections)
    }

    /**
     * Any emplacement selection is dropped before the place details are requested, so the UI
     * reflects an empty selection while the details load.
     */
    fun getPlaceDetails(
        placeSummary: PlaceSummary,
    ) {
        searchSuggestionSelectionsFactory.clearSelection()
        _emplacementSelections.postValue(emptyList())
        viewModelScope.launch { 
            when(val response = getPlaceDetailsInteractor.execute(placeSummary.placeId)) {
                is Response.Success -> _selectedPlaceDetails.postValue(response.value)
                is Response.Failure -> _exception.postValue(response.throwable)
            }
        }
    }

    fun showMoreEmplacementSuggestions() {
        _emplacementSuggestions.postValue(_allEmplacementSuggestions)
        _isShowMoreEmplacementSuggestionAvailable.postValue(false)
        _isShowLessEmplacementSuggestionAvailable.postValue(true)
    }

    /**
     * Shows at most SHOW_MAXIMUM_RESULTS_COUNT items. For example, 7 results show 5 with "show
     * more" set to true, while exactly 5 results show all 5 with it set to false.
     */
    fun showLessEmplacementSuggestions() {
        _emplacementSuggestions.postValue(getEmplacementResultsUntilMore(_allEmplacementSuggestions))
        _isShowMoreEmplacementSuggestionAvailable.postValue(_allEmplacementSuggestions.size > SHOW_MAXIMUM_RESULTS_COUNT)
        _isShowLessEmplacementSuggestionAvailable.postValue(false)
    }

    private fun startSearchSuggestionAfterDelay(
        query: String,
        bounds: LatLngBounds,
    ) {
        // Cancelling stops a job still in its delay, and also the searches it has already started.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // getDelay measures the untrimmed query. "abc" starts immediately, while "abcd" or "
            // abc" waits 300 ms, so further typing can cancel it first.
            val delay = getDelay(query)
            delay(delay)

            val searches = mutableListOf<Job>()
            // The flags are read after the delay, so each search uses the configuration current at
            // that moment.
            if (isSearchSuggestionEmplacementAvailable()) {
                searches += searchEmplacementSuggestions(query)
            }
            if (isSearchSuggestionPlaceAllowed()) {
                searches += searchPlaceSuggestions(query, bounds)
            }
            try {
                // If searchJob is cancelled while it waits here, joinAll throws, and control goes
                // straight to the finally block.
                searches.joinAll()
            } finally {
                // Both searches are launched in viewModelScope, not as children of this job, so
                // this explicit cancel is what actually stops them. Loading is then reset even
                // when the searches were cut short.
                searches.forEach { it.cancel() }
                _loading.postValue(false)
            }
        }
    }

    fun isSearchSuggestionEmplacementAvailable(): Boolean {
        return isSearchSuggestionEmplacementAllowedInteractor.execute()
    }

    fun isSearchSuggestionPlaceAllowed(): Boolean {
        return isSearchSuggestionPlaceAllowedInteractor.execute()
    }

    /**
     * Queries no longer than the minimum skip the debounce, because they have only just become
     * searchable.
     */
    private fun getDelay(query: String) =
        when {
            query.length > SEARCH_MINIMUM_CHARACTERS_QTY -> IDLE_TIME_BEFORE_SEARCH_IN_MILLISECONDS
            else -> 0L
        }

    /**
     * Returns the launched Job so the caller can join or cancel it.
     */
    private fun searchEmplacementSuggestions(query: String) =
         viewModelScope.launch {
            _loading.postValue(true)
            when(val response = getEmplacementSuggestionsInteractor.execute(query)) {
                is Response.Success -> {
                    // This field is written from the coroutine and later read by
                    // showMoreEmplacementSuggestions and showLessEmplacementSuggestions to rebuild
                    // the visible list.
                    _allEmplacementSuggestions = response.value
                    showLessEmplacementSuggestions()
                }
                is Response.Failure -> {
                    _emplacementSuggestions.postValue(emptyList())
                    _exception.postValue(response.throwable)
                }
            }
            _loading.postValue(false)
        }

    private fun getEmplacementResultsUntilMore(emplacements: List<Emplacement>): List<Emplacement> =
        when {
            // subList returns a view of the first five elements of the stored list, not a copy.
            emplacements.size > SHOW_MAXIMUM_RESULTS_COUNT -> emplacements.subList(0, SHOW_MAXIMUM_RESULTS_COUNT)
            else -> emplacements
        }

    /**
     * Works like the emplacement search, but the result is posted in full, with no show-more or
     * show-less handling.
     */
    private fun searchPlaceSuggestions(query: String, bounds: LatLngBounds) =
        viewModelScope.launch {
            _loading.postValue(true)
            when(val response = getPlaceSuggestionsInteractor.execute(query, bounds)) {
                is Response.Success -> _placeSuggestions.postValue(response.value)
                is Response.Failure -> {
                    // On failure the list is emptied, so results from an earlier query are not
                    // left on screen next to the error.
                    _placeSuggestions.postValue(emptyList())
                    _exception.postValue(response.throwable)
                }
            }
            _loading.postValue(false)
        }

    fun setInitialSelection(selections: List<Emplacement>) {
        _initialSelection.clear()
        _initialSelection.addAll(selections)
    }

    companion object {
        /**
         * Debounce applied to queries longer than SEARCH_MINIMUM_CHARACTERS_QTY.
         */
        const val IDLE_TIME_BEFORE_SEARCH_IN_MILLISECONDS = 300L
        const val SHOW_MAXIMUM_RESULTS_COUNT = 5
        /**
         * Compared against the trimmed length to decide whether to search, and against the raw
         * length to decide whether to debounce.
         */
        const val SEARCH_MINIMUM_CHARACTERS_QTY = 3
    }

}
