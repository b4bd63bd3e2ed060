package com.quanelor.data

import java.util.Locale

/**
 * Holds a cart of listing IDs, with the listing count kept as text.
 */
data class Cart(
    val cartId: String = "",
    val contactId: String = "",
    var description: String = "",
    var listingCount: String = "",
    val listingIds: List<String> = emptyList(),
) {
    fun isMatrix(): Boolean {
        // Lowercases with the default locale, then checks for an "ms_" prefix.
        return cartId.lowercase(Locale.getDefault()).startsWith("ms_")
    }

    fun listingCountInt(): Int {
        // Non-numeric text counts as 0.
        return listingCount.toIntOrNull() ?: 0
    }
}
