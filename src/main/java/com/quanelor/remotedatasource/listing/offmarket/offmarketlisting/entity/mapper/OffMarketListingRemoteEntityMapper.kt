/*
 * Assembles a full OffMarketListing from one remote listing entity by handing that same entity to
 * twelve section mappers and collecting their results. Each section mapper is called on its type
 * name without an instance. Every call receives the same entity, and no call takes another call's
 * result as input.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

class OffMarketListingRemoteEntityMapper {

    /**
     * Unlike the section mappers, this is a class, so callers need an instance. It has no fields,
     * so one instance can map any number of entities.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): OffMarketListing {
        return OffMarketListing(
            property = PropertyInfoRemoteEntityMapper.fromEntity(remoteEntity),
            owner = OwnerInfoRemoteEntityMapper.fromEntity(remoteEntity),
            location = LocationInfoRemoteEntityMapper.fromEntity(remoteEntity),
            tax = TaxInfoRemoteEntityMapper.fromEntity(remoteEntity),
            characteristic = CharacteristicInfoRemoteEntityMapper.fromEntity(remoteEntity),
            estimatedValue = EstimatedValueInfoRemoteEntityMapper.fromEntity(remoteEntity),
            lastMarketSale = MarketSaleInfoRemoteEntityMapper.fromEntity(remoteEntity),
            mortgage = MortgageInfoRemoteEntityMapper.fromEntity(remoteEntity),
            saleHistory = SaleHistoryInfoRemoteEntityMapper.fromEntity(remoteEntity),
            mortgageHistory = MortgageHistoryInfoRemoteEntityMapper.fromEntity(remoteEntity),
            mlsListingNumbers = MlsListingsNumbersRemoteEntityMapper.fromEntity(remoteEntity),
            propensityScoreInfo = PropensityScoreInfoRemoteEntityMapper.fromEntity(remoteEntity)
        )
    }
}
