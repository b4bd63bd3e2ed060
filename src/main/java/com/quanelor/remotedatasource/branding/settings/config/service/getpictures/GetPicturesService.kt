/*
 * Retrofit interface that POSTs a GetPicturesRequest, with type 0 by default, to the base URL and
 * returns the parsed response.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.getpictures

import retrofit2.http.Body
import retrofit2.http.POST

interface GetPicturesService {
    @POST("./")
    suspend fun getPictures(
        @Body getPicturesRequest: GetPicturesRequest = GetPicturesRequest(),
    ): GetPicturesResponse
}
