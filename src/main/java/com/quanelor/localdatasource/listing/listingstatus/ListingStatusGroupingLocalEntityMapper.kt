/*
 * Converts a ListingStatusGrouping into its local entity by keeping the label and replacing each
 * group with its key, in the same order.
 */
package com.quanelor.localdatasource.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGrouping

internal class ListingStatusGroupingLocalEntityMapper {

    fun toLocalEntity(listingStatusGrouping: ListingStatusGrouping): ListingStatusGroupingLocalEntity =
        ListingStatusGroupingLocalEntity(
            label = listingStatusGrouping.label,
            groupKeys = listingStatusGrouping.groups.map { it.key }
        )
}
