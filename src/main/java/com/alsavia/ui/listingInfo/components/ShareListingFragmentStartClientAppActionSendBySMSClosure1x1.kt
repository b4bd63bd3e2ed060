/*
 * Counts one shared listing with the app tracker, then opens an SMS with the given content. The
 * first string argument is ignored.
 */
package com.alsavia.ui.listingInfo.components

import androidx.fragment.app.FragmentActivity

import com.quanelor.data.listing.ListingDetail
import com.alsavia.DefaultApp
import com.alsavia.ui.utils.IntentUtil

/**
 * Sends the content by SMS
 */
internal class ShareListingFragmentStartClientAppActionSendBySMSClosure1x1(
    private val listing: ListingDetail,
    private val currentActivity: FragmentActivity,
) : (String, String) -> Unit {

    override fun invoke(ignored: String, content: String) {
        DefaultApp.getTrackerController().onListingsShared(
            listOf(
                listing.summary.buildTrackingEvent(),
            ),
        )
        // Unlike the agent SMS closure, this closure always passes null as the recipient number.
        IntentUtil.sendSMS(
            currentActivity,
            content,
            null,
        )
    }
}
