/*
 * Fetches one place's details by id from PlaceService and converts the SDK place into the domain
 * Place with PlaceDetailsRemoteEntityMapper. A failure passes through with its original throwable,
 * and only success values are mapped.
 */
package com.quanelor.remotedatasource.search.suggestion.place

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Place
import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceDetailsRemoteDataSource
import com.quanelor.remotedatasource.search.PlaceService
import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceDetailsRemoteEntityMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPlaceDetailsRemoteDataSourceImpl(
    private val placeService: PlaceService,
    private val mapper: PlaceDetailsRemoteEntityMapper,
) : GetPlaceDetailsRemoteDataSource {

    override suspend fun getPlaceDetails(placeId: String): Response<Place> {
        // Both the service call and the mapping run on Dispatchers.IO, so callers need not switch
        // threads themselves.
        return withContext(Dispatchers.IO) {
            when (val response = placeService.getPlaceDetails(placeId)) {
                is Response.Success -> Response.Success(mapper.fromRemoteEntity(response.value))
                is Response.Failure -> Response.Failure(response.throwable)
            }
        }
    }
}
