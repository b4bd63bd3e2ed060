/*
 * Reports whether applying toStatuses to every status group from the local data source yields more
 * than one status. The class only reads the data source and keeps no state.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.toStatuses
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.interactor.listing.listingstatus.ContainMoreThenOneListingStatusInteractor

class ContainMoreThenOneListingStatusInteractorImpl(
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : ContainMoreThenOneListingStatusInteractor {

    /**
     * Zero or one status gives false, and two or more give true.
     */
    override fun execute(): Boolean =
        listingStatusGroupLocalDataSource.getAll().toStatuses().size > 1
}
