/*
 * Loads and deletes saved searches through the repository's agent calls, each given a success and
 * a failure callback. Both set the loading state first and reset it to NONE on either outcome.
 * Load publishes the fetched list, while delete removes the returned ids from the list already
 * held instead of fetching it again.
 */
package com.alsavia.ui.savedsearch

import com.alsavia.data.SavedSearch
import com.alsavia.repository.SavedSearchRepository

class AgentSavedSearchViewModel (private val repository: SavedSearchRepository) : SavedSearchViewModel() {

    override fun load() {
        _loading.postValue(SavedSearchLoadingType.LOADING)
        repository.getAgentSaveSearch( {
            _loading.postValue(SavedSearchLoadingType.NONE)
            _savedSearch.postValue(it)
        }, {
            _loading.postValue(SavedSearchLoadingType.NONE)
        })
    }

    override fun deleteSavedSearch(selectedSavedSearch: List<SavedSearch>) {
        _loading.postValue(SavedSearchLoadingType.DELETE)
        repository.deleteAgentSavedSearch(selectedSavedSearch, {
            updateSavedSearchList(it)
            _loading.postValue(SavedSearchLoadingType.NONE)
        }, {
            _loading.postValue(SavedSearchLoadingType.NONE)
        })
    }

    /**
     * Keeps each held search whose id is not in deletedIdList, and posts nothing if no list has
     * been loaded yet. Example: held ids a, b, c with deleted [b] posts a, c.
     */
    private fun updateSavedSearchList(deletedIdList: List<String>) {
        val currentList = _savedSearch.value ?: return
        val listToViewMore = ArrayList<SavedSearch>()
        currentList.forEach {
            if (!isDeleted(deletedIdList, it)) {
                listToViewMore.add(it)
            }
        }
        _savedSearch.postValue(listToViewMore)
    }

    private fun isDeleted(deletedIdList: List<String>, savedSearch: SavedSearch): Boolean {
        deletedIdList.forEach {
            if (savedSearch.id == it) {
                return true
            }
        }
        return false
    }
}
