/*
 * Wraps a callback-based listings network request in coroutine suspend functions, so each call
 * returns a Response instead of taking a listener. Each method builds a GetListings request with
 * an anonymous GetListings.Response, adds it to the shared NetworkRequestHelper queue, and
 * suspends until onResponse or onResponseWithError resumes the continuation with Success or
 * Failure. The getListings field holds the search request in flight so that a newer search can
 * cancel it, and the callbacks set that field back to null. Error codes become exceptions through
 * ServiceExceptionFactory under the request key "GetListings".
 */
package com.quanelor.remotedatasource.search.results

import com.quanelor.data.BinaryValue
import com.quanelor.data.Response
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.Photo
import com.quanelor.data.search.results.ListingSearchResults
import com.quanelor.datasource.remote.search.results.GetListingsRemoteDataSource
import com.quanelor.exception.service.factory.ServiceExceptionFactory
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.listings.GetListings
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetListingsRemoteDataSourceImpl : GetListingsRemoteDataSource {

    /**
     * The search request currently queued by this instance, or null when none is pending.
     */
    private var getListings: GetListings? = null

    override suspend fun getListings(criteria: Map<String, Any>): Response<ListingSearchResults> {
        // The caller stays suspended until one of the callbacks below resumes the continuation, so
        // the result depends entirely on the request reaching a callback.
        return suspendCoroutine { continuation ->
            getListings?.cancel()
            // Cancelling the previous request before replacing it means this instance keeps at
            // most one search request in the field at a time.
            getListings = GetListings(criteria, object : GetListings.Response() {
                override fun onResponseWithError(
                    request: GetRequest, errorCode: Int,
                    errorMessageTitle: String?, errorMessage: String?
                ): Boolean {
                    // Clearing the field first means a later search has nothing left to cancel
                    // once this request has finished.
                    getListings = null
                    continuation.resume(
                        Response.Failure(
                            ServiceExceptionFactory().fromErrorCode(
                                errorCode = errorCode,
                                requestKey = "GetListings",
                                title = errorMessageTitle.orEmpty(),
                                message = errorMessage.orEmpty(),
                                detailedMessage = errorMessage.orEmpty()
                            )
                        )
                    )
                    return false
                }

                override fun onResponse(
                    request: GetRequest, listings: MutableList<ListingDetail>,
                    resultsNumber: Int, addressCount: Int, lngLatCount: Int
                ) {
                    getListings = null
                    continuation.resume(
                        Response.Success(
                            ListingSearchResults(
                                ArrayList<ListingSummary>(listings.size).apply {
                                    // Keeps only each detail's summary, in the same order, in a
                                    // list sized to the listing count; for example, 20 details
                                    // become 20 summaries.
                                    listings.forEach { add(it.summary) }
                                },
                                emptyList(),
                                resultsNumber,
                                addressCount,
                                lngLatCount,
                                criteria
                            )
                        )
                    )
                }
            })
            // The request is stored in the field before it is queued, so a call that arrives while
            // it is in flight can cancel it.
            NetworkRequestHelper.getInstance().addToRequestQueue(getListings)
        }
    }

    override suspend fun getListingPhotos(listingId: String): Response<List<Photo>> {
        return suspendCoroutine { continuation ->
            // Get photos.
            val criteria = mapOf<String, Any>(
                GetListingsCommon.RequestKey.IDS.key to listOf<String>(listingId),
                GetListingsCommon.RequestKey.LOOKUP.key to GetListingsCommon.LookupType.ID.key,
                GetListingsCommon.RequestKey.INCLUDE_PICTURES.key to BinaryValue.TRUE.key
            )
            // Looks up a single listing by its id with pictures included; this request is held
            // only in a local, so a new search does not cancel it.
            val photosRequest = GetListings(criteria, object : GetListings.Response() {
                override fun onResponseWithError(
                    request: GetRequest, errorCode: Int,
                    errorMessageTitle: String?, errorMessage: String?
                ): Boolean {
                    getListings = null
                    continuation.resume(
                        Response.Failure(
                            ServiceExceptionFactory().fromErrorCode(
                                errorCode = errorCode,
                                requestKey = "GetListings",
                                title = errorMessageTitle.orEmpty(),
                                message = errorMessage.orEmpty(),
                                detailedMessage = errorMessage.orEmpty()
                            )
                        )
                    )
                    return false
                }

                override fun onResponse(
                    request: GetRequest, listings: MutableList<ListingDetail>,
                    resultsNumber: Int, addressCount: Int, lngLatCount: Int
                ) {
                    getListings = null
                    // Returns the photos of the first listing in the reply; when no listing comes
                    // back, the photos of a default ListingSummary() are returned instead of a
                    // failure.
                    continuation.resume(
                        Response.Success(
                            (listings.map { it.summary }.firstOrNull() ?: ListingSummary()).photos
                        )
                    )
                }
            })
            // This request is queued on the same shared helper as the searches.
            NetworkRequestHelper.getInstance().addToRequestQueue(photosRequest)
        }
    }
}
