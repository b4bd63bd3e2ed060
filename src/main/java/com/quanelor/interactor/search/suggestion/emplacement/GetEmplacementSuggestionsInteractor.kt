/*
 * Declares a suspending lookup of emplacement suggestions that match a query string.
 */
package com.quanelor.interactor.search.suggestion.emplacement

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Emplacement

interface GetEmplacementSuggestionsInteractor {
    suspend fun execute(query: String) : Response<List<Emplacement>>
}
