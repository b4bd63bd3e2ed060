package com.quanelor.datasource.remote.search.suggestion.place

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.PlaceSummary

/**
 * Gets place suggestions.
 */
interface GetPlaceSuggestionsRemoteDataSource {
  /**
   * @param query the query text for place suggestions.
   * @param bounds the bounds of where place results should be favored.
   */
  suspend fun getPlaceSuggestions(query: String, bounds: LatLngBounds): Response<List<PlaceSummary>>
}
