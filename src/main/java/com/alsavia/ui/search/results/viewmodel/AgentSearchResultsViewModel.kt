/*
 * Saves a search to the remote database, raising the loading flag before the call and lowering it
 * in both result callbacks, so success and failure alike end the loading state.
 */
package com.alsavia.ui.search.results.viewmodel

import com.quanelor.interactor.search.results.GetListingsInteractor
import com.alsavia.data.SavedSearch
import com.alsavia.repository.SearchResultFragmentRepository

class AgentSearchResultsViewModel(
    private val repository: SearchResultFragmentRepository,
    getListingsInteractor: GetListingsInteractor
) : SearchResultsViewModel(getListingsInteractor) {

    override fun saveSearch(savedSearch: SavedSearch) {
        _loading.postValue(true)
        repository.setSaveSearchOnRemoteDataBase(
            savedSearch,
            { _loading.postValue(false) },
            { _loading.postValue(false) }
        )
    }
}
