/*
 * Turns a MortgageInfo record into a titled two-column table of label and value rows. bindData
 * binds the title, then parseMortgageInfo builds LabelValue rows that bindDetailsTable displays. A
 * field becomes a row only when its text is not blank, and amounts and rates are shown as
 * received, without any formatting or calculation.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.MortgageInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class MortgageInfoFragment : BaseTwoColumnsTableFragment() {

    /**
     * Title first, then rows; if every field is blank the table is handed an empty list.
     */
    fun bindData(mortgageInfo: MortgageInfo) {
        bindTitle(R.string.off_market_listing_mortgage_info_title)
        bindDetailsTable(parseMortgageInfo(mortgageInfo))
    }

    /**
     * Up to seven rows in the order written: cash down, lender, title company, then the first and
     * second mortgage amounts and rates.
     */
    private fun parseMortgageInfo(mortgageInfo: MortgageInfo): List<LabelValue> {
        val lvList = mutableListOf<LabelValue>()

        if (mortgageInfo.cashDown.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_cash_down_label),
                mortgageInfo.cashDown
            )
        )
        if (mortgageInfo.lender.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_lender_label),
                mortgageInfo.lender
            )
        )
        if (mortgageInfo.companyTitle.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_company_title_label),
                mortgageInfo.companyTitle
            )
        )
        // Each first-mortgage field is checked alone, so an amount can show without its rate and
        // the reverse.
        if (mortgageInfo.firstMortgageAmount.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_first_mortgage_amount_label),
                mortgageInfo.firstMortgageAmount
            )
        )
        if (mortgageInfo.firstInterestRate.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_first_interest_rate_label),
                mortgageInfo.firstInterestRate
            )
        )
        // Second-mortgage rows appear only for fields that have text; a record with no second
        // mortgage simply produces none of them.
        if (mortgageInfo.secondMortgageAmount.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_second_mortgage_amount_label),
                mortgageInfo.secondMortgageAmount
            )
        )
        if (mortgageInfo.secondInterestRate.isNotBlank()) lvList.add(
            LabelValue(
                getString(R.string.off_market_listing_mortgage_second_interest_rate_label),
                mortgageInfo.secondInterestRate
            )
        )

        // Returns the rows as built, possibly an empty list.
        return lvList
    }
}
