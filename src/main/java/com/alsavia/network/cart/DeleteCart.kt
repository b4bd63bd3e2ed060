package com.alsavia.network.cart

import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * One request can delete several carts, because every id goes in the single "ids" list.
 */
class DeleteCart(cartIds: List<String>, response: Response) : GetRequest(
    REQUEST_KEY, null, getExtension(cartIds), null, response.responseListener) {

    companion object {
        private const val REQUEST_KEY = "deleteCarts"
        private const val RESPONSE_KEY = REQUEST_KEY + "Response"
        /**
         * An empty list is still sent as an empty "ids" value, not left out.
         */
        private fun getExtension(cartIds: List<String>): MutableMap<String, Any> {
            return HashMap<String, Any>().apply {
                this[RequestKey.CART_IDS.key] = cartIds
            }
        }
    }

    /**
     * The keys used in the request
     */
    private enum class RequestKey(val key: String) {
        CART_IDS("ids")
    }

    /**
     * The inner class that manages the response to the delete carts action
     */
    abstract class Response {
        /**
         * Manages the delete carts response
         * @param request   the delete carts request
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
            // The default returns false, so the error dialog handles the error unless a subclass
            // returns true.
            return false
        }

        /**
         * The listener to be used as response listener to the request
         */
        val responseListener: ResponseListener = object : ResponseListener(RESPONSE_KEY) {
            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) {
                // The override is consulted before the cancel check, so it also runs for canceled
                // requests.
                if(!this@Response.onResponseWithError(request, code, title, message)) {
                    // the request has not been canceled
                    if (!request.isCanceled) {
                        //The request wasn't canceled
                        ErrorDialogs.showErrorDialog(code, title, message)
                    }
                }
            }

            // The response content is not read. Only a request that was not canceled notifies the
            // caller.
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
