/*
 * Retrofit suspend call that POSTs the edit-link request to the base URL and returns the parsed
 * reply.
 */
package com.quanelor.remotedatasource.listing.listingedit.service

import retrofit2.http.Body
import retrofit2.http.POST

interface GetMatrixEditLinkService {

    @POST("./")
    suspend fun getMatrixEditLink(
        @Body getMatrixEditLinkRequest: GetMatrixEditLinkRequest
    ): GetListingEditLinkResponse
}
