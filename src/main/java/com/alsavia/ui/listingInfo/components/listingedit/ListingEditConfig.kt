/*
 * Serializable data for one listing field (ids, label, value and hint), passed as a navigation
 * argument.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import java.io.Serializable

data class ListingEditConfig(
    val listingId: String,
    val listingVersion: String,
    val fieldKey: String,
    val fieldLabel: String,
    val fieldValue: Any?,
    val fieldHint: String
) : Serializable
