/*
 * Wraps three open-house operations for a listing (add, update and delete) as requests queued on
 * the shared NetworkRequestHelper instance. Each method returns right after enqueueing, and the
 * outcome arrives later through the caller's success or error lambda. Every request carries the
 * listing id and version along with its payload. Failures become a FetchDataError built from the
 * response's code, title and message. The class keeps no state, so its methods can be called in
 * any order.
 */
package com.alsavia.repository

import com.quanelor.data.FetchDataError
import com.quanelor.data.listing.openhouse.OpenHouse
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.network.openhouse.AddOpenHouse
import com.alsavia.network.openhouse.DeleteOpenHouse
import com.alsavia.network.openhouse.UpdateOpenHouse

class OpenHouseRepository {
    fun addOpenHouse(
        listingId: String,
        listingVersion: String,
        openHouse: OpenHouse,
        success: () -> Unit,
        error: (FetchDataError) -> Unit,
    ) {
        // The request object receives the listing id, the version, the open house and an anonymous
        // response handler, and that handler is the only path back to the caller's lambdas.
        NetworkRequestHelper.getInstance().addToRequestQueue(AddOpenHouse(
            listingId,
            listingVersion,
            openHouse,
            object : AddOpenHouse.Response() {
                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?,
                ): Boolean {
                    // Packs the code and the possibly null title and message into one
                    // FetchDataError for the caller, then returns false.
                    error(FetchDataError(code, title, message))
                    return false
                }

                override fun onResponse(request: GetRequest) {
                    // Nothing from the response is passed on, and success only signals completion.
                    success()
                }
            }
        ))
    }

    fun updateOpenHouse(
        listingId: String,
        listingVersion: String,
        openHouse: OpenHouse,
        success: () -> Unit,
        error: (FetchDataError) -> Unit,
    ) {
        // Follows the same flow as addOpenHouse, but queues an UpdateOpenHouse request.
        NetworkRequestHelper.getInstance().addToRequestQueue(UpdateOpenHouse(
            listingId,
            listingVersion,
            openHouse,
            object : UpdateOpenHouse.Response() {
                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?,
                ): Boolean {
                    error(FetchDataError(code, title, message))
                    return false
                }
                override fun onResponse(request: GetRequest) {
                    success()
                }
            }
        ))
    }

    fun deleteOpenHouse(
        listingId: String,
        listingVersion: String,
        openHouseIds: List<String>,
        success: (
            nonExistingOpenHousesIds: List<String>,
            nonDeletableOpenHousesIds: List<String>,
            nonDeletedOpenHouseIds: List<String>,
        ) -> Unit,
        error: (FetchDataError) -> Unit,
    ) {
        // A delete can partly fail, so the handler reports three id lists (not existing, not
        // deletable and not deleted) rather than a single flag.
        NetworkRequestHelper.getInstance().addToRequestQueue(DeleteOpenHouse(
            listingId,
            listingVersion,
            openHouseIds,
            object : DeleteOpenHouse.Response() {
                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?,
                ): Boolean {
                    error(FetchDataError(code, title, message))
                    return false
                }
                override fun onResponse(
                    request: GetRequest,
                    nonExistingOpenHousesIds: List<String>,
                    nonDeletableOpenHousesIds: List<String>,
                    nonDeletedOpenHouseIds: List<String>,
                ) {
                    // Forwards the lists unchanged in the order of the success parameters, so
                    // reordering them would mislabel ids for the caller.
                    success(
                        nonExistingOpenHousesIds,
                        nonDeletableOpenHousesIds,
                        nonDeletedOpenHouseIds
                    )
                }
            }
        ))
    }
}
