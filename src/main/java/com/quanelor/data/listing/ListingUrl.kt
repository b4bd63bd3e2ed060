/*
 * Carries a listing's share, print and showing-request URLs, each empty by default.
 */
package com.quanelor.data.listing

import java.io.Serializable

data class ListingUrl(
    val share: String = "",
    val print: String = "",
    val showingRequest: String = "",
) : Serializable
