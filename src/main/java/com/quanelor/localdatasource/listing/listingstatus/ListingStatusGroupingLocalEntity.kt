/*
 * Holds a grouping's label together with just the keys of its groups.
 */
package com.quanelor.localdatasource.listing.listingstatus

internal data class ListingStatusGroupingLocalEntity(
    val label: String,
    val groupKeys: List<String>
)
