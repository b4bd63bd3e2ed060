/*
 * Declares the Retrofit call that posts a SetPicturesRequest to the base URL and suspends until
 * the SetPicturesResponse is parsed.
 */
package com.quanelor.remotedatasource.branding.settings.config.service.setpictures

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Entry point for the `setPictures` endpoint
 */
internal interface SetPicturesService {

    @POST("./")
    suspend fun updatePictures(
        @Body setPicturesRequest: SetPicturesRequest
    ): SetPicturesResponse
}
