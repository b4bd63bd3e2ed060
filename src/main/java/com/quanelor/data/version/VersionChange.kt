/*
 * Bundles the data of a version change; every field except the nullable message has a default.
 */
package com.quanelor.data.version

data class VersionChange(
    val newVersion: String = "",
    val newBoardId: String = "",
    val listingIds: Map<String, String> = emptyMap(),
    val message: String?,
    val mustClearListings: Boolean = false,
    val mustClearSavedSearches: Boolean = false
)
