/*
 * Builds the supported hotsheet types in a fixed order. It starts with four listing-status types,
 * coming soon, active, pending and closed, and adds each one only when its status group resolves
 * with at least one status. Price increase and price drop follow, and both are always added.
 */
package com.quanelor.interactor.hotsheet.impl

import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.interactor.hotsheet.GetSupportedHotsheetTypesInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromTypesInteractor

class GetSupportedHotsheetTypesInteractorImpl(
    private val getListingStatusGroupsFromTypesInteractor: GetListingStatusGroupsFromTypesInteractor
) : GetSupportedHotsheetTypesInteractor {

    override fun execute(): List<HotsheetType> {
        return mutableListOf<HotsheetType>().apply {
            getListingStatusGroupFromType(ListingStatusGroupType.COMING_SOON)?.let {
                add(HotsheetType.ListingStatus.ComingSoon(it))
            }
            getListingStatusGroupFromType(ListingStatusGroupType.ACTIVE)?.let {
                add(HotsheetType.ListingStatus.Active(it))
            }
            getListingStatusGroupFromType(ListingStatusGroupType.PENDING)?.let {
                add(HotsheetType.ListingStatus.Pending(it))
            }
            // The SOLD status group backs the Closed hotsheet type.
            getListingStatusGroupFromType(ListingStatusGroupType.SOLD)?.let {
                add(HotsheetType.ListingStatus.Closed(it))
            }
            add(HotsheetType.PriceIncrease())
            add(HotsheetType.PriceDrop())
        }
    }

    /**
     * Queries one group type at a time and returns the first group only when the result is
     * non-empty and that group has statuses; otherwise it returns null, and that hotsheet type is
     * skipped.
     */
    private fun getListingStatusGroupFromType(groupType: ListingStatusGroupType): ListingStatusGroup? =
        getListingStatusGroupsFromTypesInteractor.execute(listOf(groupType))
            .takeIf { it.isNotEmpty() && it.first().statuses.isNotEmpty() }?.first()
}
