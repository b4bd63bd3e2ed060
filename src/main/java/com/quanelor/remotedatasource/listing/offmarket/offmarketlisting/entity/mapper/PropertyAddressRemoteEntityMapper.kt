/*
 * Builds a PropertyAddress from the street-address fields of one remote listing entity, turning
 * each null into an empty string.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.PropertyAddress
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object PropertyAddressRemoteEntityMapper {

    /**
     * Each source field loses its property prefix, so propertyCity becomes city. The parts stay
     * separate, and no full address line is built here.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): PropertyAddress {
        return remoteEntity.let {
            PropertyAddress(
                houseNumber = it.propertyHouseNumber ?: "",
                preDirection = it.propertyPreDirection ?: "",
                streetName = it.propertyStreetName ?: "",
                addressMode = it.propertyAddressMode ?: "",
                unitNumber = it.propertyUnitNumber ?: "",
                city = it.propertyCity ?: "",
                state = it.propertyState ?: "",
            )
        }
    }
}
