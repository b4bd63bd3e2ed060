package com.quanelor.repository.search.map.school.impl

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School
import com.quanelor.datasource.local.search.map.school.SchoolLocalDataSource
import com.quanelor.datasource.remote.search.map.school.SchoolRemoteDataSource
import com.quanelor.repository.search.map.school.SchoolRepository

class SchoolRepositoryImpl(
    private val localDataSource: SchoolLocalDataSource,
    private val remoteDataSource: SchoolRemoteDataSource
) : SchoolRepository {

    override suspend fun getSchools(bounds: LatLngBounds): Response<List<School>> {
        /*
            Only schools retrieved less than 30 days ago are considered valid; older ones are removed
            from the local DB.
        */
        localDataSource.clearOld(System.currentTimeMillis() - SCHOOL_CACHED_EXPIRATION_DELAY)

        // Get response from server and save it in local DB
        when (val response: Response<List<School>> = remoteDataSource.getSchools(bounds)) {
            is Response.Success<List<School>> -> {
                // Any response other than Success is ignored and leaves the cache unchanged.
                localDataSource.update(response.value)
            }
            else -> Unit
        }
        // Always reads from the local DB, so a failed remote call still returns any unexpired
        // cached schools.
        return localDataSource.getSchools(bounds)
    }

    /**
     * The Long suffixes are needed because 30 days is 2,592,000,000 ms, which exceeds
     * Int.MAX_VALUE.
     */
    companion object {
        // 30 days in milliseconds
        private const val SCHOOL_CACHED_EXPIRATION_DELAY = 30L * 24L * 60L * 60L * 1000L
    }

}
