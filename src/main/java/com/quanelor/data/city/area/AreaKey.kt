package com.quanelor.data.city.area

import java.io.Serializable

/**
 * Only value object.
 */
data class AreaKey(
    val value: String = ""
) : Serializable
