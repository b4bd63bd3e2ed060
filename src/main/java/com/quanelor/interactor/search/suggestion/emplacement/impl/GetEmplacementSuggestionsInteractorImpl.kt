/*
 * Fetches emplacement suggestions by handing the query straight to the remote data source and
 * returning its Response unchanged, with no caching or filtering here; because it suspends, it
 * must be called from a coroutine.
 */
package com.quanelor.interactor.search.suggestion.emplacement.impl

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.datasource.remote.search.suggestion.emplacement.GetEmplacementSuggestionsRemoteDataSource
import com.quanelor.interactor.search.suggestion.emplacement.GetEmplacementSuggestionsInteractor

class GetEmplacementSuggestionsInteractorImpl(private val getEmplacementSuggestionsRemoteDataSource: GetEmplacementSuggestionsRemoteDataSource): GetEmplacementSuggestionsInteractor {

    override suspend fun execute(query: String): Response<List<Emplacement>> = getEmplacementSuggestionsRemoteDataSource.getEmplacementSuggestions(query)

}
