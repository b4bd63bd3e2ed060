/*
 * Converts between single-letter remote group codes and ListingStatusGroupType in both directions.
 */
package com.quanelor.remotedatasource.listing.listingstatus

import com.quanelor.data.listing.listingstatus.ListingStatusGroupType

class ListingStatusGroupTypeRemoteEntityMapper {

    fun toEntity(key: String): ListingStatusGroupType {
        // Matching is exact; lowercase, unknown or empty codes all become OTHER.
        return when (key) {
            "A" -> ListingStatusGroupType.ACTIVE
            "P" -> ListingStatusGroupType.PENDING
            "S" -> ListingStatusGroupType.SOLD
            "E" -> ListingStatusGroupType.EXPIRED
            "C" -> ListingStatusGroupType.COMING_SOON
            else -> ListingStatusGroupType.OTHER
        }
    }

    fun toKey(listingStatusGroupType: ListingStatusGroupType): String {
        // Every type not listed, OTHER included, maps to "O". Since toEntity sends "O" to OTHER
        // through its else branch, OTHER survives a round trip.
        return when (listingStatusGroupType) {
            ListingStatusGroupType.ACTIVE -> "A"
            ListingStatusGroupType.PENDING -> "P"
            ListingStatusGroupType.SOLD -> "S"
            ListingStatusGroupType.EXPIRED -> "E"
            ListingStatusGroupType.COMING_SOON -> "C"
            else -> "O"
        }
    }

}
