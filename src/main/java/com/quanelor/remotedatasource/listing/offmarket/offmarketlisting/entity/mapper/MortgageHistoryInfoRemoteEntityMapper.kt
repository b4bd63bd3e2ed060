/*
 * Turns the delimited mortgage-history strings of one remote listing entity into a
 * MortgageHistoryInfo of string lists, splitting each of the seven fields separately through
 * splitStringToList.
 */
package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.mapper

import com.quanelor.data.listing.offmarket.offmarketlisting.MortgageHistoryInfo
import com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity.OffMarketListingRemoteEntity

object MortgageHistoryInfoRemoteEntityMapper {

    fun fromEntity(remoteEntity: OffMarketListingRemoteEntity): MortgageHistoryInfo {
        return remoteEntity.let {
            MortgageHistoryInfo(
                mortgageDates = splitStringToList(it.mortgageHistoryDates),
                mortgageAmounts = splitStringToList(it.mortgageHistoryAmounts),
                mortgageLenders = splitStringToList(it.mortgageHistoryLenders),
                mortgageCodes = splitStringToList(it.mortgageHistoryCodes),
                mortgageTerms = splitStringToList(it.mortgageHistoryTerms),
                firstBorrowerNames = splitStringToList(it.mortgageHistoryFirstBorrowerName),
                secondBorrowerNames = splitStringToList(it.mortgageHistorySecondBorrowerName),
            )
        }
    }

    /**
     * Treats ';' and ',' alike: "a; b,, c" becomes ["a", "b", "c"] after trimming and dropping
     * blanks, and null gives an empty list. Because each field is filtered on its own, a blank
     * entry in one field shifts that list's positions against the other lists.
     */
    private fun splitStringToList(stringToSplit: String?): List<String> {
        return stringToSplit?.replace(";", ",")?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }
            ?: emptyList()
    }
}
