/*
 * Builds a MarketSaleInfo from the last-sale fields of one remote listing entity, with empty
 * strings for nulls.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.MarketSaleInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object MarketSaleInfoRemoteEntityMapper {

    /**
     * ownerName and secondaryOwnerName are read from the same entity fields that
     * OwnerInfoRemoteEntityMapper uses, so both results carry identical owner names. The sale
     * price and dates stay unparsed strings.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): MarketSaleInfo {
        return remoteEntity.let {
            MarketSaleInfo(
                recordingDate = it.recordingDate ?: "",
                saleDate = it.saleDate ?: "",
                salePrice = it.salePrice ?: "",
                pricePerSquareFeet = it.pricePerSquareFeet ?: "",
                deedType = it.deedType ?: "",
                ownerName = it.ownerName ?: "",
                secondaryOwnerName = it.secondaryOwnerName ?: "",
                sellerName = it.sellerName ?: ""
            )
        }
    }
}
