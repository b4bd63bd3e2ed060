/*
 * Status label with an optional Int color; isDefault is false when omitted.
 */
package com.quanelor.data

data class ListingGenericStatus(
        val label: String?,
        val color: Int?,
        val isDefault: Boolean = false
)
