/*
 * Builds the "addOpenHouse" remote request. The companion turns a listing id, a version and an
 * open house into an extension map, which goes to GetRequest together with the listener owned by
 * the caller's Response. The open house is nested as a map holding its type key and its formatted
 * start and end times. The listener drops successful responses for canceled requests and forwards
 * success to Response.onResponse without the response payload. On error it lets the subclass
 * handle the error first and otherwise falls back to the shared error dialog.
 */
package com.alsavia.network.openhouse

import com.quanelor.data.listing.openhouse.OpenHouse
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.listing.openhouse.OpenHouseTypeRemoteEntityMapper
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * getExtension runs while the superclass constructor arguments are evaluated, before any instance
 * exists, so it lives in the companion and uses only its parameters.
 */
class AddOpenHouse(listingId: String, listingVersion: String, openHouse: OpenHouse, response: Response) : GetRequest(REQUEST_KEY, null, getExtension(listingId, listingVersion, openHouse), null, response.responseListener) {

    companion object {

        private const val REQUEST_KEY = "addOpenHouse"
        private const val RESPONSE_KEY = "addOpenHouseResponse"

        private fun getExtension(
            listingId: String,
            listingVersion: String,
            openHouse: OpenHouse
        ): Map<String, Any> {
            val extension: MutableMap<String, Any> = HashMap()
            extension[RequestKey.LISTING_ID.key] = listingId
            extension[RequestKey.LISTING_VERSION.key] = listingVersion
            // The open house is stored as its own map under "openHouse" rather than being
            // flattened into the extension.
            extension[RequestKey.OPEN_HOUSE.key] = toJson(openHouse)
            return extension
        }

        private fun toJson(openHouse: OpenHouse): Map<String, Any> {
            val jsonOpenHouse: MutableMap<String, Any> = HashMap()
            jsonOpenHouse[RequestKey.OPEN_HOUSE_REQUEST_KEY_TYPE.key] = OpenHouseTypeRemoteEntityMapper().toKey(openHouse.type)
            jsonOpenHouse[RequestKey.OPEN_HOUSE_REQUEST_KEY_START_TIME.key] = RemoteServiceUtil.formatDateTime(openHouse.startTime)
            jsonOpenHouse[RequestKey.OPEN_HOUSE_REQUEST_KEY_END_TIME.key] = RemoteServiceUtil.formatDateTime(openHouse.endTime)
            return jsonOpenHouse
        }

    }

    abstract class Response {

        val responseListener: GetRequest.ResponseListener = object : GetRequest.ResponseListener(RESPONSE_KEY) {

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) {
                // The subclass callback runs first, even for a canceled request; the shared dialog
                // appears only when that callback returns false and the request is still active.
                if (!this@Response.onResponseWithError(request, code, title, message) && !request.isCanceled) {
                    ErrorDialogs.showErrorDialog(code, title, message)
                }
            }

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
        OPEN_HOUSE_REQUEST_KEY_TYPE("type"),
        OPEN_HOUSE_REQUEST_KEY_START_TIME("dateFrom"),
        OPEN_HOUSE_REQUEST_KEY_END_TIME("dateTo")
    }

    // endregion

}
