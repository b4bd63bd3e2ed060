/*
 * Pairs a required address with building and sale details, kept as strings that default to empty.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class PropertyInfo(
    val address: PropertyAddress,
    val yearBuilt: String = "",
    val buildingSquareFeet: String = "",
    val lotSquareFeet: String = "",
    val bedrooms: String = "",
    val bathrooms: String = "",
    val saleDate: String = "",
    val salePrice: String = ""
) {
    /**
     * Relies on the address's own emptiness check, then requires every other field to be blank.
     */
    fun isEmpty(): Boolean =
        address.isEmpty() && yearBuilt.isBlank() && buildingSquareFeet.isBlank() &&
                lotSquareFeet.isBlank() && bedrooms.isBlank() && bathrooms.isBlank() &&
                saleDate.isBlank() && salePrice.isBlank()
}
