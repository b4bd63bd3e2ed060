/*
 * Supplies the default listing statuses for my listings. A list stored in the local data source is
 * used first. Only when that source returns null does the class build a fallback: it takes the
 * listing status groups whose type is active, pending or coming soon and converts them with
 * toStatuses.
 */
package com.quanelor.interactor.search.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.data.listing.listingstatus.toStatuses
import com.quanelor.datasource.local.listing.listingstatus.MyListingDefaultStatusesLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor

class GetMyListingDefaultStatusesInteractorImpl(
    private val myListingDefaultStatusesLocalDataSource: MyListingDefaultStatusesLocalDataSource,
    private val getListingStatusGroupsInteractor: GetListingStatusGroupsInteractor
) : GetMyListingDefaultStatusesInteractor {

    override fun execute(): List<ListingStatus> {
        // An empty stored list is not null, so it is returned as is and is not replaced by the
        // fallback.
        return myListingDefaultStatusesLocalDataSource.get() ?: getMyListingHardCodedDefaultStatuses()
    }

    private fun getMyListingHardCodedDefaultStatuses(): List<ListingStatus> {
        val defaultStatusGroups = listOf(
            ListingStatusGroupType.ACTIVE,
            ListingStatusGroupType.PENDING,
            ListingStatusGroupType.COMING_SOON
        )
        // Groups of any other type are dropped. The fallback is rebuilt on each call and is never
        // written back to the data source.
        return getListingStatusGroupsInteractor
            .execute()
            .filter { defaultStatusGroups.contains(it.type) }
            .toStatuses()
    }
}
