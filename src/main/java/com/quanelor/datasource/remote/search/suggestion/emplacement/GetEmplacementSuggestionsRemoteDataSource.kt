/*
 * Declares a suspending fetch of Emplacement suggestions for a query string, wrapped in a
 * Response.
 */
package com.quanelor.datasource.remote.search.suggestion.emplacement

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Emplacement

/**
 * Gets Emplacement suggestions.
 */
interface GetEmplacementSuggestionsRemoteDataSource {
  suspend fun getEmplacementSuggestions(query: String): Response<List<Emplacement>>
}
