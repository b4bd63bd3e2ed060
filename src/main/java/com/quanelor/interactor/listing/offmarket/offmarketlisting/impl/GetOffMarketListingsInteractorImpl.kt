/*
 * Fulfils the off-market listings contract by handing the URL straight to the remote data source.
 */
package com.quanelor.interactor.listing.offmarket.offmarketlisting.impl

import com.quanelor.data.Response
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import com.quanelor.datasource.remote.listing.offmarket.offmarketlisting.OffMarketListingRemoteDataSource
import com.quanelor.interactor.listing.offmarket.offmarketlisting.GetOffMarketListingsInteractor
import java.net.URL

class GetOffMarketListingsInteractorImpl constructor(
    private val offMarketListingRemoteDataSource: OffMarketListingRemoteDataSource
) : GetOffMarketListingsInteractor {

    /**
     * Whatever Response the data source returns, success or failure, is passed back unchanged,
     * with no mapping, caching or error handling added here.
     */
    override suspend fun execute(url: URL): Response<List<OffMarketListing>> =
        offMarketListingRemoteDataSource.getOffMarketListings(url)
}
