/*
 * Declares a suspending lookup of the schools that fall inside a map bounding box.
 */
package com.quanelor.interactor.search.map.school

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School

interface GetSchoolInteractor {

  suspend fun getSchool(bounds: LatLngBounds): Response<List<School>>
}
