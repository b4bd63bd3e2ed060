/*
 * Looks up schools inside map bounds, returned as a Response that can carry failure.
 */
package com.quanelor.repository.search.map.school

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School

interface SchoolRepository {

    suspend fun getSchools(bounds: LatLngBounds): Response<List<School>>

}
