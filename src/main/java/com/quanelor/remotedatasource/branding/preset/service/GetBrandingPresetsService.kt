/*
 * Retrofit endpoint that POSTs the default request to "./", resolved against the base URL, and
 * returns the parsed response.
 */
package com.quanelor.remotedatasource.branding.preset.service

import retrofit2.http.Body
import retrofit2.http.POST

interface GetBrandingPresetsService {

    @POST("./")
    suspend fun getAll(
        @Body getBrandingPresetsRequest: GetBrandingPresetsRequest = GetBrandingPresetsRequest(),
    ): GetBrandingPresetsResponse

}
