/*
 * Fetches autocomplete emplacement suggestions for a query on the IO dispatcher. Each remote
 * entity goes through EmplacementRemoteEntityMapper, and entries that map to null are dropped. The
 * remaining list is passed through SuggestionUtils.filterAutoCompleteSearchResultsForSameListing
 * and wrapped in Response.Success. Any throwable from creating the service, making the call or
 * mapping is returned as Response.Failure instead of being thrown.
 */
package com.quanelor.remotedatasource.search.suggestion.emplacement

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.datasource.remote.search.suggestion.emplacement.GetEmplacementSuggestionsRemoteDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.search.suggestion.emplacement.mapper.EmplacementRemoteEntityMapper
import com.quanelor.remotedatasource.search.suggestion.emplacement.service.GetAutoCompleteEmplacementsRequest
import com.quanelor.remotedatasource.search.suggestion.emplacement.service.GetAutoCompleteEmplacementsService
import com.quanelor.utility.SuggestionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetEmplacementSuggestionsRemoteDataSourceImpl(
    private val serviceFactory: ServiceFactory,
    private val emplacementRemoteEntityMapper: EmplacementRemoteEntityMapper
) : GetEmplacementSuggestionsRemoteDataSource {

    override suspend fun getEmplacementSuggestions(query: String): Response<List<Emplacement>> =
        withContext(Dispatchers.IO) {
            // Service creation happens inside the try, so a failure there also becomes a
            // Response.Failure rather than escaping the coroutine.
            try {
                val getDefaultListingsService =
                    serviceFactory.create(GetAutoCompleteEmplacementsService::class.java)
                val response =
                    getDefaultListingsService.getAutocompleteEmplacements(
                        pGetBoardsRequest = GetAutoCompleteEmplacementsRequest(pRequest = GetAutoCompleteEmplacementsRequest.Body(query = query))
                    )
                val autoCompleteEmplacementsEntity = response.body.autoCompleteEmplacements

                val autoCompleteEmplacementEntity: List<Emplacement?> =
                    autoCompleteEmplacementsEntity.map { emplacementRemoteEntity ->
                        emplacementRemoteEntityMapper.toEntity(emplacementRemoteEntity)
                    }
                // The mapper returns null when an entity's group id is unknown to the local group
                // data source, and those entries are removed here; for example, 5 remote entries
                // with 2 unknown groups leave 3.
                val domainEmplacementList = autoCompleteEmplacementEntity.filterNotNull()
                return@withContext Response.Success(
                    SuggestionUtils.filterAutoCompleteSearchResultsForSameListing(
                        domainEmplacementList
                    )
                )
            } catch (exception: Throwable) {
                return@withContext Response.Failure(exception)
            }
        }
}
