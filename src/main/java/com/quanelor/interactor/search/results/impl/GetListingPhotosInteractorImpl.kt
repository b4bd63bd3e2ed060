/*
 * Fetches a listing's photos by delegating to the same remote data source that serves listing
 * search results, and returns that source's Response as it comes.
 */
package com.quanelor.interactor.search.results.impl

import com.quanelor.data.Response
import com.quanelor.data.listing.Photo
import com.quanelor.datasource.remote.search.results.GetListingsRemoteDataSource
import com.quanelor.interactor.search.results.GetListingPhotosInteractor

class GetListingPhotosInteractorImpl(
    private val dataSource: GetListingsRemoteDataSource
): GetListingPhotosInteractor {

    override suspend fun execute(listingId: String): Response<List<Photo>> =
            dataSource.getListingPhotos(listingId)
}
