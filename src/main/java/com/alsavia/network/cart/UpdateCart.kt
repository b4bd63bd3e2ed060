package com.alsavia.network.cart

import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * The update sends the cart id under "id", not "cartId" as the listing requests do.
 */
class UpdateCart(cartId: String, description: String, response: Response) : GetRequest(
    REQUEST_KEY, null, getExtension(cartId, description), null, response.responseListener
) {

    companion object {
        private const val REQUEST_KEY = "updateCart"
        private const val RESPONSE_KEY = REQUEST_KEY + "Response"
        /**
         * The whole description is sent as a replacement value, and an empty string is sent as it
         * is.
         */
        private fun getExtension(cartId: String, description: String): MutableMap<String, Any> {
            return HashMap<String, Any>().apply {
                this[RequestKey.CART_ID.key]     = cartId
                this[RequestKey.DESCRIPTION.key] = description
            }
        }
    }

    /**
     * The keys used in the request
     */
    private enum class RequestKey(val key: String) {
        CART_ID     ("id"),
        DESCRIPTION ("description"),
    }

    /**
     * The inner class that manages the response to the update cart action
     */
    abstract class Response {
        /**
         * Manages the update cart response
         * @param request   the update cart request
         */
        abstract fun onResponse(request: GetRequest)

        /**
         * Manages the request response with an error before the response is managed
         * @param request   the request
         * @param code      the error code
         * @param title     the error title
         * @param message   the error message
         * @return  true if the error should not be managed by the caller
         */
        open fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
            // Returning false lets the error dialog run for requests that were not canceled.
            return false
        }

        /**
         * The listener to be used as response listener to the request
         */
        val responseListener: ResponseListener = object : ResponseListener(RESPONSE_KEY) {
                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?
                ) {
                    // The subclass hook comes before the cancel check, so it sees errors from
                    // canceled requests too.
                    if (!this@Response.onResponseWithError(request, code, title, message)) {
                        // the request has not been canceled
                        if (!request.isCanceled) {
                            //The request wasn't canceled
                            ErrorDialogs.showErrorDialog(code, title, message)
                        }
                    }
                }

                // Success is reported without reading the response, and only when the request was
                // not canceled.
                override fun onResponse(request: GetRequest, response: Map<String, Any>, resultsNumber: Int) {
                    //if the request has not been canceled
                    if (!request.isCanceled) {
                        //manages the response
                        this@Response.onResponse(request)
                    }
                }
            }
    }
}
