package com.quanelor.data.listing.listingstatus

/**
 * Represent status grouping categories fixed types
 */
enum class ListingStatusGroupType {
    ACTIVE,
    PENDING,
    SOLD,
    EXPIRED,
    COMING_SOON,
    /**
     * Default type of a status group when none is given.
     */
    OTHER
}
