@file:JvmName("ListingStatusKt")

package com.quanelor.data.listing.listingstatus

/**
 * Extract key property of the list of ListingStatus elements
 * @return list of keys
 */
fun List<ListingStatus>.toKeys(): List<String> = map { it.key }
