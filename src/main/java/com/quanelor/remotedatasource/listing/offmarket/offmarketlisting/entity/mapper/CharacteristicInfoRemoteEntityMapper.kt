/*
 * Flattens the physical-characteristic fields of one remote listing entity into a
 * CharacteristicInfo, turning every null into an empty string so the result holds no nulls.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.CharacteristicInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object CharacteristicInfoRemoteEntityMapper {

    /**
     * Copies eighteen fields one to one. Two are renamed on the way: lotSquareFeet becomes
     * lotAreaSquareFeet and totalBathroom becomes totalBathrooms, so a rename on either side must
     * be matched here. A missing yearBuilt, for example, arrives as null and leaves as "".
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): CharacteristicInfo {
        return remoteEntity.let {
            CharacteristicInfo(
                universalLandUse = it.universalLandUse ?: "",
                lotAcres = it.lotAcres ?: "",
                lotAreaSquareFeet = it.lotSquareFeet ?: "",
                roofType = it.roofType ?: "",
                buildingSquareFeet = it.buildingSquareFeet ?: "",
                basementType = it.basementType ?: "",
                stories = it.stories ?: "",
                exteriorWall = it.exteriorWall ?: "",
                totalUnits = it.totalUnits ?: "",
                bedrooms = it.bedrooms ?: "",
                totalBathrooms = it.totalBathroom ?: "",
                fullBathrooms = it.fullBathrooms ?: "",
                halfBathrooms = it.halfBathrooms ?: "",
                yearBuilt = it.yearBuilt ?: "",
                buildingComments = it.buildingComments ?: "",
                heatType = it.heatType ?: "",
                buildingCount = it.buildingCount ?: "",
                extraFeatures = it.extraFeatures ?: ""
            )
        }
    }
}
