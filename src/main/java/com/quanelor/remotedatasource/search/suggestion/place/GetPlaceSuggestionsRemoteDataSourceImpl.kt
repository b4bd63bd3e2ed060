/*
 * Fetches autocomplete suggestions for a query within the given bounds from PlaceService and maps
 * each result to a PlaceSummary, keeping the list order. The call and the mapping run on
 * Dispatchers.IO, and a failure is rewrapped with the same throwable without any mapping.
 */
package com.quanelor.remotedatasource.search.suggestion.place

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.PlaceSummary
import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceSuggestionsRemoteDataSource
import com.quanelor.remotedatasource.search.PlaceService
import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceSummaryRemoteEntityMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPlaceSuggestionsRemoteDataSourceImpl(
    private val placeService: PlaceService,
    private val mapper: PlaceSummaryRemoteEntityMapper,
) : GetPlaceSuggestionsRemoteDataSource {

    override suspend fun getPlaceSuggestions(
        query: String,
        bounds: LatLngBounds,
    ): Response<List<PlaceSummary>> {
        return withContext(Dispatchers.IO) {
            // An empty success list maps to an empty list and is still reported as Success.
            when (val response = placeService.getPlaceSuggestions(query, bounds)) {
                is Response.Success -> Response.Success(response.value.map { mapper.fromRemoteEntity(it) })
                is Response.Failure -> Response.Failure(response.throwable)
            }
        }
    }
}
