/*
 * Returns the locally stored member listing status groupings by delegating straight to the member
 * listing status data source.
 */
package com.quanelor.interactor.listing.listingstatus.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGrouping
import com.quanelor.datasource.local.listing.listingstatus.MemberListingStatusLocalDataSource
import com.quanelor.interactor.listing.listingstatus.GetMemberListingStatusGroupsInteractor

class GetMemberListingStatusGroupsInteractorImpl(
    private val memberListingStatusLocalDataSource: MemberListingStatusLocalDataSource
) : GetMemberListingStatusGroupsInteractor {

    /**
     * The list comes from getAll unchanged, and nothing is cached or filtered here, so each call
     * goes back to the data source.
     */
    override fun execute(): List<ListingStatusGrouping> = memberListingStatusLocalDataSource.getAll()
}
