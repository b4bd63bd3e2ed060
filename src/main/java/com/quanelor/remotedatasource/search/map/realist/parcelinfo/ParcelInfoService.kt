/*
 * Retrofit interface that POSTs a raw XML string to a per-call URL and decodes the reply as
 * ParcelInfoResponseBody.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo

import com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.ParcelInfoResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ParcelInfoService {
    @POST
    suspend fun get(
        @Url url: String,
        @Body xml: String
    ): ParcelInfoResponseBody
}
