/*
 * Wraps a callback as a Function1 whose invoke hands the received summary list straight to it.
 */
package com.alsavia.ui.listingInfo

import com.quanelor.data.listing.ListingSummary

internal class ListingInfoViewModelGetListingSummariesFromWebServiceClosure1x1(
    private val callback: (List<ListingSummary>) -> Unit
) : Function1<List<ListingSummary>, Unit> {
    override fun invoke(summaryList: List<ListingSummary>) {
        callback(summaryList)
    }
}
