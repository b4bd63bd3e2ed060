/*
 * Forwards app analytics events to Firebase Analytics, sending each one only while an injected
 * interactor reports the application as active. Most handlers put an event's key or value in a
 * Bundle and pass it to sendTrackerToFirebase, which logs it and records its key in a shared list.
 * The photo-swipe, summary and details handlers check that list, so each is logged at most once
 * per listing. The list is cleared whenever one of those handlers gets an MLS number that differs
 * from the previous one.
 */
package com.alsavia.firebase.tracker

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanelor.data.tracker.ClearMapSearchFilterPopupActionValue
import com.quanelor.data.tracker.ListingOptionBarTrackerEvent
import com.quanelor.data.tracker.ListingTrackerEvent
import com.quanelor.data.tracker.PermissionActionValue
import com.quanelor.data.tracker.PermissionTypeTrackingEvent
import com.quanelor.data.tracker.SearchTypeTrackerEvent
import com.quanelor.data.tracker.StoreReviewActionValue
import com.quanelor.data.tracker.TrackerKey
import com.quanelor.interactor.applicationconfig.IsApplicationActiveInteractor
import com.quanelor.interactor.tracker.AppStatsEventLogger

import org.koin.java.KoinJavaComponent

class FirebaseAppStatsEventLogger(context: Context) : AppStatsEventLogger {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Listing number the sent list currently belongs to; only the most recent one is remembered.
     */
    private var lastTrackerSentMlsNumber = ""
    /**
     * Keys recorded after logging. Only the photo, summary and details handlers read it, so keys
     * added by other events are stored but never checked.
     */
    private val firebaseTrackerSent = mutableListOf<String>()

    private fun isTrackerAlreadySent(trackerKey: TrackerKey) = firebaseTrackerSent.contains(trackerKey.key)

    private fun addTrackerToAlreadySent(trackerKey: TrackerKey) = firebaseTrackerSent.add(trackerKey.key)

    /**
     * Example: details for A is logged; opening A again is skipped; opening B clears the list and
     * logs; going back to A clears it again and logs once more.
     */
    private fun initMlsNumberForTrackerAlreadySent(mlsNumber: String) {
        if (lastTrackerSentMlsNumber != mlsNumber) {
            firebaseTrackerSent.clear()
        }
        lastTrackerSentMlsNumber = mlsNumber
    }

    override fun onListingPhotoSwiped(listingEvent: ListingTrackerEvent) {
        // The reset must run before the check, or the previous listing's record would block the
        // first event for a new listing.
        initMlsNumberForTrackerAlreadySent(mlsNumber = listingEvent.mlsNumber)
        if (!isTrackerAlreadySent(TrackerKey.LISTING_PHOTO)) {
            // The key is recorded only when the app is active, so a swipe while inactive leaves it
            // unrecorded and a later swipe can still log.
            sendTrackerToFirebase(
                trackerKey = TrackerKey.LISTING_PHOTO,
                bundle = Bundle()
            )
        }
    }

    override fun onOpenListingSummary(listingEvent: ListingTrackerEvent) {
        initMlsNumberForTrackerAlreadySent(mlsNumber = listingEvent.mlsNumber)
        // The delegate is lazy and resolved from Koin on first access; if the summary was already
        // sent, && short-circuits and the interactor is never resolved.
        val isApplicationActiveInteractor: IsApplicationActiveInteractor by KoinJavaComponent.inject(
            IsApplicationActiveInteractor::class.java
        )
        if (!isTrackerAlreadySent(TrackerKey.LISTING_SUMMARY) && isApplicationActiveInteractor.execute()) {
            // Recorded under LISTING_SUMMARY, separate from LISTING_DETAILS, so a half open and a
            // full open each log once per listing.
            addTrackerToAlreadySent(TrackerKey.LISTING_SUMMARY)
            val bundle = Bundle().apply {
                putString(BUNDLE_LISTING_OPEN_TYPE, BUNDLE_LISTING_OPEN_HALF)
            }
            // Logged directly under the details event name with type "half", so a summary open
            // shows up as a details event told apart only by its type parameter.
            firebaseAnalytics.logEvent(TrackerKey.LISTING_DETAILS.key, bundle)
        }
    }

    override fun onOpenListingDetailsAfterDelay(listingEvent: ListingTrackerEvent) {
        // Nothing to do
    }

    override fun onOpenListingDetails(listingEvent: ListingTrackerEvent) {
        initMlsNumberForTrackerAlreadySent(mlsNumber = listingEvent.mlsNumber)
        val isApplicationActiveInteractor: IsApplicationActiveInteractor by KoinJavaComponent.inject(
            IsApplicationActiveInteractor::class.java
        )
        if (!isTrackerAlreadySent(TrackerKey.LISTING_DETAILS) && isApplicationActiveInteractor.execute()) {
            addTrackerToAlreadySent(TrackerKey.LISTING_DETAILS)
            val bundle = Bundle().apply {
                // "full" marks the complete details view, paired with "half" from
                // onOpenListingSummary under the same event name.
                putString(BUNDLE_LISTING_OPEN_TYPE, BUNDLE_LISTING_OPEN_FULL)
            }
            firebaseAnalytics.logEvent(TrackerKey.LISTING_DETAILS.key, bundle)
        }
    }

