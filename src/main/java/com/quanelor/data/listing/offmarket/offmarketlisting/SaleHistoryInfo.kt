/*
 * Keeps each sale attribute in its own list, and nothing forces the lists to share a length, so
 * the size helper below reports the longest.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

import java.util.Collections

/**
 * Aggregated property sale history information.
 * It holds multiple sale history entries for the property as parallel lists of values.
 */
class SaleHistoryInfo(
    val recordingDates: List<String> = emptyList(),
    val salePrices: List<String> = emptyList(),
    val nominals: List<String> = emptyList(),
    val buyerNames: List<String> = emptyList(),
    val sellerNames: List<String> = emptyList(),
    val documentNumbers: List<String> = emptyList(),
    val documentTypes: List<String> = emptyList()
) {
    /**
     * Checks list emptiness, not blankness: a list holding one empty string makes this false.
     */
    val isEmpty: Boolean
        get() = recordingDates.isEmpty() && salePrices.isEmpty() && nominals.isEmpty() &&
                buyerNames.isEmpty() && sellerNames.isEmpty() && documentNumbers.isEmpty() &&
                documentTypes.isEmpty()

    /**
     * Gives the longest list's length, so sizes of 3, 2 and 0 for the rest give 3; when all lists
     * are empty it returns 0 rather than throwing.
     */
    fun maximumValuesSize(): Int = Collections.max(listOf(
        recordingDates.size,
        salePrices.size,
        nominals.size,
        buyerNames.size,
        sellerNames.size,
        documentNumbers.size,
        documentTypes.size
    ))
}
