/*
 * Holds a property address as strings that default to empty, so a partial address can be built
 * from named arguments.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class PropertyAddress(
    val houseNumber: String = "",
    val preDirection: String = "",
    val streetName: String = "",
    val addressMode: String = "",
    val unitNumber: String = "",
    val city: String = "",
    val state: String = ""
) {
    /**
     * True only if every field is blank, so whitespace-only values count as missing.
     */
    fun isEmpty(): Boolean =
        houseNumber.isBlank() && preDirection.isBlank() && streetName.isBlank() &&
                addressMode.isBlank() && unitNumber.isBlank() && city.isBlank() && state.isBlank()
}
