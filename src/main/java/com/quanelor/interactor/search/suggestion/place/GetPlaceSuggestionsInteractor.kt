/*
 * Contract for looking up place summaries that match a text query inside given geographic bounds,
 * with the result wrapped in a Response.
 */
package com.quanelor.interactor.search.suggestion.place

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.PlaceSummary

interface GetPlaceSuggestionsInteractor {
    suspend fun execute(query: String, bounds: LatLngBounds): Response<List<PlaceSummary>>
}
