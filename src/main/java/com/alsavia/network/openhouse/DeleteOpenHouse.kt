/*
 * Builds the "deleteOpenHouses" remote request for one listing. The companion puts the listing id,
 * the version and the list of open house ids into the extension map, which goes to GetRequest with
 * the listener owned by the caller's Response. On success, the listener reads three id lists from
 * the response map by key. It passes them to Response.onResponse in the order non-existing,
 * non-deletable, non-deleted. On error, the subclass may handle the error first by returning true;
 * otherwise the shared error dialog is shown unless the request was canceled. Canceled requests
 * never reach onResponse.
 */
package com.alsavia.network.openhouse

import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

class DeleteOpenHouse(
    listingId: String,
    listingVersion: String,
    openHouseIds: List<String>,
    response: Response
) : GetRequest(REQUEST_KEY, null, getExtension(listingId, listingVersion, openHouseIds), null, response.responseListener) {

    companion object {

        private const val REQUEST_KEY = "deleteOpenHouses"
        private const val RESPONSE_KEY = "deleteOpenHousesResponse"

        private fun getExtension(
            listingId: String,
            listingVersion: String,
            openHouseIds: List<String>
        ): Map<String, Any> {
            val extension: MutableMap<String, Any> = HashMap()
            extension[RequestKey.LISTING_ID.key] = listingId
            extension[RequestKey.LISTING_VERSION.key] = listingVersion
            // The ids are stored as the list itself under "ids", not joined into a single string.
            extension[RequestKey.OPEN_HOUSE_IDS.key] = openHouseIds
            return extension
        }

    }

    abstract class Response {

        val responseListener: GetRequest.ResponseListener = object : GetRequest.ResponseListener(RESPONSE_KEY) {

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) {
                // The subclass hook is called even when the request was canceled; only the dialog
                // depends on the cancel check.
                if (!this@Response.onResponseWithError(request, code, title, message) && !request.isCanceled) {
                    ErrorDialogs.showErrorDialog(code, title, message)
                }
            }

            override fun onResponse(request: GetRequest, response: Map<String, Any>, resultsNumber: Int) {
                if (!request.isCanceled) {
                    // Each list is looked up by its exact ResponseKey string, so changing a key on
                    // either side changes which ids reach the callback.
                    val nonExistingOpenHouseIds: List<String> = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.NON_EXISTING_IDS.key, response)
                    val nonDeletableOpenHouseIds: List<String> = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.NON_DELETABLE_IDS.key, response)
                    val nonDeletedOpenHouseIds: List<String> = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.NON_DELETED_IDS.key, response)
                    this@Response.onResponse(request, nonExistingOpenHouseIds, nonDeletableOpenHouseIds, nonDeletedOpenHouseIds)
                }
            }
        }

        /**
         * Callback which is triggered when a valid error object response has been received.
         * Returning true suppresses the default error dialog.
         */
        open fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) = false

        /**
         * Callback which is triggered when a valid response has been received.
         */
        abstract fun onResponse(request: GetRequest, nonExistingOpenHousesIds: List<String>, nonDeletableOpenHousesIds: List<String>, nonDeletedOpenHouseIds : List<String>)

    }

    // region INNER CLASSES

    private enum class RequestKey(val key: String) {
        LISTING_ID("id"),
        LISTING_VERSION("ver"),
        OPEN_HOUSE_IDS("ids")
    }

    private enum class ResponseKey(val key: String) {
        NON_EXISTING_IDS("nonExistingOpenHousesIds"),
        NON_DELETABLE_IDS("nonDeletableOpenHousesIds"),
        /**
         * This key uses "OpenHouse" where the two keys above use "OpenHouses"; the lookup matches
         * this exact string.
         */
        NON_DELETED_IDS("nonDeletedOpenHouseIds")
    }

    // endregion

}
