/*
 * Stores mortgage history as seven string lists, empty by default, with no rule that they share a
 * length.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

import java.util.Collections

data class MortgageHistoryInfo(
    val mortgageDates: List<String> = listOf(),
    val mortgageAmounts: List<String> = listOf(),
    val mortgageLenders: List<String> = listOf(),
    val mortgageCodes: List<String> = listOf(),
    val mortgageTerms: List<String> = listOf(),
    val firstBorrowerNames: List<String> = listOf(),
    val secondBorrowerNames: List<String> = listOf()
) {
    /**
     * True only when every list is empty; one entry anywhere makes it false.
     */
    fun isEmpty(): Boolean {
        return mortgageDates.isEmpty() && mortgageAmounts.isEmpty() && mortgageLenders.isEmpty() &&
            mortgageCodes.isEmpty() && mortgageTerms.isEmpty() && firstBorrowerNames.isEmpty() && secondBorrowerNames.isEmpty()
    }

    /**
     * Longest list size, e.g. 3 dates and 1 lender give 3; max never sees an empty list, since
     * seven sizes are always passed.
     */
    fun maximumValuesSize(): Int {
        return Collections.max(
            listOf(
                mortgageDates.size,
                mortgageAmounts.size,
                mortgageLenders.size,
                mortgageCodes.size,
                mortgageTerms.size,
                firstBorrowerNames.size,
                secondBorrowerNames.size
            )
        )
    }
}
