/*
 * Declares suspending listing searches and per-listing photo fetches, each returning its result
 * inside a Response.
 */
package com.quanelor.datasource.remote.search.results

import com.quanelor.data.Response
import com.quanelor.data.listing.Photo
import com.quanelor.data.search.results.ListingSearchResults

/**
 * Handles search and photos.
 */
interface GetListingsRemoteDataSource {
  /**
   * Criteria are passed as a loosely typed key-value map.
   */
  suspend fun getListings(criteria: Map<String, Any>): Response<ListingSearchResults>
  suspend fun getListingPhotos(listingId: String): Response<List<Photo>>
}
