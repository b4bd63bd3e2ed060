/*
 * Converts listing details to their summaries, keeping order and size.
 */
package com.alsavia.ui.common.extensionfunctions

import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.ListingSummary

// region List<ListingDetail>

fun List<ListingDetail>.toListingSummaries(): List<ListingSummary> {
    return map { it.summary }
}

// endregion
