package com.quanelor.data.listing.openhouse

import java.io.Serializable
import java.util.Date

/**
 * Details regarding an Open House.
 * @property id ID of the Open House.
 * @property type Type of the Open House.
 * @property title Title of the Open House.
 * @property startTime Start time of the Open House as a [Date].
 * @property endTime End time of the Open House as a [Date].
 * @property virtualVisitUrl URL for the Virtual Visit, if applicable.
 * @property comments Comments regarding an Open House.
 */
data class OpenHouse(
    val id: String = "",
    val title: String = "",
    val type: OpenHouseType = OpenHouseType.EMPTY,
    val startTime: Date = Date(),
    val endTime: Date = Date(),
    val virtualVisitUrl: String = "",
    val comments: String = ""
) : Serializable {
    /**
     * Emptiness depends only on the type, so the default instance, whose type is EMPTY, counts as
     * empty even though both times default to the moment of construction.
     */
    val isEmpty: Boolean get() = type == OpenHouseType.EMPTY
}
