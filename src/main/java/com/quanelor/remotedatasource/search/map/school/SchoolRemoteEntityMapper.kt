/*
 * Converts school service entities into School domain objects one by one, keeping their order and
 * taking each position from the entity's geometry location.
 */
package com.quanelor.remotedatasource.search.map.school

import com.quanelor.data.search.LatLng
import com.quanelor.data.search.School
import com.quanelor.remotedatasource.search.map.school.service.SchoolRemoteEntity

class SchoolRemoteEntityMapper {

    fun toSchools(entities: List<SchoolRemoteEntity>): List<School> =
        with(arrayListOf<School>()) {
            entities.forEach { add(toSchool(it)) }
            this
        }

    private fun toSchool(schoolEntity: SchoolRemoteEntity) =
        School(
            id = schoolEntity.id,
            name = schoolEntity.name,
            address = schoolEntity.address,
            latLng = LatLng(schoolEntity.geometry.location.lat, schoolEntity.geometry.location.lon)
        )
}
