/*
 * Reads and deletes saved searches held locally by the repository, without loading states or
 * callbacks. After a delete it publishes the whole local list again rather than filtering the old
 * one.
 */
package com.alsavia.ui.savedsearch

import com.alsavia.data.SavedSearch
import com.alsavia.repository.SavedSearchRepository

class LocalSavedSearchViewModel(
    private val repository: SavedSearchRepository
) : SavedSearchViewModel() {

    override fun load() {
        _savedSearch.postValue(repository.getLocalSaveSearch())
    }

    override fun deleteSavedSearch(selectedSavedSearch: List<SavedSearch>) {
        repository.deleteLocalSearch(selectedSavedSearch)
        _savedSearch.postValue(repository.getLocalSaveSearch())
    }
}
