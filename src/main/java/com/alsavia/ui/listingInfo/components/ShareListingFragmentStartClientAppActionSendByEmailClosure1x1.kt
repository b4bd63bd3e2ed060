/*
 * Counts one shared listing with the app tracker, then opens an email composer filled with the
 * caller's subject and content.
 */
package com.alsavia.ui.listingInfo.components

import androidx.fragment.app.FragmentActivity

import com.quanelor.data.listing.ListingDetail
import com.alsavia.DefaultApp
import com.alsavia.ui.utils.IntentUtil

/**
 * Sends the content by email
 */
internal class ShareListingFragmentStartClientAppActionSendByEmailClosure1x1(
    private val listing: ListingDetail,
    private val currentActivity: FragmentActivity,
) : (String, String) -> Unit {

    override fun invoke(subject: String, content: String) {
        DefaultApp.getTrackerController().onListingsShared(
            listOf(
                listing.summary.buildTrackingEvent(),
            ),
        )
        // The recipient argument is null, so only the subject and body come from this closure.
        IntentUtil.openComposeEmail(
            currentActivity,
            null,
            subject,
            content,
        )
    }
}
