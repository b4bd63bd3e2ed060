@file:JvmName("ListingCategoryKeyKt")

package com.quanelor.data.listing.listingcategory

/**
 * Extract to list of string from list of listing categories keys
 * @return List of keys in their string format
 */
fun List<ListingCategoryKey>.toValues(): List<String> = map { it.value }
