/*
 * Returns the raw MLS listing numbers text of a remote listing entity, or an empty string when it
 * is null.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object MlsListingsNumbersRemoteEntityMapper {

    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): String {
        return remoteEntity.mlsListingNumbers ?: ""
    }
}
