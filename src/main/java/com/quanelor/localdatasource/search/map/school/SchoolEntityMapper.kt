/*
 * Converts between the School model and SchoolEntity rows, flattening LatLng into separate
 * latitude and longitude columns.
 */
package com.quanelor.localdatasource.search.map.school

import com.quanelor.data.search.LatLng
import com.quanelor.data.search.School

class SchoolEntityMapper {

    /**
     * Stamps each entity with the current time, so the age used by deleteOld counts from the
     * latest save rather than from when the school was first seen.
     */
    fun toEntity(school: School): SchoolEntity =
        SchoolEntity(
            id = school.id,
            name = school.name,
            address = school.address,
            latitude = school.latLng.latitude,
            longitude = school.latLng.longitude,
            timeAdded = System.currentTimeMillis()
        )

    /**
     * timeAdded is dropped, so the returned model carries no age.
     */
    fun fromEntity(entity: SchoolEntity): School =
        School(
            id = entity.id,
            name = entity.name,
            address = entity.address,
            latLng = LatLng(entity.latitude, entity.longitude)
        )

}
