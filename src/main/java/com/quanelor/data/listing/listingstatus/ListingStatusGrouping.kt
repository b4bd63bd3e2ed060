/*
 * Attaches a single label to an ordered list of listing status groups.
 */
package com.quanelor.data.listing.listingstatus

data class ListingStatusGrouping constructor(
    val label: String,
    val groups: List<ListingStatusGroup>
)
