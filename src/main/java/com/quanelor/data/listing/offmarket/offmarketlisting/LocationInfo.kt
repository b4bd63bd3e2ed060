/*
 * Holds ten location text fields, each defaulting to an empty string, and reports whether all of
 * them lack content.
 */
package com.quanelor.data.listing.offmarket.offmarketlisting

data class LocationInfo(
    val zipCode: String = "",
    val subdivision: String = "",
    val carrierRoute: String = "",
    val zoning: String = "",
    val schoolDistrict: String = "",
    val elementarySchoolDistrict: String = "",
    val middleSchoolDistrict: String = "",
    val highSchoolDistrict: String = "",
    val topography: String = "",
    val neighborhoodCode: String = ""
) {
    /**
     * Uses isBlank, so whitespace-only values count as empty: zipCode = "  " with every other
     * field left at its default returns true.
     */
    fun isEmpty(): Boolean {
        return zipCode.isBlank() && subdivision.isBlank() && carrierRoute.isBlank() &&
               zoning.isBlank() && schoolDistrict.isBlank() && elementarySchoolDistrict.isBlank() &&
               middleSchoolDistrict.isBlank() && highSchoolDistrict.isBlank() &&
               topography.isBlank() && neighborhoodCode.isBlank()
    }
}
