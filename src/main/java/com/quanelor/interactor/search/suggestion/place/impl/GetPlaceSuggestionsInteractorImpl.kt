/*
 * Fetches place suggestions by passing the query and bounds unchanged to the remote data source
 * and returning its Response as is. No trimming or length check is applied here: an empty or
 * one-letter query is forwarded exactly as given, so any such rule has to sit in callers or in the
 * data source.
 */
package com.quanelor.interactor.search.suggestion.place.impl

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.PlaceSummary
import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceSuggestionsRemoteDataSource
import com.quanelor.interactor.search.suggestion.place.GetPlaceSuggestionsInteractor

class GetPlaceSuggestionsInteractorImpl(
    private val getPlaceSuggestionsRemoteDataSource: GetPlaceSuggestionsRemoteDataSource
) : GetPlaceSuggestionsInteractor {

    override suspend fun execute(query: String, bounds: LatLngBounds): Response<List<PlaceSummary>> {
        return getPlaceSuggestionsRemoteDataSource.getPlaceSuggestions(query, bounds)
    }
}
