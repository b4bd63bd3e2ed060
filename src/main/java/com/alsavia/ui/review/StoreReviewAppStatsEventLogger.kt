/*
 * Turns selected app-stats events into a prompt asking the user for a store review. Counting
 * callbacks pass a fixed TrackerKey to handleStoreReviewFlowDialog, which shows the dialog only
 * when IsStoreReviewFlowEnabledInteractor approves that key; the other callbacks return Unit.
 * Showing the dialog first records a last-seen entry. Each button or a cancel then reports
 * POSITIVE, NEGATIVE or SKIP to the tracker controller, and the first two also start the Play
 * review flow or a support email. All UI work uses the shared static activity, which must be
 * assigned before any counting event arrives.
 */
package com.alsavia.ui.review

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.quanelor.data.tracker.ClearMapSearchFilterPopupActionValue
import com.quanelor.data.tracker.ListingOptionBarTrackerEvent
import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.PermissionActionValue
import com.quanelor.data.tracker.PermissionTypeTrackingEvent
import com.quanelor.data.tracker.SearchTypeTrackerEvent
import com.quanelor.data.tracker.StoreReviewActionValue
import com.quanelor.data.tracker.TrackerKey
import com.quanelor.interactor.review.IsStoreReviewFlowEnabledInteractor
import com.quanelor.interactor.review.UpdateStoreReviewLastSeenInteractor
import com.quanelor.interactor.tracker.AppStatsEventLogger
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.ui.utils.IntentUtil

class StoreReviewAppStatsEventLogger(
    private val isStoreReviewFlowEnabledInteractor: IsStoreReviewFlowEnabledInteractor,
    private val updateStoreReviewLastSeenInteractor: UpdateStoreReviewLastSeenInteractor
) : AppStatsEventLogger {

    companion object {
        /**
         * Shared across instances and exposed as a static field to Java callers. Reading it before
         * assignment throws, and the dialog, review manager and email intent all use whatever
         * Activity is assigned at the moment they run.
         */
        @JvmStatic
        lateinit var activity: Activity
    }

    /**
     * This callback and the others that return Unit never lead to the review prompt.
     */
    override fun onGetRequest(
        endpoint: String
    ) = Unit

    override fun onListingDirection(
        listingEvent: ListingTrackerEvent
    ) = Unit

    override fun onOpenListingDetailsAfterDelay(
        listingEvent: ListingTrackerEvent
    ) = Unit

    override fun onShowingRequest(
        listingEvent: ListingTrackerEvent
    ) = Unit

    /**
     * Only the kind of action matters: the listing event payload is ignored, and each counting
     * callback passes exactly one TrackerKey.
     */
    override fun onListingPhotoSwiped(
        listingEvent: ListingTrackerEvent
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_PHOTO)

    override fun onOpenListingDetails(
        listingEvent: ListingTrackerEvent
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_DETAILS)

    override fun onListingsShared(
        listingEvents: List<ListingTrackerEvent>
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_SHARE)

    override fun onListingsAddedToFavorite(
        listingEvents: List<ListingTrackerEvent>
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_ADD_FAVORITE)

    override fun onOpenListingSummary(
        listingEvent: ListingTrackerEvent
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_SUMMARY)

    override fun onListingDetailsTabOpened(
        listingEvent: ListingTrackerEvent,
        tabKey: String
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_DETAILS_TAB)

    override fun onListingPrinted(
        listingEvent: ListingTrackerEvent
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_PRINT)

    override fun onVirtualVisit(
        listingEvent: ListingTrackerEvent
    ) = Unit

    override fun onListingLinkedToContact(
        listingEvents: List<ListingTrackerEvent>,
        contactId: String
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_LINK_TO_CONTACT)

    override fun onPermissionAsked(
        permissionType: PermissionTypeTrackingEvent,
        actionValueKey: PermissionActionValue
    ) = handleStoreReviewFlowDialog(TrackerKey.SYSTEM_PERMISSION)

    override fun onClearMapSearchFilterPopupAction(
        actionValueKey: ClearMapSearchFilterPopupActionValue
    ) = handleStoreReviewFlowDialog(TrackerKey.CLEAR_MAP_SEARCH_FILTER_POPUP)

    override fun onSearchEvent(
        searchType: SearchTypeTrackerEvent
    ) = handleStoreReviewFlowDialog(TrackerKey.SEARCH_TYPE)

    override fun onListingToolbarEvent(
        optionBarEvent: ListingOptionBarTrackerEvent
    ) = handleStoreReviewFlowDialog(TrackerKey.LISTING_TOOLBAR_TYPE)

    private fun handleStoreReviewFlowDialog(trackerKey: TrackerKey) {
        // Whether to prompt depends wholly on the interactor's answer for this key, and nothing is
        // tracked when it declines.
        if (isStoreReviewFlowEnabledInteractor.execute(trackerKey)) {
            showStoreReviewDialog()
        }
    }

    private fun showStoreReviewDialog() {
        // Recorded before the dialog appears, so the last-seen entry updates whatever the user
        // then chooses, including a cancel.
        updateStoreReviewLastSeenInteractor.execute()
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.store_review_dialog_title)
            .setMessage(R.string.store_review_dialog_message)
            .setPositiveButton(R.string.store_review_dialog_positive_button) { _, _ ->
                startStoreReviewFlow()
            }
            .setNegativeButton(R.string.store_review_dialog_negative_button) { _, _ ->
                startSuggestions()
            }
            .setNeutralButton(R.string.store_review_dialog_skip_button) { _, _ ->
                skipReview()
            }
            .setOnCancelListener {
                // A back press or a tap outside cancels the dialog and is reported as SKIP, the
                // same as the neutral button.
                skipReview()
            }
            .create()
            .show()
    }

    private fun startStoreReviewFlow() {
        // POSITIVE is reported before the Play review request, so it is counted even if that
        // request later fails.
        DefaultApp.getTrackerController().onStoreReviewPopupAction(StoreReviewActionValue.POSITIVE)
        ReviewManagerFactory.create(activity).let { manager ->
            manager.requestReviewFlow()
                .also {
                    // requestReviewFlow completes asynchronously. The flow is launched only on
                    // success, and a failure ends silently with no further tracking.
                    it.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            manager.launchReviewFlow(activity, request.result)
                        } // we do nothing in case of failure
                    }
                }
        }
    }

    private fun startSuggestions() {
        DefaultApp.getTrackerController().onStoreReviewPopupAction(StoreReviewActionValue.NEGATIVE)
        // A negative answer sends the user to a support email compose screen instead of the store.
        IntentUtil.openSupportComposeEmail(activity)
    }

    private fun skipReview() {
        DefaultApp.getTrackerController().onStoreReviewPopupAction(StoreReviewActionValue.SKIP)
    }
}
