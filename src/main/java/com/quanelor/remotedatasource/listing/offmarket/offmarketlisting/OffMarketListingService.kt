/*
 * Declares the Retrofit endpoint that POSTs to a caller-supplied URL and converts the body into a
 * GetOffMarketListingsResponse.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting

import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.GetOffMarketListingsResponse
import retrofit2.http.POST
import retrofit2.http.Url

interface OffMarketListingService {

    @POST
    suspend fun getOffMarketListing(@Url url: String): GetOffMarketListingsResponse

}
