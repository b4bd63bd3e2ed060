/*
 * Builds rows for a table whose column count depends on how much mortgage history there is.
 * bindData binds the title, then parseMortgageHistoryInfo produces one Triple per non-empty list:
 * a label string resource id, the list of values, and a column count. Unlike the two-column
 * fragments, the label goes out as a resource id rather than a resolved string, and the values are
 * whole lists rather than single strings. The column count is worked out once per bind and copied
 * into every row, so all rows of one table share it.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.listing.offmarket.offmarketlisting.MortgageHistoryInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseUndefinedColumnCountFragment

class MortgageHistoryInfoFragment : BaseUndefinedColumnCountFragment() {

    /**
     * The title is bound first; an all-empty history gives bindDetailsTable an empty list.
     */
    fun bindData(mortgageHistoryInfo: MortgageHistoryInfo) {
        bindTitle(R.string.off_market_listing_mortgage_history_info_title)
        bindDetailsTable(parseMortgageHistoryInfo(mortgageHistoryInfo))
    }

    /**
     * Each Triple holds (label resource id, values, column count); rows appear in the order of the
     * checks, up to seven, and a list is skipped only when it has no elements, so a list of blank
     * strings still makes a row.
     */
    private fun parseMortgageHistoryInfo(mortgageHistoryInfo: MortgageHistoryInfo): List<Triple<Int, List<String>, Int>> {
        val tripleList = mutableListOf<Triple<Int, List<String>, Int>>()
        // Computed before any row is made so that every Triple carries the same count.
        val columnCount = getColumnCount(mortgageHistoryInfo)

        if (mortgageHistoryInfo.mortgageDates.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_dates_label,
                mortgageHistoryInfo.mortgageDates,
                columnCount
            )
        )
        if (mortgageHistoryInfo.mortgageAmounts.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_amounts_label,
                mortgageHistoryInfo.mortgageAmounts,
                columnCount
            )
        )
        if (mortgageHistoryInfo.mortgageLenders.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_lenders_label,
                mortgageHistoryInfo.mortgageLenders,
                columnCount
            )
        )
        if (mortgageHistoryInfo.mortgageCodes.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_codes_label,
                mortgageHistoryInfo.mortgageCodes,
                columnCount
            )
        )
        if (mortgageHistoryInfo.mortgageTerms.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_terms_label,
                mortgageHistoryInfo.mortgageTerms,
                columnCount
            )
        )
        if (mortgageHistoryInfo.firstBorrowerNames.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_first_borrower_name_label,
                mortgageHistoryInfo.firstBorrowerNames,
                columnCount
            )
        )
        if (mortgageHistoryInfo.secondBorrowerNames.isNotEmpty()) tripleList.add(
            Triple(
                R.string.off_market_listing_mortgage_history_second_borrower_name_label,
                mortgageHistoryInfo.secondBorrowerNames,
                columnCount
            )
        )

        // Rows can carry lists of different lengths; they are passed on unchanged.
        return tripleList
    }

    /**
     * Caps the count at 3; for example, maximumValuesSize() of 1 gives 2 columns, and both 2 and 5
     * give 3.
     */
    private fun getColumnCount(mortgageHistoryInfo: MortgageHistoryInfo): Int {
        return if (mustShowThirdColumns(mortgageHistoryInfo)) {
            3
        } else {
            2
        }
    }

    /**
     * True only when maximumValuesSize() is above 1, so 0 and 1 both lead to the two-column
     * layout.
     */
    private fun mustShowThirdColumns(mortgageHistoryInfo: MortgageHistoryInfo): Boolean {
        return mortgageHistoryInfo.maximumValuesSize() > 1
    }
}
