package com.quanelor.data.city

import java.io.Serializable

/**
 * Only value object.
 */
data class CityKey(
    val value: String = ""
) : Serializable
