/*
 * Stores School lists locally through suspending calls: update writes schools, clearOld takes a
 * Long timestamp, and getSchools reads those within LatLngBounds as a Response.
 */
package com.quanelor.datasource.local.search.map.school

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School

interface SchoolLocalDataSource {

    suspend fun update(schools: List<School>)

    suspend fun clearOld(oldTimeStamp: Long)

    suspend fun getSchools(bounds: LatLngBounds): Response<List<School>>
}
