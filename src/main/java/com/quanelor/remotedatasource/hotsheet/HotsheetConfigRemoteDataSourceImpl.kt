/*
 * Exposes loading and saving of the hotsheet configuration as suspend functions over
 * callback-based requests. Each call builds a request with an anonymous response object, queues it
 * on the NetworkRequestHelper singleton and suspends. The success callback resumes with
 * Response.Success, while the error callback wraps the code, title and message in
 * AppErrorGenericException and resumes with Response.Failure.
 */
package com.quanelor.remotedatasource.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.datasource.remote.hotsheet.HotsheetConfigRemoteDataSource
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.hotsheet.GetHotsheetConfig
import com.quanelor.remotedatasource.getrequests.hotsheet.UpdateHotsheetConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HotsheetConfigRemoteDataSourceImpl : HotsheetConfigRemoteDataSource {

    /**
     * The coroutine stays suspended until a callback fires; suspendCoroutine throws
     * IllegalStateException on a second resume, so each request may report only one outcome.
     */
    override suspend fun get() = suspendCoroutine<Response<HotsheetConfig>> { continuation ->
        NetworkRequestHelper.getInstance().addToRequestQueue(
            GetHotsheetConfig(object : GetHotsheetConfig.Response() {
                override fun onResponse(pRequest: GetRequest, pHotsheetConfig: HotsheetConfig) {
                    continuation.resume(Response.Success(pHotsheetConfig))
                }

                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    // A null title or message becomes an empty string and detailedMessage is
                    // always empty, so the failure carries only what the error callback supplied.
                    val exception = AppErrorGenericException(
                        requestKey = "getHotsheetConfig",
                        code = code,
                        title = title ?: "",
                        errorMessage = message ?: "",
                        detailedMessage = "",
                    )
                    continuation.resume(Response.Failure(exception))
                    // The continuation is resumed before delegating, and the return value is
                    // whatever the base Response returns for the same arguments.
                    return super.onResponseWithError(request, code, title, message)
                }
            })
        )
    }

    override suspend fun update(config: HotsheetConfig) = suspendCoroutine<Response<Unit>> { continuation ->
        NetworkRequestHelper.getInstance().addToRequestQueue(
            UpdateHotsheetConfig(config, object : UpdateHotsheetConfig.Response() {
                override fun onResponse(pRequest: GetRequest) {
                    // No payload comes back from an update, so success is signalled with Unit.
                    continuation.resume(Response.Success(Unit))
                }

                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    val exception = AppErrorGenericException(
                        requestKey = "getHotsheetConfig",
                        code = code,
                        title = title ?: "",
                        errorMessage = message ?: "",
                        detailedMessage = "",
                    )
                    continuation.resume(Response.Failure(exception))
                    return super.onResponseWithError(request, code, title, message)
                }
            })
        )
    }

}
