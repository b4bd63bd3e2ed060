/*
 * Counts one shared listing with the app tracker, then opens an SMS with the given content to the
 * cellular number. The first string argument is not used.
 */
package com.alsavia.ui.listingInfo.components

import androidx.fragment.app.FragmentActivity

import com.quanelor.data.listing.ListingDetail
import com.alsavia.DefaultApp
import com.alsavia.ui.utils.IntentUtil

/**
 * Sends the content by SMS
 */
internal class ShareListingFragmentStartAgentAppActionSendBySMSClosure1x1(
    private val listing: ListingDetail,
    private val currentActivity: FragmentActivity,
    private val cellular : String?,
) : (String, String) -> Unit {

    override fun invoke(ignored: String, content: String) {
        // Tracking comes first, so the share is recorded before the SMS intent is started.
        DefaultApp.getTrackerController().onListingsShared(
            listOf(
                listing.summary.buildTrackingEvent(),
            ),
        )
        // cellular may be null and is passed to IntentUtil.sendSMS as it is.
        IntentUtil.sendSMS(
            currentActivity,
            content,
            cellular,
        )
    }
}
