package com.quanelor.data.city

import com.quanelor.data.city.area.Area

/**
 * Value object describing a city and its text label.
 */
data class City(

    val key: CityKey = CityKey(),

    val label: String = "",

    /**
     * List of areas in this city.
     */
    val areas: List<Area> = listOf()
)
