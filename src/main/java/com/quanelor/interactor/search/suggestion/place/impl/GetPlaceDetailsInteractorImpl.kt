/*
 * Fetches place details by handing the id straight to the remote data source. Whatever Response
 * that source produces is returned as is, with no retry, caching or mapping here, so callers must
 * inspect the Response themselves.
 */
package com.quanelor.interactor.search.suggestion.place.impl

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Place
import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceDetailsRemoteDataSource
import com.quanelor.interactor.search.suggestion.place.GetPlaceDetailsInteractor

class GetPlaceDetailsInteractorImpl(
    private val getPlaceDetailsRemoteDataSource: GetPlaceDetailsRemoteDataSource
) : GetPlaceDetailsInteractor {

    override suspend fun execute(placeId: String): Response<Place> {
        return getPlaceDetailsRemoteDataSource.getPlaceDetails(placeId)
    }
}
