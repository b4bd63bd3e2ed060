/*
 * Pairs a label with its info text, both empty by default.
 */
package com.quanelor.data.listing

import java.io.Serializable

data class ListingInfo(
    val label: String = "",
    val info: String = ""
) : Serializable
