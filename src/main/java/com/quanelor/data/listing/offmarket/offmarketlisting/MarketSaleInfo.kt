/*
 * Groups eight sale and ownership text fields, all defaulting to empty strings, with a check that
 * every one is blank.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class MarketSaleInfo(
    val recordingDate: String = "",
    val saleDate: String = "",
    val salePrice: String = "",
    val pricePerSquareFeet: String = "",
    val deedType: String = "",
    val ownerName: String = "",
    val secondaryOwnerName: String = "",
    val sellerName: String = ""
) {
    /**
     * Any non-whitespace character in a single field, such as salePrice "0", makes this return
     * false.
     */
    fun isEmpty(): Boolean {
        return recordingDate.isBlank() && saleDate.isBlank() && salePrice.isBlank() &&
               pricePerSquareFeet.isBlank() && deedType.isBlank() && ownerName.isBlank() &&
               secondaryOwnerName.isBlank() && sellerName.isBlank()
    }
}
