/*
 * Declares a suspending fetch of off-market listings from a caller-supplied URL, returning the
 * list inside a Response.
 */
package com.quanelor.datasource.remote.listing.offmarket.offmarketlisting

import com.quanelor.data.Response
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import java.net.URL

/**
 * Gets off market listings.
 */
interface OffMarketListingRemoteDataSource {
  suspend fun getOffMarketListings(url: URL): Response<List<OffMarketListing>>
}
