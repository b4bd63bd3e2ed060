package com.alsavia.network.cart

import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * The request is the same shape as AddListingToCart and uses the same "cartId" and "listingIds"
 * keys, with a different request name.
 */
class RemoveListingFromCart(cartId: String, listingIds: List<String>, response: Response) : GetRequest(
    REQUEST_KEY, null, getExtension(cartId, listingIds), null, response.responseListener
) {

    companion object {
        private const val REQUEST_KEY = "removeListingsFromCart"
        private const val RESPONSE_KEY = REQUEST_KEY + "Response"
        /**
         * The list is placed in the map without being copied, and an empty list is sent as it is.
         */
        private fun getExtension(cartId: String, listingIds: List<String>): MutableMap<String, Any> {
            return HashMap<String, Any>().apply {
                this[RequestKey.CART_ID.key] = cartId
                this[RequestKey.LISTING_ID.key] = listingIds
            }
        }
    }

    /**
     * The keys used in the request
     */
    private enum class RequestKey(val key: String) {
        CART_ID   ("cartId"),
        LISTING_ID("listingIds")
    }

    /**
     * The inner class that manages the response to the remove listing from cart action
     */
    abstract class Response {
        /**
         * Manages the remove listing from cart response
         * @param request   the remove listing from cart request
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
            // The default returns false, so the error dialog handles failures unless a subclass
            // claims them.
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
                    // The override runs even for canceled requests. The dialog is suppressed only
                    // by the cancel check or a true return.
                    if (!this@Response.onResponseWithError(request, code, title, message)) {
                        // the request has not been canceled
                        if (!request.isCanceled) {
                            //The request wasn't canceled
                            ErrorDialogs.showErrorDialog(code, title, message)
                        }
                    }
                }

                // The body is ignored, and a cancelled request gets no callback.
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
