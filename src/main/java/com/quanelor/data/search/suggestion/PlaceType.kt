/*
 * Place sizes; Place maps each one to a span from 100 m (SMALL_PLACE) to 1000 km (COUNTRY).
 */
package com.quanelor.data.search.suggestion

enum class PlaceType {
    SMALL_PLACE,
    BIG_PLACE,
    CITY,
    STATE,
    COUNTRY
}
