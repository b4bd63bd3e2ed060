package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

class OffMarketListingRemoteEntityMapper {

    /**
     * Every section mapper reads the same remote entity, so their order does not matter.
     * PropertyInfoRemoteEntityMapper, TaxInfoRemoteEntityMapper and
     * SaleHistoryInfoRemoteEntityMapper are used here as well, and any exception from one of them
     * aborts the whole mapping.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): OffMarketListing {
        return OffMarketListing(
            propertyInfo = PropertyInfoRemoteEntityMapper.fromEntity(remoteEntity),
            ownerInfo = OwnerInfoRemoteEntityMapper.fromEntity(remoteEntity),
            locationInfo = LocationInfoRemoteEntityMapper.fromEntity(remoteEntity),
            taxInfo = TaxInfoRemoteEntityMapper.fromEntity(remoteEntity),
            characteristicInfo = CharacteristicInfoRemoteEntityMapper.fromEntity(remoteEntity),
            estimatedValueInfo = EstimatedValueInfoRemoteEntityMapper.fromEntity(remoteEntity),
            marketSaleInfo = MarketSaleInfoRemoteEntityMapper.fromEntity(remoteEntity),
            mortgageInfo = MortgageInfoRemoteEntityMapper.fromEntity(remoteEntity),
            saleHistoryInfo = SaleHistoryInfoRemoteEntityMapper.fromEntity(remoteEntity),
            mortgageHistoryInfo = MortgageHistoryInfoRemoteEntityMapper.fromEntity(remoteEntity),
            mlsListingsNumbers = MlsListingsNumbersRemoteEntityMapper.fromEntity(remoteEntity),
            propensityScoreInfo = PropensityScoreInfoRemoteEntityMapper.fromEntity(remoteEntity)
        )
    }
}
