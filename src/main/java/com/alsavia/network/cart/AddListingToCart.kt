package com.alsavia.network.cart

import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * The listing ids are sent as a list under one key, so several listings are added to the cart in
 * one request.
 */
class AddListingToCart(cartId: String, listingId: List<String>, response: Response) : GetRequest(
    REQUEST_KEY, null, getExtension(cartId, listingId), null, response.responseListener) {

    companion object {
        private const val REQUEST_KEY = "addListingsToCart"
        private const val RESPONSE_KEY = REQUEST_KEY + "Response"
        /**
         * The list is stored as the map value without being copied, so it must not change before
         * the request is sent.
         */
        private fun getExtension(cartId: String, listingId: List<String>): MutableMap<String, Any> {
            return HashMap<String, Any>().apply {
                this[RequestKey.CART_ID.key] = cartId
                this[RequestKey.LISTING_ID.key] = listingId
            }
        }
    }

    /**
     * The keys used in the request
     */
    private enum class RequestKey(val key: String) {
        CART_ID("cartId"),
        LISTING_ID("listingIds")
    }

    /**
     * The inner class that manages the response to the add listings to cart action
     */
    abstract class Response {
        /**
         * Manages the add listings to cart response
         * @param request   the add listings to cart request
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
            // Returning false keeps the default behaviour, which shows an error dialog for
            // requests that were not canceled.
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
                    // The subclass sees every error first, including errors on canceled requests.
                    // The dialog appears only if the subclass declines and the request is still
                    // live.
                    if (!this@Response.onResponseWithError(request, code, title, message)) {
                        // the request has not been canceled
                        if (!request.isCanceled) {
                            //The request wasn't canceled
                            ErrorDialogs.showErrorDialog(code, title, message)
                        }
                    }
                }

                // The response body is ignored, so success is signalled only by the callback, and
                // never for a canceled request.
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
