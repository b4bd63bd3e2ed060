package com.quanelor.datasource.remote.search.map.school

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School

/**
 * Gets a list of map school search results.
 */
interface SchoolRemoteDataSource {
  /**
   * @param bounds the map bounds coordinates to query.
   */
  suspend fun getSchools(bounds: LatLngBounds): Response<List<School>>
}
