/*
 * Pairs a listing's MLS number with its ZIP code, both plain strings.
 */
package com.quanelor.data.tracker

data class ListingTrackerEvent(
    val mlsNumber: String,
    val zipCode: String
)
