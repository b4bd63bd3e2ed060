package com.quanelor.remotedatasource.search.map.school.service

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [hash] is required by the service.
 * [language] sample: en
 */
interface SchoolService {

    /**
     * Returns the decoded JSON array directly, so the response body must be a top-level list of
     * schools.
     */
    @GET("get.php")
    suspend fun getSchools(
        @Query("coordinates") coordinate: String,
        @Query("language") language: String,
        @Query("hash") hash: String
    ): List<SchoolRemoteEntity>
}
