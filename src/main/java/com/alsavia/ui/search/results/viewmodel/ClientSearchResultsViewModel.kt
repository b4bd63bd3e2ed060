/*
 * Saves a search only to the local database, with no loading state or error reporting, unlike the
 * agent variant that writes remotely.
 */
package com.alsavia.ui.search.results.viewmodel

import com.quanelor.interactor.search.results.GetListingsInteractor
import com.alsavia.data.SavedSearch
import com.alsavia.repository.SearchResultFragmentRepository

class ClientSearchResultsViewModel(
    private val repository: SearchResultFragmentRepository,
    getListingsInteractor: GetListingsInteractor
) : SearchResultsViewModel(getListingsInteractor) {

    override fun saveSearch(savedSearch: SavedSearch) {
        repository.setSaveSearchOnLocalDataBase(savedSearch)
    }
}
