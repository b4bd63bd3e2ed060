/*
 * Loads the comparables configuration while keeping at most one such request live. Each call
 * cancels the request stored by the previous call, stores the new one and enqueues it on the
 * shared NetworkRequestHelper. A reply whose request has been cancelled is dropped in onResponse,
 * so only the newest call reaches success.
 */
package com.alsavia.repository

import com.quanelor.data.FetchDataError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.data.ComparableConfig
import com.alsavia.network.GetComparablesConfig

class ComparableRepository {

    private var getComparableConfigRequest: GetComparablesConfig? = null
    fun getComparablesConfig(
        success: (ComparableConfig) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        // Cancelling first lets a quick second call supersede the first; the late reply to the
        // first then fails the isCanceled check below.
        getComparableConfigRequest?.cancel()
        getComparableConfigRequest =
            GetComparablesConfig(object : GetComparablesConfig.Response() {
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
                       ))
                    return true
                }

                override fun onResponse(
                    request: GetRequest,
                    comparableConfig: ComparableConfig,
                    resultsNumber: Int
                ) {
                    if (!request.isCanceled) {
                        success(comparableConfig)
                    }
                }
            })
        // The field is assigned before enqueueing, so a call made while this request is pending
        // finds it and cancels it.
        NetworkRequestHelper.getInstance().addToRequestQueue(getComparableConfigRequest)
    }
}
