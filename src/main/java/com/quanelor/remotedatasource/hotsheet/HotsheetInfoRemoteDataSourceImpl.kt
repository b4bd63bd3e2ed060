/*
 * Fetches how many listings match a hotsheet. The mapper turns the type and config into criteria,
 * and a GetListingIds request is queued on the NetworkRequestHelper singleton. The suspended
 * caller is then resumed with either a HotsheetInfo or a Response.Failure wrapping the error
 * details.
 */
package com.quanelor.remotedatasource.hotsheet

import com.quanelor.data.Response
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.datasource.remote.hotsheet.HotsheetInfoRemoteDataSource
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.listings.GetListingIds
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HotsheetInfoRemoteDataSourceImpl(
    private val hotsheetCriteriaRemoteEntityMapper: HotsheetCriteriaRemoteEntityMapper
) : HotsheetInfoRemoteDataSource {

    override suspend fun getHotsheetInfo(
        type: HotsheetType,
        config: HotsheetConfig
    ) = suspendCoroutine<Response<HotsheetInfo>> { continuation ->
        val criteria = hotsheetCriteriaRemoteEntityMapper.toHotsheetCriteria(type = type, config = config)
        val request =
            GetListingIds(criteria, object : GetListingIds.Response() {
                override fun onResponse(
                    pRequest: GetRequest?,
                    pListings: MutableList<String>?,
                    pResultsNumber: Int,
                    pAddressCount: Int
                ) {
                    // Only the reported result count is kept; the id list, which may be null, and
                    // the address count are ignored.
                    continuation.resume(Response.Success(HotsheetInfo(type, pResultsNumber)))
                }

                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    // A null title or message becomes an empty string, and detailedMessage is
                    // always empty.
                    val exception = AppErrorGenericException(
                        requestKey = "getHotsheetConfig",
                        code = code,
                        title = title ?: "",
                        errorMessage = message ?: "",
                        detailedMessage = "",
                    )
                    continuation.resume(Response.Failure(exception))
                    // Returns true directly rather than the base Response's value, unlike the
                    // config data source.
                    return true
                }
            })
        // Queuing happens inside the suspendCoroutine block, so the continuation exists before any
        // callback can fire.
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }
}
