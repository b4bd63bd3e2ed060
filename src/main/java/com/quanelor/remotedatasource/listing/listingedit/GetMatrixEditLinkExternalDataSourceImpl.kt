/*
 * Fetches a listing's mobile edit link on the IO dispatcher, using a service built by
 * ServiceFactory. Errors come back as a Response value instead of being thrown.
 */
package com.quanelor.remotedatasource.listing.listingedit

import com.quanelor.data.Response
import com.quanelor.datasource.remote.listing.listingedit.GetMatrixEditLinkExternalDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.listing.listingedit.service.GetMatrixEditLinkRequest
import com.quanelor.remotedatasource.listing.listingedit.service.GetMatrixEditLinkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMatrixEditLinkExternalDataSourceImpl(
    private val serviceFactory: ServiceFactory
) : GetMatrixEditLinkExternalDataSource {

    override suspend fun getMatrixEditLink(listingId: String): Response<String> {
        return withContext(Dispatchers.IO) {
            // Exceptions from building the service, making the call, or reading the nested
            // response body all end up as Response.Failure.
            runCatching {
                // A new service instance is created on each call.
                val service = serviceFactory.create(GetMatrixEditLinkService::class.java)
                val serviceRequest = GetMatrixEditLinkRequest(
                    GetMatrixEditLinkRequest.Body(listingId)
                )
                val serviceResponse = service.getMatrixEditLink(serviceRequest)
                // Only mobileUrl is taken from the response body.
                Response.Success(
                    serviceResponse.body.listingEditLink.mobileUrl
                )
            }.getOrElse { Response.Failure(it) }
        }
    }

}
