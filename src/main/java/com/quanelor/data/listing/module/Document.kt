/*
 * Serializable record of one document: url, description and integer size.
 */
package com.quanelor.data.listing.module

import java.io.Serializable

data class Document(
    val url: String,
    val description: String,
    val size: Int,
) : Serializable
