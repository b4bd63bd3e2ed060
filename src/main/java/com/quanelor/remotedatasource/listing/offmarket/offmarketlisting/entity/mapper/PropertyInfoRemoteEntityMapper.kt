/*
 * Builds a PropertyInfo from an off-market listing entity by taking the address from
 * PropertyAddressRemoteEntityMapper and copying the year built, areas, room counts and last sale
 * fields as strings.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.PropertyInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

/**
 * Each nullable entity field becomes an empty string, so none of the copied fields is null in the
 * result; bathrooms are read from totalBathroom.
 */
internal object PropertyInfoRemoteEntityMapper {

  /**
   * @param remoteEntity to be mapped into [PropertyInfo]
   * @return [PropertyInfo]
   */
  fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): PropertyInfo =
    PropertyInfo(
      address = PropertyAddressRemoteEntityMapper.fromEntity(remoteEntity),
      yearBuilt = remoteEntity.yearBuilt ?: "",
      buildingSquareFeet = remoteEntity.buildingSquareFeet ?: "",
      lotSquareFeet = remoteEntity.lotSquareFeet ?: "",
      bedrooms = remoteEntity.bedrooms ?: "",
      bathrooms = remoteEntity.totalBathroom ?: "",
      saleDate = remoteEntity.saleDate ?: "",
      salePrice = remoteEntity.salePrice ?: ""
    )
}
