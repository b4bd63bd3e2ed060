package com.alsavia.repository

import com.google.android.gms.maps.model.LatLngBounds
import com.quanelor.core.DataUtil
import com.quanelor.data.FetchDataError
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.toStatusKeys
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.listings.GetListingIds
import com.quanelor.remotedatasource.getrequests.listings.GetListings
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import com.alsavia.data.KeyValue
import com.alsavia.network.UpdateListing
import com.alsavia.ui.common.extensionfunctions.toListingSummaries
import com.alsavia.ui.common.extensionfunctions.toStatusKeys

class ListingRepository {

    /**
     * To load listing by the MLS number.
     * @param ids the mls numbers
     * @param success the listing loaded
     * @param error fetch data error
     * */
    fun loadListingsFromMlsNumber(
        ids: List<String>,
        success: (List<ListingDetail>) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        // The MLS numbers go in a mutable map under the NO_MLS key. All listings found are
        // returned as details, with no summary conversion.
        loadListing(
            mutableMapOf(GetListingsCommon.RequestKey.NO_MLS.key to ids),
            success,
            error
        )
    }

    /**
     * To load a listing using [GetListingsCommon.RequestKey].
     * @param criteria the criteria to use to search
     * @param success the listing loaded
     * @param error fetch data error
     * */
    fun loadListing(
        criteria: Map<String, Any>,
        success: (List<ListingDetail>) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance()
            .addToRequestQueue(GetListings(criteria, object : GetListings.Response() {
                override fun onResponse(
                    request: GetRequest?,
                    listing: List<ListingDetail>,
                    resultNumber: Int,
                    addressCount: Int,
                    latLongCount: Int
                ) {
                    success(listing)
                }

                override fun onResponseWithError(
                    request: GetRequest?,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    error(FetchDataError(code, title, message))
                    // Returning false leaves the error as not handled by this callback, after it
                    // has been passed to the caller.
                    return false
                }
            }))
    }

    /**
     * To load the full listing detail.
     * @param listingId the id of the listing to load
     * @param success the listing loaded
     * @param error fetch data error
     * */
    fun loadListingDetail(
        listingId: String,
        success: (ListingDetail) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        loadListingDetail(listingId, false, success, error)
    }

