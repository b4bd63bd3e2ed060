package com.alsavia.network.cart

import com.quanelor.data.Cart
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.alsavia.ui.utils.dialog.ErrorDialogs

/**
 * When cartIds is null, the "ids" key is left out entirely. An empty list is still sent as an
 * empty filter.
 */
class GetCarts(
    contactId: String,
    cartIds: List<String>?,
    lookupType: LookupType,
    response: Response
) : GetRequest(
    REQUEST_KEY, null, getExtension(contactId, cartIds, lookupType), null, response.responseListener) {

    /**
     * Constructs the get cart request to the carts
     * @param contactId     the contact id
     * @param lookupType    the lookup type
     * @param response      the request response
     */
    constructor(contactId: String, lookupType: LookupType, response: Response) : this (contactId, null, lookupType, response)

    companion object {
        private const val JSON_ROOT_ELEMENT = "carts"

        private const val REQUEST_KEY = "getCarts"
        private const val RESPONSE_KEY = REQUEST_KEY + "Response"
        // The parameters are nested inside a "search" object. For example, contact "42" with FULL
        // gives {search: {contactId: "42", lookup: "3"}}.
        private fun getExtension(contactId: String, cartIds: List<String>?, lookupType: LookupType): Map<String, Any> {
            val searchExtension = HashMap<String, Any>()
            searchExtension[RequestKey.CONTACT_ID.key] = contactId
            searchExtension[RequestKey.LOOKUP.key] = lookupType.id
            // The ids key is added only for a non-null list.
            cartIds?.let { searchExtension[RequestKey.CART_IDS.key] = it }
            return mapOf(Pair<String, Any>(RequestKey.SEARCH.key, searchExtension))
        }
        // The id is the string value sent as "lookup": SUMMARY sends "2" and FULL sends "3".
        enum class LookupType(val id: String) {
            SUMMARY("2"),
            FULL("3")
        }
    }

    /**
     * The keys used in the request
     */
    private enum class RequestKey(val key: String) {
        CONTACT_ID("contactId"),
        CART_IDS("ids"),
        LOOKUP("lookup"),
        SEARCH("search")
    }

    /**
     * The keys used in the response
     */
    private enum class ResponseKey(val key: String) {
        CART_ID("id"),
        CONTACT_ID("contactId"),
        DESCRIPTION("description"),
        /**
         * The listing count is read as a string and defaults to "0" when it is missing.
         */
        LISTING_COUNT("nbListings"),
        LISTING_IDS("listingIds")
    }

    /**
     * The inner class that manages the response to the get carts action
     * The response is received with the list of carts
     */
    abstract class Response {
        /**
         * Manages the get carts response
         * @param request   the get carts request
         * @param carts     the list of carts
         */
        abstract fun onResponse(request: GetRequest, carts: List<Cart>)

        /**
         * Manages the request response with an error before the response is managed
         * @param request   the request
         * @param code      the error code
         * @param title     the error title
         * @param message   the error message
         * @return  true if the error should not be managed by the caller
         */
        open fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
            // The default returns false, so the error dialog is shown for requests that were not
            // canceled.
            return false
        }

        /**
         * Gets the carts from the response as a list of Cart
         * @param response  the request's response
         * @return  the list of carts
         */
        private fun getCartList(response: Map<String, Any>): List<Cart> {
            val carts = ArrayList<Cart>()
            // The carts are read from the root element "carts". The conversion result is iterated
            // even when the element is missing.
            val cartsArray =
                RemoteServiceUtil.toArray(response[JSON_ROOT_ELEMENT])
            for (cartObject in cartsArray) {
                // Entries that are not maps are skipped without any error, so the list can be
                // shorter than the server array.
                if (cartObject is Map<*, *>) {
                    carts.add(getCart(cartObject))
                }
            }
            return carts
        }

        /**
         * Returns the cart corresponding to the response
         * @param response  the cart's response
         * @return  the cart
         */
        private fun getCart(response: Map<*, *>) = Cart(
            cartId = RemoteServiceUtil.getKeyValueAsString(ResponseKey.CART_ID.key, response, ""),
            contactId = RemoteServiceUtil.getKeyValueAsString(ResponseKey.CONTACT_ID.key, response, ""),
            description = RemoteServiceUtil.getKeyValueAsString(ResponseKey.DESCRIPTION.key, response, ""),
            listingCount = RemoteServiceUtil.getKeyValueAsString(ResponseKey.LISTING_COUNT.key, response, "0"),
            listingIds = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.LISTING_IDS.key, response)
        )

        /**
         * The listener to be used as response listener to the request
         */
        val responseListener: ResponseListener = object : ResponseListener(RESPONSE_KEY) {
                override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) {
                    // The subclass decides first and is called even for canceled requests.
                    if(!this@Response.onResponseWithError(request, code, title, message)) {
                        // the request has not been canceled
                        if (!request.isCanceled) {
                            //The request wasn't canceled
                            ErrorDialogs.showErrorDialog(code, title, message)
                        }
                    }
                }

                // The carts are parsed only for requests that were not canceled, so the parse cost
                // is skipped after a cancel.
                override fun onResponse(request: GetRequest, response: Map<String, Any>, resultsNumber: Int) {
                    //if the request has not been canceled
                    if (!request.isCanceled) {
                        //manages the response by returning the carts as a list of Cart
                        this@Response.onResponse(request, this@Response.getCartList(response))
                    }
                }
            }
    }
}
