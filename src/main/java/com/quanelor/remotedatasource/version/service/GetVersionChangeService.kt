/*
 * Retrofit endpoint that posts the request relative to the base URL ("./") and returns the parsed
 * response.
 */
package com.quanelor.remotedatasource.version.service

import retrofit2.http.Body
import retrofit2.http.POST

internal interface GetVersionChangeService {

    @POST("./")
    suspend fun getVersionChange(@Body getVersionChangeRequest: GetVersionChangeRequest): GetVersionChangeResponse
}
