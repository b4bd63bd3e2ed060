/*
 * Holds a subject and content, both required non-null strings.
 */
package com.alsavia.data

data class ShareListingData(
    val subject: String,
    val content: String
)
