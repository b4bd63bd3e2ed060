/*
 * Copies the ten location fields of one remote listing entity into a LocationInfo, replacing each
 * null with an empty string so callers get no nulls.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.LocationInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object LocationInfoRemoteEntityMapper {

    /**
     * Field names match one to one. A listing with no school data, for instance, yields four empty
     * school-district strings rather than nulls or an exception.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): LocationInfo {
        return remoteEntity.let {
            LocationInfo(
                zipCode = it.zipCode ?: "",
                subdivision = it.subdivision ?: "",
                carrierRoute = it.carrierRoute ?: "",
                zoning = it.zoning ?: "",
                schoolDistrict = it.schoolDistrict ?: "",
                elementarySchoolDistrict = it.elementarySchoolDistrict ?: "",
                middleSchoolDistrict = it.middleSchoolDistrict ?: "",
                highSchoolDistrict = it.highSchoolDistrict ?: "",
                topography = it.topography ?: "",
                neighborhoodCode = it.neighborhoodCode ?: ""
            )
        }
    }
}
