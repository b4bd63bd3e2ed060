/*
 * Groups five optional dates of a listing, all null until set, and is serializable.
 */
package com.quanelor.data.listing

import java.io.Serializable
import java.util.Date

data class ListingDates(
    val listing: Date? = null,
    val onMarket: Date? = null,
    val offMarket: Date? = null,
    val contract: Date? = null,
    val pac: Date? = null
) : Serializable
