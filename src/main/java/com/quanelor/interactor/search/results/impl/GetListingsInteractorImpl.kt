/*
 * Runs a listing search by passing the criteria map untouched to the remote data source and
 * returning its Response as is. No keys are checked, added or removed here.
 */
package com.quanelor.interactor.search.results.impl

import com.quanelor.data.Response
import com.quanelor.data.search.results.ListingSearchResults
import com.quanelor.datasource.remote.search.results.GetListingsRemoteDataSource
import com.quanelor.interactor.search.results.GetListingsInteractor

class GetListingsInteractorImpl(
  private val dataSource: GetListingsRemoteDataSource
): GetListingsInteractor {

  override suspend fun getListings(criteria: Map<String, Any>): Response<ListingSearchResults> =
          dataSource.getListings(criteria)
}
