/*
 * Retrofit POSTs the authorize request to the base URL path itself and returns the decoded
 * AuthorizeEntity.
 */
package com.quanelor.remotedatasource.oauth.service

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthorizeService {

    @POST("./")
    suspend fun authorize(@Body authorizeRequest: AuthorizeRequest): AuthorizeEntity
}
