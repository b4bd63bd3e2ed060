/*
 * Drives a listing screen that pages through a list of listing summaries, loading full detail and
 * exposing everything as LiveData. Callers start with loadListing. The first call fills the
 * summary list once, either from EnterActivityDataHolder or from the web service by listingIds,
 * and maps each id to its position. Binding a listing then sets the previous and next button
 * states and reuses a cached detail if there is one. Otherwise it fetches the detail only while
 * the bottom sheet is expanded past half, and until then posts just the summary. Favorites opened
 * in favorites mode are marked read and remembered, and progress and errors go to the base class's
 * _loading and _exception.
 */
package com.alsavia.ui.listingInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.listing.listingedit.GetMatrixEditLinkInteractor
import com.quanelor.interactor.search.results.GetListingPhotosInteractor
import com.quanelor.interactor.tracker.AppStatsEventLoggerDispatcher
import com.alsavia.data.EnterActivityDataHolder
import com.alsavia.repository.FavoriteRepository
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ListingInfoViewModel(
    val listingInfoConfig: ListingInfoConfig,
    private val listingRepository: ListingRepository,
    private val favoriteRepository: FavoriteRepository,
    private val getMatrixEditLinkInteractor: GetMatrixEditLinkInteractor,
    private val eventTracker: AppStatsEventLoggerDispatcher,
    private val getListingPhotosInteractor: GetListingPhotosInteractor,
) : BaseViewModelZ() {

    /**
     * Set to true once a favorite is successfully marked read, so the parent list can tell that
     * its data changed.
     */
    var parentListingListIsDirty = false

    /**
     * Holds the pending delayed stats job, so binding another detail can cancel it before its
     * delay ends.
     */
    private var sendOpenListingDetailsStatsAfterDelayJob: Job? = null

    /**
     * Direction of the last previous/next move, passed to listingsCache.add with each loaded
     * detail; it starts as forward.
     */
    private var isNavForward: Boolean = true
    /**
     * Receives the id that was current before the latest bindListing call.
     */
    private var lastListingId: String = ""
    private val listingsCache = ListingCache()
    private var listingSummaryList: List<ListingSummary> = listOf()
    /**
     * Maps a listing id to its position in listingSummaryList; entries are only added or
     * overwritten, never removed.
     */
    private val listingSummaryListIndexes: HashMap<String, Int> = hashMapOf()
    private var _currentListingId: String = ""
    /**
     * Ids marked read in this session; isUnreadFavorite excludes them, so each favorite is marked
     * read once the request succeeds.
     */
    var listingIdsListToRefreshAsRead: MutableList<String> = mutableListOf()

    val currentListingId: String
        get() = _currentListingId

    private val _listingDetail = MutableLiveData<ListingDetail>()
    val listingDetail: LiveData<ListingDetail> = _listingDetail

    private val _listingSummary = MutableLiveData<ListingSummary>()
    val listingSummary: LiveData<ListingSummary> = _listingSummary

    private val _nextListingAvailable = MutableLiveData<Boolean>()
    val nextListingAvailable: LiveData<Boolean> = _nextListingAvailable

    private val _previousListingAvailable = MutableLiveData<Boolean>()
    val previousListingAvailable: LiveData<Boolean> = _previousListingAvailable

    private val _contactAgentAvailable = MutableLiveData<Boolean>()
    val contactAgentAvailable: LiveData<Boolean> = _contactAgentAvailable

    private val _listingEditMatrixLink = SingleLiveEvent<String>()
    val listingEditMatrixLink: LiveData<String> = _listingEditMatrixLink

    /*
        Consumers of this viewModel must call loadListing(listingId) to start the flow.
     */

    fun loadListing(listingId: String) {
        // Clears the previous listing's edit link at the start of every load.
        _listingEditMatrixLink.value = ""
        if (listingSummaryList.isEmpty()) {
            // The summary list loads only once per view model. If it comes from the web service,
            // the indexes are built in the callback, so the listing is bound there once they exist.
            var isBound = false
            // With a parent list this callback runs before initListingSummaryList returns. With
            // the web service it runs later, with an empty list on error, so binding still
            // happens. If the list ends up empty, the next loadListing retries initialization.
            initListingSummaryList { listingSummaryList ->
                this.listingSummaryList = listingSummaryList
                initListingSummaryListIndexes()
                isBound = true
                bindListing(listingId)
            }
            // Without a parent list or listing ids no summary list is loaded, so bind directly.
            if (!isBound && listingInfoConfig.listingIds == null) bindListing(listingId)
        } else {
            // Rebuilds the map from the current list; updateListingInSummaryList keeps the order,
            // so positions stay the same.
            initListingSummaryListIndexes()
            // Runs right after the index setup.
            bindListing(listingId)
        }
    }

    /**
     * Fetches the current listing again, skipping the cache and the canLoadDetail check.
     */
    fun refreshListingDetail() {
        loadListingDetailFromRepository(_currentListingId)
    }

    private fun bindListing(listingId: String) {
        lastListingId = currentListingId
        _currentListingId = listingId
        // Both button states read currentListingId, so the id must be set before they run.
        initNextButtonState()
        initPreviousButtonState()
        // A cache hit posts the summary and detail at once with no network call. A miss loads the
        // detail only if the sheet is expanded, otherwise it posts the summary from the list.
        listingsCache[listingId].let { listing ->
            if (listing == null) {
                handleMarkAsReadList(listingId)
                // If the id is not in the summary list, getListingSummary returns null and nothing
                // is posted or logged.
                if (canLoadDetail) loadListingDetailFromRepository(listingId) else
                    getListingSummary(listingId)?.let {
                        bindListingSummaryData(it)
                        eventTracker.onOpenListingSummary(it.buildTrackingEvent())
                    }
            } else {
                bindListingSummaryData(listing.summary)
                bindListingDetailData(listing)
                handleMarkAsReadList(listingId)
                eventTracker.onOpenListingDetails(listing.summary.buildTrackingEvent())

            }
        }
    }

    /**
     * True while the bottom sheet offset is above 0.5; it gates detail loading and skips the photo
     * fetch in bindListingSummaryData.
     */
    private var canLoadDetail: Boolean = false

    /**
     * Example: 0.7 sets the flag and loads the current detail if it isn't cached; a later 0.8
     * returns early; 0.3 clears the flag, so the next rise above 0.5 checks the cache again.
     */
    fun setBottomSheetOffset(offset: Float) {
        if (offset > 0.5) {
            if (canLoadDetail) return
            canLoadDetail = true
            if (currentListingId.isNotEmpty() && listingsCache[currentListingId] == null) {
                loadListingDetailFromRepository(currentListingId)
            }
        } else {
            canLoadDetail = false
        }
    }

    /**
     * Acts only in FAVORITES mode for an unread favorite. It needs a non-null contact id and
     * favoriteStatusType, and on success records the id and flags the parent list as dirty.
     */
    private fun handleMarkAsReadList(listingId: String) {
        if (listingInfoConfig.searchMode == SearchMode.FAVORITES && isUnreadFavorite(listingId)) {
            with(KoinJavaComponent.inject<GetCurrentApplicationConfigInteractor>(GetCurrentApplicationConfigInteractor::class.java).value.execute()) {
                // Free configurations use the public client contact id, others the contactId from
                // the config.
                with(if (isFree) SettingsHelper.getPublicClientContactId() else listingInfoConfig.contactId) {
                    if (this != null && listingInfoConfig.favoriteStatusType != null)
                        favoriteRepository.markFavoriteAsRead(listOf(listingId),
                            this,
                            listingInfoConfig.favoriteStatusType,
                            { listingIdsListToRefreshAsRead.add(listingId); parentListingListIsDirty = true },
                            { error -> _exception.postValue(error.exception) })
                }
            }
        }
    }

    /**
     * Example: unread ids [a, b] with a already refreshed gives false for a, true for b and false
     * for c; a null unread list gives false.
     */
    fun isUnreadFavorite(listingId: String) = listingInfoConfig.favoriteUnreadIds?.let { list ->
        list.find { it == listingId }?.let {
            !listingIdsListToRefreshAsRead.contains(listingId)
        }
    } ?: false

    /**
     * A summary with at most one photo, while detail loading is off, is posted only after its
     * photos are fetched. If that fetch fails, nothing is posted.
     */
    private fun bindListingSummaryData(listing: ListingSummary) {
        if (listing.photos.size > 1 || canLoadDetail) {
            _listingSummary.postValue(listing)
        } else loadListingPhotos(listing)
    }

    /**
     * Stores the copy with photos back into the list, so later visits find more than one photo and
     * skip the fetch.
     */
    private fun loadListingPhotos(listing: ListingSummary) = viewModelScope.launch {
        getListingPhotosInteractor.execute(listing.id).let { if (it is Response.Success) {
            listing.copy(photos = it.value).let { listingSummary ->
                updateListingInSummaryList(listingSummary)
                _listingSummary.postValue(listingSummary)
            }
        } }
    }

    /**
     * Replaces the entry by id without changing the order, so listingSummaryListIndexes stays
     * valid.
     */
    private fun updateListingInSummaryList(listing: ListingSummary) {
        listingSummaryList = listingSummaryList.map {
            if (it.id == listing.id) listing else it
        }
    }

    private fun bindListingDetailData(listing: ListingDetail) {
        _listingDetail.postValue(listing)
        sendOpenListingDetailsStatsAfterDelay(listing)
        initContactAgentButtonState(listing)
    }

    /**
     * Cancelling first means the delayed event is sent only for a detail that stays bound for the
     * full delay.
     */
    private fun sendOpenListingDetailsStatsAfterDelay(listing: ListingDetail) {
        sendOpenListingDetailsStatsAfterDelayJob?.cancel()
        sendOpenListingDetailsStatsAfterDelayJob = viewModelScope.launch {
            delay(SEND_OPEN_LISTING_DETAILS_STATS_DELAY)
            eventTracker.onOpenListingDetailsAfterDelay(listing.summary.buildTrackingEvent())
        }
    }

    /**
     * On success the detail is cached with the navigation direction and bound, and the open event
     * is logged. Both paths clear the loading flag.
     */
    private fun loadListingDetailFromRepository(listingId: String) {
        _loading.postValue(true)
        listingRepository.loadListingDetail(listingId = listingId,
            includeOffMarket = isCurrentListingOffMarket(listingId),
            success = { result ->
                listingsCache.add(result, isNavForward)
                bindListingSummaryData(result.summary)
                bindListingDetailData(result)
                eventTracker.onOpenListingDetails(result.summary.buildTrackingEvent())
                _loading.postValue(false)
            },
            error = {
                _exception.postValue(it.exception)
                _loading.postValue(false)
            })
    }

    /**
     * A listing missing from the summary list counts as off market; for example, an unknown id
     * gives true.
     */
    private fun isCurrentListingOffMarket(listingId: String) =
        !(getListingSummary(listingId)?.isDetailAvailable ?: false)

    /**
     * Does nothing at index 0 or for an id missing from the map; otherwise it posts the
     * neighbour's summary before loading it.
     */
    fun loadPreviousListing() {
        getListingIndex(currentListingId)?.let { index ->
            if (index > 0) {
                isNavForward = false
                bindListingSummaryData(listingSummaryList[index - 1])
                loadListing(listingSummaryList[index - 1].id)
            }
        }
    }

    fun loadNextListing() {
        getListingIndex(currentListingId)?.let { index ->
            if (index < listingSummaryList.size - 1) {
                isNavForward = true
                bindListingSummaryData(listingSummaryList[index + 1])
                loadListing(listingSummaryList[index + 1].id)
            }
        }
    }

    private fun getListingIndex(listingId: String) = listingSummaryListIndexes[listingId]

    /**
     * A list from the parent screen takes priority; the web service is asked only when none is
     * available.
     */
    private fun initListingSummaryList(callback: (List<ListingSummary>) -> Unit) {
        getListingSummaryListFromParent()?.let { callback(it) }
            ?: getListingSummariesFromWebService(callback)
    }

    private fun getListingSummariesFromWebService(callback: (List<ListingSummary>) -> Unit) {
        // With null listingIds no request is made and the callback never runs.
        listingInfoConfig.listingIds?.let {
            listingRepository.loadListingSummaries(
                listingIds = it,
                success = ListingInfoViewModelGetListingSummariesFromWebServiceClosure1x1(callback),
                error = { error -> _exception.postValue(error.exception); callback(listOf()) })
        }
    }

    /**
     * Example: [x, y, z] maps x to 0, y to 1 and z to 2. An empty list gives -1 and skips the
     * loop.
     */
    private fun initListingSummaryListIndexes() {
        (listingSummaryList.size - 1).let {
            if (it >= 0) for (i in 0..it) {
                listingSummaryListIndexes[listingSummaryList[i].id] = i
            }
        }
    }

    private fun getListingSummary(listingId: String) =
        listingSummaryListIndexes[listingId]?.let { listingSummaryList[it] }

    /**
     * Returns null when the holder has no data or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getListingSummaryListFromParent() = if (EnterActivityDataHolder.hasData()) {
        try {
            EnterActivityDataHolder.getData() as List<ListingSummary>
        } catch (_: Exception) {
            null
        }
    } else null

    private fun initPreviousButtonState() {
        // A missing id maps to -1, so both a missing id and index 0 disable the previous button.
        val isFirst = (getListingIndex(currentListingId) ?: -1) <= 0
        _previousListingAvailable.postValue(!isFirst)
    }

    private fun initNextButtonState() {
        // Example: with 3 summaries, index 2 gives isLast true and index 1 gives false.
        val isLast = (getListingIndex(currentListingId) ?: -1) == listingSummaryList.size - 1
        _nextListingAvailable.postValue(!isLast)
    }

    private fun initContactAgentButtonState(listing: ListingDetail) {
        // The contact button is enabled only when the detail lists at least one agent.
        _contactAgentAvailable.postValue(!listing.getListingAgents().isEmpty())
    }

    /**
     * Posts the link on success or the throwable on failure, then clears loading after either
     * outcome.
     */
    fun requestMatrixEditLink() = viewModelScope.launch {
        _loading.postValue(true)
        with(getMatrixEditLinkInteractor.execute(_currentListingId)) {
            if (this is Response.Success) {
                _listingEditMatrixLink.postValue(this.value)
            } else if (this is Response.Failure) {
                _exception.postValue(this.throwable)
            }
        }
        _loading.postValue(false)
    }

    companion object {
        /**
         * In milliseconds, used by the delay in sendOpenListingDetailsStatsAfterDelay.
         */
        private const val SEND_OPEN_LISTING_DETAILS_STATS_DELAY = 3000L
    }

}