    /**
     * Does not pass a listing number, so tab opens neither reset the sent list nor get
     * deduplicated; every call is logged.
     */
    override fun onListingDetailsTabOpened(listingEvent: ListingTrackerEvent, tabKey: String) {
        val bundle = Bundle().apply {
            putString(BUNDLE_TAB_TYPE_KEY, tabKey)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.LISTING_DETAILS_TAB,
            bundle = bundle
        )
    }

    override fun onListingsShared(listingEvents: List<ListingTrackerEvent>) {
        // Logs one event per listing in the list; an empty list logs nothing, and no listing data
        // is added to the bundle.
        listingEvents.forEach { _ ->
            sendTrackerToFirebase(
                trackerKey = TrackerKey.LISTING_SHARE,
                bundle = Bundle()
            )
        }
    }

    override fun onListingPrinted(listingEvent: ListingTrackerEvent) {
        sendTrackerToFirebase(
            trackerKey = TrackerKey.LISTING_PRINT,
            bundle = Bundle()
        )
    }

    override fun onListingsAddedToFavorite(listingEvents: List<ListingTrackerEvent>) {
        listingEvents.forEach { _ ->
            sendTrackerToFirebase(
                trackerKey = TrackerKey.LISTING_ADD_FAVORITE,
                bundle = Bundle()
            )
        }
    }

    override fun onShowingRequest(event: ListingTrackerEvent) {
        super.onShowingRequest(event)
    }

    override fun onVirtualVisit(event: ListingTrackerEvent) {
        super.onVirtualVisit(event)
    }

    override fun onListingLinkedToContact(listingEvents: List<ListingTrackerEvent>, contactId: String) {
        // Unlike share and favorite, logs one event whatever the list size, even when it is empty;
        // contactId is not sent.
        sendTrackerToFirebase(
            trackerKey = TrackerKey.LISTING_LINK_TO_CONTACT,
            bundle = Bundle()
        )
    }

    override fun onPermissionAsked(
        permissionType: PermissionTypeTrackingEvent,
        actionValueKey: PermissionActionValue
    ) {
        val bundle = Bundle().apply {
            putString(BUNDLE_PERMISSION_NAME_KEY, permissionType.key)
            putString(BUNDLE_PERMISSION_IS_GRANTED_KEY, actionValueKey.valueKey)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.SYSTEM_PERMISSION,
            bundle = bundle
        )
    }

    override fun onClearMapSearchFilterPopupAction(actionValueKey: ClearMapSearchFilterPopupActionValue) {
        val bundle = Bundle().apply {
            putString(BUNDLE_ACTION_KEY, actionValueKey.valueKey)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.CLEAR_MAP_SEARCH_FILTER_POPUP,
            bundle = bundle
        )
    }

    /**
     * Shared sink for most handlers. It resolves the interactor on each call, and when the app is
     * inactive the event is dropped and the sent list is left unchanged.
     */
    private fun sendTrackerToFirebase(trackerKey: TrackerKey, bundle: Bundle) {
        val isApplicationActiveInteractor: IsApplicationActiveInteractor by KoinJavaComponent.inject(
            IsApplicationActiveInteractor::class.java
        )
        if (isApplicationActiveInteractor.execute()) {
            addTrackerToAlreadySent(trackerKey)
            firebaseAnalytics.logEvent(trackerKey.key, bundle)
        }
    }

    override fun onListingDirection(event: ListingTrackerEvent) {
        super.onListingDirection(event)
    }

    override fun onSearchEvent(searchType: SearchTypeTrackerEvent) {
        val bundle = Bundle().apply {
            // The event's own key is reused as the parameter name.
            putString(TrackerKey.SEARCH_TYPE.key, searchType.key)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.SEARCH_TYPE,
            bundle = bundle
        )
    }

    override fun onListingToolbarEvent(optionBarEvent: ListingOptionBarTrackerEvent) {
        val bundle = Bundle().apply {
            putString(TrackerKey.LISTING_TOOLBAR_TYPE.key, optionBarEvent.key)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.LISTING_TOOLBAR_TYPE,
            bundle = bundle
        )
    }

    override fun onGetRequest(endpoint: String) {
        val bundle = Bundle().apply {
            // The endpoint string is sent as given.
            putString(BUNDLE_ENDPOINT_KEY, endpoint)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.WEB_SERVICE_CALLS,
            bundle = bundle
        )
    }

    override fun onStoreReviewPopupAction(action: StoreReviewActionValue) {
        val bundle = Bundle().apply {
            putString(BUNDLE_ACTION_KEY, action.key)
        }
        sendTrackerToFirebase(
            trackerKey = TrackerKey.STORE_REVIEW_FLOW,
            bundle = bundle
        )
    }

    companion object {
        private const val BUNDLE_LISTING_OPEN_TYPE = "type"
        private const val BUNDLE_LISTING_OPEN_HALF = "half"
        private const val BUNDLE_LISTING_OPEN_FULL = "full"
        private const val BUNDLE_TAB_TYPE_KEY = "tab_type"
        private const val BUNDLE_PERMISSION_NAME_KEY = "permission_name"
        private const val BUNDLE_PERMISSION_IS_GRANTED_KEY = "is_granted"
        private const val BUNDLE_ACTION_KEY = "action"
        private const val BUNDLE_ENDPOINT_KEY = "endpoint"
    }
}
