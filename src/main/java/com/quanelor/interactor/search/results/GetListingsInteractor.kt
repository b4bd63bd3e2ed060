/*
 * Declares a suspending listing search driven by a free-form map of criteria keys to values.
 */
package com.quanelor.interactor.search.results

import com.quanelor.data.Response
import com.quanelor.data.search.results.ListingSearchResults

interface GetListingsInteractor {

  suspend fun getListings(criteria: Map<String, Any>): Response<ListingSearchResults>
}
