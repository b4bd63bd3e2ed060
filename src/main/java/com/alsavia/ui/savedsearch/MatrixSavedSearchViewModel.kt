/*
 * Loads saved searches through the repository's Matrix call. It sets the loading state first and
 * resets it to NONE on success or failure, and only success publishes the list.
 */
package com.alsavia.ui.savedsearch

import com.alsavia.data.SavedSearch
import com.alsavia.repository.SavedSearchRepository

class MatrixSavedSearchViewModel (private val repository: SavedSearchRepository) : SavedSearchViewModel() {

    override fun load() {
        _loading.postValue(SavedSearchLoadingType.LOADING)
        repository.getMatrixSaveSearch( {
            _loading.postValue(SavedSearchLoadingType.NONE)
            _savedSearch.postValue(it)
        }, {
            _loading.postValue(SavedSearchLoadingType.NONE)
        })
    }

    override fun deleteSavedSearch(selectedSavedSearch: List<SavedSearch>) {
        // Nothing is deleted for Matrix saved searches
    }
}
