/*
 * Ties a listing type's label and key to its category key.
 */
package com.quanelor.data.listing.listingcategory

data class ListingType(
    val label: String,
    val key: String,
    val category: ListingCategoryKey
)
