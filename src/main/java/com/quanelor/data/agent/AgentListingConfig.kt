/*
 * Pairs a label with listing status groups; it counts as empty when the label is blank and there
 * are no groups.
 */
package com.quanelor.data.agent

import com.quanelor.data.listing.listingstatus.ListingStatusGroup

data class AgentListingConfig(
    val label: String = "",
    val groups: List<ListingStatusGroup> = emptyList()
) {
    val isEmpty: Boolean
        get() = label.isBlank() &&
                groups.isEmpty()
}
