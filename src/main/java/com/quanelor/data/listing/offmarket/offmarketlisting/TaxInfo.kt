/*
 * Holds a parcel's tax and assessment fields as strings that default to empty.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class TaxInfo(
    val apn: String = "",
    val alternateApn: String = "",
    val improvedPercentage: String = "",
    val legalDescription: String = "",
    val propertyTaxAmount: String = "",
    val taxYear: String = "",
    val assessedValue: String = "",
    val assessmentYear: String = "")
{
    /**
     * True only if every field is blank, so a record whose fields hold only whitespace is treated
     * as empty.
     */
    fun isEmpty(): Boolean =
        apn.isBlank() && alternateApn.isBlank() && improvedPercentage.isBlank() &&
                legalDescription.isBlank() && propertyTaxAmount.isBlank() && taxYear.isBlank() &&
                assessedValue.isBlank() && assessmentYear.isBlank()
}
