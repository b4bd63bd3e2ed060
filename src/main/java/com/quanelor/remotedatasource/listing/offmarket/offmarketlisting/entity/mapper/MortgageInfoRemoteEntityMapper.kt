/*
 * Copies the current-mortgage fields of one remote listing entity into a MortgageInfo, defaulting
 * each null to an empty string.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.MortgageInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object MortgageInfoRemoteEntityMapper {

    /**
     * Amounts and interest rates pass through as unparsed text. A listing without a second
     * mortgage gives an empty secondMortgageAmount and an empty secondInterestRate.
     */
    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): MortgageInfo {
        return remoteEntity.let {
            MortgageInfo(
                cashDown = it.cashDown ?: "",
                lender = it.lender ?: "",
                companyTitle = it.companyTitle ?: "",
                firstMortgageAmount = it.firstMortgageAmount ?: "",
                firstInterestRate = it.firstInterestRate ?: "",
                secondMortgageAmount = it.secondMortgageAmount ?: "",
                secondInterestRate = it.secondInterestRate ?: "",
            )
        }
    }
}
