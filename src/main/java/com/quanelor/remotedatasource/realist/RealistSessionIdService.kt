/*
 * Posts a raw XML string to a full URL given per call and decodes the reply as the envelope type.
 */
package com.quanelor.remotedatasource.realist

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RealistSessionIdService {

    @POST
    suspend fun getSessionId(
        @Url url: String,
        @Body xml: String
    ): RealistSessionIdResponse
}
