/*
 * Copies the owner and tax-billing fields of one remote listing entity into an OwnerInfo, mapping
 * each null to an empty string.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object OwnerInfoRemoteEntityMapper {

    /**
     * ownerOccupied stays a string rather than a boolean. ownerName and secondaryOwnerName come
     * from the same fields that MarketSaleInfoRemoteEntityMapper reads.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): OwnerInfo {
        return remoteEntity.let {
            OwnerInfo(
                ownerName = it.ownerName ?: "",
                secondaryOwnerName = it.secondaryOwnerName ?: "",
                taxBillingAddress = it.taxBillingAddress ?: "",
                taxBillingCityState = it.taxBillingCityState ?: "",
                taxBillingZip = it.taxBillingZip ?: "",
                taxBillingZipPlusFour = it.taxBillingZipPlusFour ?: "",
                ownerVesting = it.ownerVesting ?: "",
                ownerOccupied = it.ownerOccupied ?: ""
            )
        }
    }
}
