/*
 * Declares a suspending contract that fetches off-market listings from a URL and wraps the result
 * in a Response.
 */
package com.quanelor.interactor.listing.offmarket.offmarketlisting

import com.quanelor.data.Response
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import java.net.URL

interface GetOffMarketListingsInteractor {
    suspend fun execute(url: URL): Response<List<OffMarketListing>>
}