    /**
     * To load the full listing detail. Cancels any previous detail request still pending.
     * @param listingId the id of the listing to load
     * @param includeOffMarket whether off-market listings are included
     * @param success the listing loaded
     * @param error fetch data error
     * */
    fun loadListingDetail(
        listingId: String,
        includeOffMarket: Boolean,
        success: (ListingDetail) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        // IDS takes a single id here, while loadListingSummaries passes a list under the same key.
        val criteria = HashMap<String, Any>()
        criteria[GetListingsCommon.RequestKey.IDS.key] = listingId
        // FULL_2 asks for the full detail lookup, as opposed to SUMMARY in loadListingSummaries.
        criteria[GetListingsCommon.RequestKey.LOOKUP.key] = GetListingsCommon.LookupType.FULL_2.key
        if (includeOffMarket) {
            // The off-market flag is only set when it is asked for, so by default the key is
            // absent from the request.
            criteria[GetListingsCommon.RequestKey.INCLUDE_OFF_MARKET.key] = 1
        }

        // Only one detail request is kept at a time. A request that is still pending is cancelled
        // before the new one replaces it, so a slow earlier response cannot reach its success
        // callback after a newer listing was asked for.
        listingDetailRequest?.cancel()
        // The extra true argument is passed only for detail requests.
        listingDetailRequest = GetListings(criteria, true, object : GetListings.Response() {
            override fun onResponse(
                request: GetRequest?,
                listings: List<ListingDetail>,
                resultNumber: Int,
                addressCount: Int,
                latLongCount: Int
            ) {
                // An empty result calls neither success nor error, so the caller gets no callback
                // at all when the id matches nothing.
                if (listings.isNotEmpty())
                    success(listings[0])
            }

            override fun onResponseWithError(
                request: GetRequest?,
                code: Int,
                title: String?,
                message: String?
            ): Boolean {
                error(FetchDataError(code, title, message))
                return false
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(listingDetailRequest)
    }

    /**
     * This holds the last detail request queued by this repository instance. Other instances keep
     * their own, so cancelling only covers calls made through the same repository.
     */
    private var listingDetailRequest: GetListings? = null

    /**
     * To load listing's summary.
     * @param listingIds the ids of the listings to load
     * @param success the listings loaded
     * @param error fetch data error
     * */
    fun loadListingSummaries(
        listingIds: List<String>,
        success: (List<ListingSummary>) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        val criteria = HashMap<String, Any>()
        criteria[GetListingsCommon.RequestKey.IDS.key] = listingIds
        criteria[GetListingsCommon.RequestKey.LOOKUP.key] = GetListingsCommon.LookupType.SUMMARY.key

        NetworkRequestHelper.getInstance()
            .addToRequestQueue(GetListings(criteria, object : GetListings.Response() {
                override fun onResponse(
                    request: GetRequest?,
                    listings: List<ListingDetail>,
                    resultNumber: Int,
                    addressCount: Int,
                    latLongCount: Int
                ) {
                    // The lookup asks for SUMMARY data, but the response still arrives as
                    // ListingDetail and is converted to summaries here.
                    success(listings.toListingSummaries())
                }

                override fun onResponseWithError(
                    request: GetRequest?,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    error(FetchDataError(code, title, message))
                    return false
                }
            }))
    }

    /**
     * To update a listing's field with a new value.
     * @param listingId the id of the listing to update
     * @param listingVersion the version of the listing
     * @param fieldKey the listing key to be updated
     * @param fieldValue the new field value
     * @param success the update successful
     * @param error fetch data error
     * */
    fun updateListing(
        listingId: String,
        listingVersion: String,
        fieldKey: String,
        fieldValue: Any,
        success: () -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        val updates = ArrayList<KeyValue>()
        // The field value goes through DataUtil.getValueOrEmpty before it is sent. Only this one
        // field is updated per call.
        updates.add(KeyValue(fieldKey, DataUtil.getValueOrEmpty(fieldValue)))
        NetworkRequestHelper.getInstance()
            .addToRequestQueue(
                UpdateListing(
                    listingId,
                    listingVersion,
                    updates,
                    object : UpdateListing.Response() {
                        override fun onResponse(request: GetRequest, listing: ListingDetail?) {
                            // Success is reported even when the returned listing is null. The
                            // updated listing is not passed on.
                            success()
                        }

                        override fun onResponseWithError(
                            request: GetRequest,
                            code: Int,
                            title: String?,
                            message: String?
                        ): Boolean {
                            error(FetchDataError(code, title, message))
                            return false
                        }
                    }
                ))
    }

    /**
     * Load the active listing ids within the given LatLngBounds.
     * @param bounds the map bounds to search in
     * @param success the listings loaded
     * @param error fetch data error
     * */
    fun getListingIdsInBounds(
        bounds: LatLngBounds,
        success: (List<String>) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        val criteria = HashMap<String, Any>()
        // The viewport is "southwest,northeast", with each corner formatted by
        // RemoteServiceUtil.getLatLngString.
        criteria[GetListingsCommon.RequestKey.VIEWPORT.key] = getBoundsAsString(bounds)
        // Only active statuses are searched, whatever the map shows.
        criteria[GetListingsCommon.RequestKey.STATUSES.key] =
            ListingStatusGroupType.ACTIVE.toStatusKeys()

        NetworkRequestHelper.getInstance().addToRequestQueue(
            GetListingIds(
                criteria,
                object : GetListingIds.Response() {
                    override fun onResponse(
                        pRequest: GetRequest,
                        pListingIds: List<String>?,
                        pResultsNumber: Int,
                        pAddressCount: Int
                    ) {
                        // A cancelled request or a null id list calls neither callback.
                        if (!pRequest.isCanceled && pListingIds != null) {
                            success(pListingIds)
                        }
                    }

                    override fun onResponseWithError(
                        request: GetRequest, code: Int, title: String?, message: String?
                    ): Boolean {
                        error(FetchDataError(code, title, message))
                        return false
                    }
                }
            )
        )
    }

    /**
     * Format the coordinates as a String with data format ready for the request.
     * @return [String] as southwestCoordinates,northeastCoordinates
     * */
    private fun getBoundsAsString(bounds: LatLngBounds): String {
        val southwestCoordinates = RemoteServiceUtil.getLatLngString(
            bounds.southwest.latitude,
            bounds.southwest.longitude
        )

        val northeastCoordinates = RemoteServiceUtil.getLatLngString(
            bounds.northeast.latitude,
            bounds.northeast.longitude
        )
        // Southwest comes first. Swapping the corners would change the viewport sent to the
        // server.
        return "$southwestCoordinates,$northeastCoordinates"
    }

    /**
     * Get an agent's listing count. Reports 0 when the request fails.
     * @param agentBoardId the agent's board id
     * @param listingStatusGroups the listing status groups to fetch
     * @param countCallback the listing count loaded
     * */
    fun getAgentListingCount(
        agentBoardId: String,
        listingStatusGroups: List<ListingStatusGroup>,
        countCallback: (Int) -> Unit
    ) {
        val criteria = HashMap<String, Any>()
        criteria[GetListingsCommon.RequestKey.AGENT_BOARD_IDS.key] = agentBoardId
        // All given status groups are sent together as one status key list. An empty list sends an
        // empty status list.
        criteria[GetListingsCommon.RequestKey.STATUSES.key] = listingStatusGroups.toStatusKeys()

        NetworkRequestHelper.getInstance()
            .addToRequestQueue(GetListingIds(criteria, object : GetListingIds.Response() {
                override fun onResponse(
                    pRequest: GetRequest,
                    pListings: List<String>,
                    pResultsNumber: Int,
                    pAddressCount: Int
                ) {
                    // The count is the size of the returned id list, not pResultsNumber.
                    countCallback(pListings.size)
                }

                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    // A failed count is reported as 0 rather than as an error, so callers cannot
                    // tell "no listings" from "request failed".
                    countCallback(0)
                    // This handler returns true while the others return false, so the error is
                    // reported to the request as handled here, unlike the other calls.
                    return true
                }
            }))
    }
}
