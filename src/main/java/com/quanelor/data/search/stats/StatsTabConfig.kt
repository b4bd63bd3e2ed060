/*
 * Pairs a label with listing status groups; isEmpty requires a blank label and no groups.
 */
package com.quanelor.data.search.stats

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

data class StatsTabConfig(
    val label: String = "",
    val groups: List<ListingStatusGroup> = listOf()
) {
    fun isEmpty() = label.isBlank() && groups.isEmpty()
}
