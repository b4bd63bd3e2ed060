/*
 * Serializable pair of a photo URL and its description, both empty by default.
 */
package com.quanelor.data.listing

import java.io.Serializable

data class Photo(
    val url: String = "",
    val description: String = ""
) : Serializable
