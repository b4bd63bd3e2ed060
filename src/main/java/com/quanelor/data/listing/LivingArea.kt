/*
 * Serializable value holding a living area as three strings, each defaulting to empty.
 */
package com.quanelor.data.listing

import java.io.Serializable

data class LivingArea(
    val area: String = "",
    val number: String = "",
    val unit: String = ""
) : Serializable
