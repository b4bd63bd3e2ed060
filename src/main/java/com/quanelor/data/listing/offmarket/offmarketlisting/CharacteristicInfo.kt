/*
 * Carries a property's building and lot characteristics as plain strings, each defaulting to empty
 * so a record can be built from partial data; isEmpty reports whether any of them was actually
 * filled in.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class CharacteristicInfo(
    val universalLandUse: String = "",
    val lotAcres: String = "",
    val lotAreaSquareFeet: String = "",
    val roofType: String = "",
    val buildingSquareFeet: String = "",
    val basementType: String = "",
    val stories: String = "",
    val exteriorWall: String = "",
    val totalUnits: String = "",
    val bedrooms: String = "",
    val totalBathrooms: String = "",
    val fullBathrooms: String = "",
    val halfBathrooms: String = "",
    val yearBuilt: String = "",
    val buildingComments: String = "",
    val heatType: String = "",
    val buildingCount: String = "",
    val extraFeatures: String = ""
) {
    fun isEmpty(): Boolean {
        // Uses isBlank, so whitespace-only values count as missing; any one non-blank field among
        // all eighteen makes this false, e.g. CharacteristicInfo(bedrooms = "3").isEmpty() is
        // false.
        return universalLandUse.isBlank() && lotAcres.isBlank() && lotAreaSquareFeet.isBlank() &&
                roofType.isBlank() && buildingSquareFeet.isBlank() && basementType.isBlank() &&
                stories.isBlank() && exteriorWall.isBlank() && totalUnits.isBlank() &&
                bedrooms.isBlank() && totalBathrooms.isBlank() && fullBathrooms.isBlank() &&
                halfBathrooms.isBlank() && yearBuilt.isBlank() && buildingComments.isBlank() &&
                heatType.isBlank() && buildingCount.isBlank() && extraFeatures.isBlank()
    }
}
