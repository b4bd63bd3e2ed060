/*
 * Implements the school local data source on top of SchoolDao, mapping domain schools to rows on
 * write and mapping rows back on read.
 */
package com.quanelor.localdatasource.search.map.school

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School
import com.quanelor.datasource.local.search.map.school.SchoolLocalDataSource

class SchoolLocalDataSourceImpl(
        private val schoolDao: SchoolDao,
        private val mapper: SchoolEntityMapper
) : SchoolLocalDataSource {

    /**
     * The cutoff must be on the same epoch-millisecond scale as timeAdded.
     */
    override suspend fun clearOld(oldTimeStamp: Long) {
        schoolDao.deleteOld(oldTimeStamp)
    }

    /**
     * Upserts all schools in one DAO call; an empty list inserts nothing.
     */
    override suspend fun update(schools: List<School>) {
        schoolDao.addAll(
            schools.map { school ->
                mapper.toEntity(school)
            }
        )
    }

    /**
     * The result is always wrapped in Response.Success, so an empty area gives an empty list, and
     * DAO exceptions propagate instead of becoming a failure response.
     */
    override suspend fun getSchools(bounds: LatLngBounds): Response<List<School>> {
        val schoolEntities = schoolDao.getSchools(
            bounds.southwest.latitude, bounds.southwest.longitude,
            bounds.northeast.latitude, bounds.northeast.longitude
        )
        return Response.Success(schoolEntities.map { schoolEntity -> mapper.fromEntity(schoolEntity) })
    }
}
