@file:JvmName("ListingStatusGroupKt")

package com.quanelor.data.listing.listingstatus

/**
 * Extract statuses property distinctly
 * @return Distinct list of ListingStatus extract from each group
 */
fun List<ListingStatusGroup>.toStatuses(): List<ListingStatus> =
    flatMap { it.statuses }.distinct()

/**
 * Extract status keys
 * @return Distinct status keys list extracted from the statuses of the status groups
 */
fun List<ListingStatusGroup>.toStatusKeys(): List<String> =
    toStatuses().map { it.key }.distinct()

/**
 * Extract group types
 * @return Distinct list of group types
 */
fun List<ListingStatusGroup>.toTypes(): List<ListingStatusGroupType> = map { it.type }.distinct()
