/*
 * Wraps the cart network calls for a contact: loading cart summaries or one full cart, creating,
 * updating and deleting carts, and adding or removing listings. Each method builds one request
 * object with an anonymous response handler and enqueues it on the shared NetworkRequestHelper
 * singleton. It then returns at once, and results arrive later through the success and error
 * lambdas. Server errors become a FetchDataError holding the code, title and message exactly as
 * given. No request is stored, so nothing is cancelled here, and overlapping calls each report
 * back on their own.
 */
package com.alsavia.repository

import com.quanelor.data.Cart
import com.quanelor.data.FetchDataError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.network.cart.AddCart
import com.alsavia.network.cart.AddListingToCart
import com.alsavia.network.cart.DeleteCart
import com.alsavia.network.cart.GetCarts
import com.alsavia.network.cart.RemoveListingFromCart
import com.alsavia.network.cart.UpdateCart

class CartRepository {

    /**
     * Requests every cart of the contact at SUMMARY detail, with no cart id filter, and passes the
     * list to success unchanged. An empty list is therefore delivered as a success, not turned
     * into an error.
     */
    fun loadContactCartsSummary(
        contactId: String,
        success: (List<Cart>) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            GetCarts(
                contactId,
                GetCarts.Companion.LookupType.SUMMARY,
                object : GetCarts.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error( FetchDataError(
                            pError,
                            pErrorTitle,
                            pMessage
                        ))
                        // The Boolean goes back to the request. Every handler in this class
                        // returns false, where the comparable and contact repositories return
                        // true.
                        return false
                    }
                    override fun onResponse(request: GetRequest, carts: List<Cart>) {
                        success(carts)
                    }
                }
            )
        )
    }

    /**
     * Asks for one cart at FULL detail by wrapping cartId in a one-element list, then still
     * searches the reply by id rather than trusting its order.
     */
    fun loadContactCartFull(
        contactId: String,
        cartId: String,
        success: (Cart) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            GetCarts(
                contactId,
                listOf(cartId),
                GetCarts.Companion.LookupType.FULL,
                object : GetCarts.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error(
                            FetchDataError(
                                pError,
                                pErrorTitle,
                                pMessage
                            )
                        )
                        return false
                    }

                    // If the list is empty or holds no cart with a matching cartId, error is
                    // called with the empty-answer message, as GetRequest reports an empty answer.
                    override fun onResponse(request: GetRequest, carts: List<Cart>) {
                        // For example, if the reply holds carts with ids A and B and cartId is B,
                        // success gets the B cart and A is ignored.
                        val cart = carts.firstOrNull { it.cartId == cartId }
                        // The locally built error uses code -1 and a null title, and takes its
                        // message from the request's dependency wrapper.
                        if (cart != null) success(cart)
                        else error(FetchDataError(-1, null, GetRequest.mGetRequestDependencyWrapper.getRequestErrorEmptyResponseString()))
                    }
                }
            )
        )
    }

    /**
     * Creates a cart with the given description for the contact. Success receives the id string
     * from the AddCart response, which is the id the update, delete and listing methods here
     * expect.
     */
    fun addCart(
        contactId: String,
        description: String,
        success: (String) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            AddCart(
                contactId,
                description,
                object : AddCart.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error( FetchDataError(
                            pError,
                            pErrorTitle,
                            pMessage
                        ))
                        return false
                    }
                    override fun onResponse(request: GetRequest, cartId: String) {
                        success(cartId)
                    }
                }
            )
        )
    }

    /**
     * Changes a cart's description by id. Success carries no data, so a caller that needs the
     * stored cart has to load it again, for example with loadContactCartFull.
     */
    fun updateCart(
        cartId: String,
        description: String,
        success: () -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            UpdateCart(
                cartId,
                description,
                object : UpdateCart.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error( FetchDataError(
                            pError,
                            pErrorTitle,
                            pMessage
                        ))
                        return false
                    }
                    override fun onResponse(request: GetRequest) {
                        success()
                    }
                }
            )
        )
    }

    /**
     * Deletes every cart whose id is in the list in a single request. Success fires once for the
     * whole batch, not once per cart.
     */
    fun deleteCart(
        cartId: List<String>,
        success: () -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            DeleteCart(
                cartId,
                object : DeleteCart.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error( FetchDataError(
                            pError,
                            pErrorTitle,
                            pMessage
                        ))
                        return false
                    }
                    override fun onResponse(request: GetRequest) {
                        success()
                    }
                }
            )
        )
    }

    /**
     * Adds all given listing ids to one cart in a single request. Success carries no per-listing
     * result, so a partial outcome cannot be seen here.
     */
    fun addListingToCart(
        cartId: String,
        listingId: List<String>,
        success: () -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            AddListingToCart(
                cartId,
                listingId,
                object : AddListingToCart.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error( FetchDataError(
                            pError,
                            pErrorTitle,
                            pMessage
                        ))
                        return false
                    }
                    override fun onResponse(request: GetRequest) {
                        success()
                    }
                }
            )
        )
    }

    /**
     * Works like addListingToCart in reverse: it removes the given listing ids from one cart and
     * reports only overall success or the mapped error.
     */
    fun removeListingFromCart(
        cartId: String,
        listingIds: List<String>,
        success: () -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            RemoveListingFromCart(
                cartId,
                listingIds,
                object : RemoveListingFromCart.Response() {
                    override fun onResponseWithError(
                        request: GetRequest,
                        pError: Int,
                        pErrorTitle: String?,
                        pMessage: String?
                    ): Boolean {
                        error( FetchDataError(
                            pError,
                            pErrorTitle,
                            pMessage
                        ))
                        return false
                    }
                    override fun onResponse(request: GetRequest) {
                        success()
                    }
                }
            )
        )
    }
}
