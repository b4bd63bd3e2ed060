package com.quanelor.data.city

import com.quanelor.data.city.area.AreaKey
import java.io.Serializable

/**
 * Only value object.
 */
data class CityAreasKey(

    /**
     * City that the areas belong to.
     */
    val cityKey: CityKey = CityKey(),

    /**
     * List of areas in this city.
     */
    val areaKeys: List<AreaKey> = listOf()

) : Serializable
