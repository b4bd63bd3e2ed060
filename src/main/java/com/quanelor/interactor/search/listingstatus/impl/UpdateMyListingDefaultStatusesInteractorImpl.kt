/*
 * Stores the chosen my-listing default statuses by forwarding the list to the local data source.
 * The get interactor reads that source first, before it falls back to the hard-coded status
 * groups.
 */
package com.quanelor.interactor.search.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource
import com.quanelor.interactor.search.listingstatus.UpdateMyListingDefaultStatusesInteractor

class UpdateMyListingDefaultStatusesInteractorImpl(
    private val myListingDefaultStatusesLocalDataSource: MyListingDefaultStatusesLocalDataSource
) : UpdateMyListingDefaultStatusesInteractor {

    override fun execute(statuses: List<ListingStatus>) {
        myListingDefaultStatusesLocalDataSource.update(statuses)
    }
}
