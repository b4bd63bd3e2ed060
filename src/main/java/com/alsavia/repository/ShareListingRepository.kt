/*
 * Fetches the subject and body text used to share listings, through one of two network requests:
 * SendListings for the agent app, which also takes a language, and SendListingsPublic for the
 * client app. Each public method only picks the content type and forwards to one of the two
 * private builders. Both builders share a single field holding the in-flight request, so starting
 * any new one cancels the previous one, whichever app or type it was for. Success from a cancelled
 * request is dropped, and results arrive asynchronously through the success and error lambdas.
 */
package com.alsavia.repository

import android.content.Context

import com.quanelor.data.FetchDataError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.network.SendListings
import com.alsavia.network.SendListingsCommon
import com.alsavia.network.SendListingsPublic

/**
 *          Share listing data repository.
 *
 *          WARNING, USING CONTEXT IN ANY EXTENDED REPOSITORY IS FORBIDDEN, INSTEAD, USE EXTENDED INTERACTOR AND USE CASES
 */
class ShareListingRepository(private val context: Context) {

    /**
     * Holds the most recently queued request, agent or public alike, and stays null until the
     * first call.
     */
    private var sendListingsRequest: SendListingsCommon? = null

    //region ================REMOTE======================
    /**
     * Get SMS content, to be display in specific application(s).
     */
    fun getSmsContentForAgentAppListing(listingIds: List<String>, language: String?,
                                        success: (subject: String, content: String) -> Unit,
                                        error: (error: FetchDataError) -> Unit) {
        // The agent path passes a language, while the client methods below do not.
        sendListingsRequest(listingIds, language, SendListingsCommon.Type.SMS, success, error)
    }

    /**
     * Get SMS content, to be display in specific application(s).
     */
    fun getSmsContentForClientAppListing(listingIds: List<String>,
                                         success: (subject: String, content: String) -> Unit,
                                         error: (error: FetchDataError) -> Unit) {
        sendListingsPublicRequest(listingIds, SendListingsCommon.Type.SMS, success, error)
    }

    /**
     * Get Email content, to be display in specific application(s).
     */
    fun getEmailContentForClientAppListing(listingIds: List<String>,
                                           success: (subject: String, content: String) -> Unit,
                                           error: (error: FetchDataError) -> Unit) {
        // Email content is requested with the TEXT type, whereas the SMS methods use SMS.
        sendListingsPublicRequest(listingIds, SendListingsCommon.Type.TEXT, success, error)
    }
    //endregion

    //region ================REQUESTS======================

    /**
     * Send listings request for public (client) application.
     */
    private fun sendListingsPublicRequest(
            listingIds: List<String>,
            type: SendListingsCommon.Type,
            success: (subject: String, content: String) -> Unit,
            error: (error: FetchDataError) -> Unit
    ) {
        // The extension is computed from the ids and type first, and then the cancel and
        // replacement of the stored request happen back to back.
        val extension = SendListingsPublic.getExtension(listingIds, type)
        // Suppose a caller asks for SMS content and then email content before the first reply.
        // Only the email text reaches success, because the first request is cancelled here and its
        // response fails the isCanceled check below.
        sendListingsRequest?.cancel()
        sendListingsRequest = SendListingsPublic(
                extension,
                object : SendListingsPublic.Response() {
                    override fun onResponse(
                            request: GetRequest,
                            subject: String,
                            content: String
                    ) {
                        // Keeps stale content from a request that a later call has replaced and
                        // cancelled from reaching the caller.
                        if (!request.isCanceled) {
                            success.invoke(subject, content)
                        }
                    }

                    override fun onResponseWithError(
                            request: GetRequest,
                            code: Int,
                            title: String?,
                            message: String?
                    ): Boolean {
                        // The server's code, title and message are wrapped into a FetchDataError
                        // for the caller.
                        error.invoke(FetchDataError(code, title, message))
                        return false
                    }
                }
        )
        // The field itself is queued, so it always refers to the request most recently added to
        // the queue.
        NetworkRequestHelper.getInstance().addToRequestQueue(sendListingsRequest)
    }

    /**
     * Send listings for agent application.
     */
    private fun sendListingsRequest(
            listingIds: List<String>,
            language: String?,
            type: SendListingsCommon.Type,
            success: (subject: String, content: String) -> Unit,
            error: (error: FetchDataError) -> Unit
    ) {
        // Unlike the public builder, this extension also carries the optional language and uses
        // the content-only variant.
        val extensionForContentOnly = SendListings.getExtensionForContentOnly(listingIds, type, language)
        sendListingsRequest?.cancel()
        sendListingsRequest = SendListings(
                extensionForContentOnly,
                object : SendListings.Response() {
                    override fun onResponse(
                            request: GetRequest,
                            subject: String,
                            content: String
                    ) {
                        // Same guard as the public path: a response for a request that a newer
                        // call has cancelled is not passed on.
                        if (!request.isCanceled) {
                            success.invoke(subject, content)
                        }
                    }

                    override fun onResponseWithError(
                            request: GetRequest,
                            code: Int,
                            title: String?,
                            message: String?
                    ): Boolean {
                        error.invoke(FetchDataError(code, title, message))
                        return false
                    }
                }
        )
        NetworkRequestHelper.getInstance().addToRequestQueue(sendListingsRequest)
    }

    //endregion
}
