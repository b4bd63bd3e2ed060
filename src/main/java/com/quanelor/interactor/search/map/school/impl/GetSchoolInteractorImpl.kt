/*
 * Fetches schools by handing the bounds straight to the school repository and returning its
 * Response unchanged, with no filtering, caching or error handling of its own.
 */
package com.quanelor.interactor.search.map.school.impl

import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School
import com.quanelor.interactor.search.map.school.GetSchoolInteractor
import com.quanelor.repository.search.map.school.SchoolRepository

class GetSchoolInteractorImpl(
  private val schoolRepository: SchoolRepository
): GetSchoolInteractor {

  override suspend fun getSchool(bounds: LatLngBounds): Response<List<School>> =
    schoolRepository.getSchools(bounds)
}
