/*
 * Retrofit GET declaration whose three path segments carry the MLS number, zip code and event
 * name, ignoring any response body.
 */
package com.quanelor.remotedatasource.tracker.recolorado

import retrofit2.http.GET
import retrofit2.http.Path

interface ReColoradoEventService {
    @GET("{mlsNumber}/{zipCode}/{event}")
    suspend fun log(
        @Path("mlsNumber") mlsNumber: String,
        @Path("zipCode") zipCode: String,
        @Path("event") event: String
    )
}
