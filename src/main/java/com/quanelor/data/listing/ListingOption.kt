/*
 * Holds one options-bar button; label returns the alias, so both always give the same text.
 */
package com.quanelor.data.listing

import java.io.Serializable

/**
 * One button of the listing options bar: the service sends its label as the alias ("a") and its
 * key ("k").
 */
data class ListingOption(
    val alias: String = "",
    val key: String = ""
) : Serializable {
    val label: String get() = alias
}
