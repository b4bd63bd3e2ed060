package com.quanelor.data.city.area

import java.io.Serializable

/**
 * Value object describing an area of a city and its text label.
 */
data class Area(
    val key: AreaKey = AreaKey(),
    val label: String = ""
) : Serializable
