/*
 * Stores one mortgage's cash down, lender, title and two loans' amounts and rates as strings that
 * default to empty.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class MortgageInfo(
    val cashDown: String = "",
    val lender: String = "",
    val companyTitle: String = "",
    val firstMortgageAmount: String = "",
    val firstInterestRate: String = "",
    val secondMortgageAmount: String = "",
    val secondInterestRate: String = ""
) {
    /**
     * Uses isBlank, so fields holding only whitespace also count as empty.
     */
    fun isEmpty(): Boolean {
        return cashDown.isBlank() && lender.isBlank() && companyTitle.isBlank() && firstMortgageAmount.isBlank() && firstInterestRate.isBlank() && secondMortgageAmount.isBlank() && secondInterestRate.isBlank()
    }
}
