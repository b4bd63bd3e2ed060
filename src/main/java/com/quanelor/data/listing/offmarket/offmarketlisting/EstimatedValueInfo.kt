/*
 * Holds a property's estimated-value details as strings that default to empty.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class EstimatedValueInfo(
    val estimatedValue: String = "",
    val estimatedValueRange: String = "",
    val effectiveDate: String = "",
    val confidenceScore: String = "",
    val forecastStandardDeviationScore: String = ""
) {
    fun isEmpty(): Boolean {
        // True only when all five fields are blank, with whitespace-only text counting as blank.
        return estimatedValue.isBlank() && estimatedValueRange.isBlank() && effectiveDate.isBlank() &&
                confidenceScore.isBlank() && forecastStandardDeviationScore.isBlank()
    }
}
