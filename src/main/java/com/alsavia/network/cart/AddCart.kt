package com.alsavia.network.cart

import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * This class cares for the add cart APIs
 */
class AddCart(contactId: String, description: String, response: Response) : GetRequest(
    REQUEST_KEY, null, getExtension(contactId, description), null, response.responseListener) {

    /**
     * The request key is passed to GetRequest as the request name, and the response listener is
     * keyed by the same name plus "Response", so renaming one changes both.
     */
    companion object {
        private const val REQUEST_KEY = "addCart"
        private const val RESPONSE_KEY = REQUEST_KEY + "Response"
        /**
         * Builds the request parameters. The contact id and description are sent as plain strings
         * with no check, so an empty description is sent as it is.
         */
        private fun getExtension(contactId: String, description: String): MutableMap<String, Any>  {
            return HashMap<String, Any>().apply {
                this[RequestKey.CONTACT_ID.key] = contactId
                this[RequestKey.DESCRIPTION.key] = description
            }
        }
    }

    /**
     * The keys used in the request
     */
    private enum class RequestKey(val key: String) {
        CONTACT_ID("contactId"),
        DESCRIPTION("description")
    }

    /**
     * The keys used in the response
     */
    private enum class ResponseKey(val key: String) {
        /**
         * The add response carries the new cart id under "id". It is the only field that is read.
         */
        CART_ID("id")
    }

    /**
     * The inner class that manages the response to the add cart action
     * The response is received with the cart id
     */
    abstract class Response {
        /**
         * Manages the add cart response
         * @param request   the add cart request
         * @param cartId    the cart id
         */
        abstract fun onResponse(request: GetRequest, cartId: String)

        /**
         * Manages the request response with an error before the response is managed
         * @param request   the request
         * @param code      the error code
         * @param title     the error title
         * @param message   the error message
         * @return  true if the error should not be managed by the caller
         */
        open fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
            // The default returns false, so a failed request shows the error dialog unless a
            // subclass returns true to take over the error.
            return false
        }

        /**
         * The listener to be used as response listener to the request
         */
        val responseListener: GetRequest.ResponseListener = object : GetRequest.ResponseListener(RESPONSE_KEY) {
            // The subclass hook runs first and is called even when the request was canceled. Only
            // the default dialog path is skipped for canceled requests.
            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) {
                if(!this@Response.onResponseWithError(request, code, title, message)) {
                    // the request has not been canceled
                    if (!request.isCanceled) {
                        //The request wasn't canceled
                        ErrorDialogs.showErrorDialog(code, title, message)
                    }
                }
            }

            // A canceled request never reaches onResponse. When the id is missing, onResponse is
            // still called with an empty string, not null.
            override fun onResponse(request: GetRequest, response: Map<String, Any>, resultsNumber: Int) {
                //if the request has not been canceled
                if (!request.isCanceled) {
                    //gets the cart id from the response
                    val cartId: String = RemoteServiceUtil.getKeyValueAsString(ResponseKey.CART_ID.key, response, "")
                    //manages the response by returning the cart id
                    this@Response.onResponse(request, cartId)
                }
            }
        }
    }
}
