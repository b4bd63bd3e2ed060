/*
 * Retrofit interface that posts the request to the base URL itself and suspends until the response
 * is parsed into AutoCompleteEmplacementsEntity.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement.service

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GetAutoCompleteEmplacementsService {
    @POST("./")
    @Headers(
        "CONNECT_TIMEOUT: 15000",
        "READ_TIMEOUT: 15000",
        "WRITE_TIMEOUT: 15000",
    )
    /**
     * Called with no argument, it sends an empty query.
     */
    suspend fun getAutocompleteEmplacements(
        @Body pGetBoardsRequest: GetAutoCompleteEmplacementsRequest = GetAutoCompleteEmplacementsRequest(),
    ): AutoCompleteEmplacementsEntity
}
