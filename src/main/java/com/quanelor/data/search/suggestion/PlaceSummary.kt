/*
 * A place id with primary, secondary and full texts, all empty by default.
 */
package com.quanelor.data.search.suggestion

data class PlaceSummary(
    val placeId: String = "",
    val primaryText: String = "",
    val secondaryText: String = "",
    val fullText: String = ""
)
