/*
 * Builds the "updateOpenHouse" remote request. It sends an existing open house's id, type and
 * formatted start and end times nested under "openHouse", alongside the listing id and version.
 * The companion builds the extension map and hands it to GetRequest together with the listener
 * owned by the caller's Response. Responses to canceled requests are dropped. Success calls
 * Response.onResponse with only the request. An error is offered to the subclass first and is
 * otherwise shown through the shared error dialog.
 */
package com.alsavia.network.openhouse

import com.quanelor.data.listing.openhouse.OpenHouse
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.listing.openhouse.OpenHouseTypeRemoteEntityMapper
import com.alsavia.ui.utils.dialog.ErrorDialogs

class UpdateOpenHouse(
    listingId: String,
    listingVersion: String,
    openHouse: OpenHouse,
    response: Response
) : GetRequest(REQUEST_KEY, null, getExtension(listingId, listingVersion, openHouse), null, response.responseListener) {

    companion object {

        private const val REQUEST_KEY = "updateOpenHouse"
        private const val RESPONSE_KEY = "updateOpenHouseResponse"

        private fun getExtension(
            listingId: String,
            listingVersion: String,
            openHouse: OpenHouse
        ): Map<String, Any> {
            val extension: MutableMap<String, Any> = HashMap()
            extension[RequestKey.LISTING_ID.key] = listingId
            extension[RequestKey.LISTING_VERSION.key] = listingVersion
            extension[RequestKey.OPEN_HOUSE.key] = toJson(openHouse)
            return extension
        }

        /**
         * Unlike the map built for adding an open house, this map also carries openHouse.id.
         */
        private fun toJson(openHouse: OpenHouse): Map<String, Any> {
            val openHouseJson: MutableMap<String, Any> = HashMap()
            openHouseJson[RequestKey.OPEN_HOUSE_REQUEST_KEY_ID.key] = openHouse.id
            openHouseJson[RequestKey.OPEN_HOUSE_REQUEST_KEY_TYPE.key] = OpenHouseTypeRemoteEntityMapper().toKey(openHouse.type)
            openHouseJson[RequestKey.OPEN_HOUSE_REQUEST_KEY_START_TIME.key] = RemoteServiceUtil.formatDateTime(openHouse.startTime)
            openHouseJson[RequestKey.OPEN_HOUSE_REQUEST_KEY_END_TIME.key] = RemoteServiceUtil.formatDateTime(openHouse.endTime)
            return openHouseJson
        }

    }

    abstract class Response {

        val responseListener: GetRequest.ResponseListener = object : GetRequest.ResponseListener(RESPONSE_KEY) {

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) {
                // The subclass hook runs even for a canceled request; only the shared dialog waits
                // on the cancel check and on the hook returning false.
                if (!this@Response.onResponseWithError(request, code, title, message) && !request.isCanceled) {
                    ErrorDialogs.showErrorDialog(code, title, message)
                }
            }

            // The response map and resultsNumber are not read, so callers learn only that the
            // update succeeded.
            override fun onResponse(request: GetRequest, response: Map<String, Any>, resultsNumber: Int) {
                if (!request.isCanceled) {
                    this@Response.onResponse(request)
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
        abstract fun onResponse(request: GetRequest)

    }

    // region INNER CLASSES

    private enum class RequestKey(val key: String) {
        LISTING_ID("id"),
        LISTING_VERSION("ver"),
        OPEN_HOUSE("openHouse"),
        /**
         * This key reuses "id" like LISTING_ID without clashing, because LISTING_ID is a key of
         * the outer extension map and this one is a key of the nested open house map, for example
         * {id=listingId, ver=version, openHouse={id=openHouseId, type=typeKey, dateFrom=start,
         * dateTo=end}}.
         */
        OPEN_HOUSE_REQUEST_KEY_ID("id"),
        OPEN_HOUSE_REQUEST_KEY_TYPE("type"),
        OPEN_HOUSE_REQUEST_KEY_START_TIME("dateFrom"),
        OPEN_HOUSE_REQUEST_KEY_END_TIME("dateTo")
    }

    // endregion

}
