/*
 * Reduces a list of Places SDK types to one coarse PlaceType. Categories are checked in a fixed
 * order from largest to smallest, and the first category with any matching type wins.
 */
package com.quanelor.remotedatasource.search.suggestion.place.mapper

import com.google.android.libraries.places.api.model.Place
import com.quanelor.data.search.suggestion.PlaceType

internal class PlaceTypeMapper {

    fun toEntity(placeTypes: List<Place.Type>): PlaceType {
        // Order matters here: a list holding both LOCALITY and ADMINISTRATIVE_AREA_LEVEL_1 yields
        // STATE, because the state check runs before the city check.
        return when {
            placeTypes.isCountry() -> PlaceType.COUNTRY
            placeTypes.isState() -> PlaceType.STATE
            placeTypes.isCity() -> PlaceType.CITY
            // An empty list, or one with no listed type, falls through to SMALL_PLACE.
            placeTypes.isBigPlace() -> PlaceType.BIG_PLACE
            else -> PlaceType.SMALL_PLACE
        }
    }

    private fun List<Place.Type>.isCountry() = any { listOf(Place.Type.COUNTRY).contains(it) }

    private fun List<Place.Type>.isState() = any {
        listOf(
            Place.Type.ADMINISTRATIVE_AREA_LEVEL_1,
            Place.Type.ADMINISTRATIVE_AREA_LEVEL_2,
            Place.Type.ADMINISTRATIVE_AREA_LEVEL_3,
        ).contains(it)
    }

    private fun List<Place.Type>.isCity() = any { listOf(Place.Type.LOCALITY).contains(it) }

    /**
     * Covers facilities and areas such as airports, parks, routes, sublocalities and
     * neighborhoods. The list is built again for each element checked.
     */
    private fun List<Place.Type>.isBigPlace() = any {
        listOf(
            Place.Type.AIRPORT,
            Place.Type.AMUSEMENT_PARK,
            Place.Type.AQUARIUM,
            Place.Type.BUS_STATION,
            Place.Type.CAMPGROUND,
            Place.Type.HOSPITAL,
            Place.Type.NATURAL_FEATURE,
            Place.Type.PARK,
            Place.Type.POSTAL_CODE_PREFIX,
            Place.Type.ROUTE,
            Place.Type.SCHOOL,
            Place.Type.STADIUM,
            Place.Type.TRAIN_STATION,
            Place.Type.ZOO,
            Place.Type.UNIVERSITY,
            Place.Type.SUBLOCALITY,
            Place.Type.SUBLOCALITY_LEVEL_1,
            Place.Type.SUBLOCALITY_LEVEL_2,
            Place.Type.SUBLOCALITY_LEVEL_3,
            Place.Type.SUBLOCALITY_LEVEL_4,
            Place.Type.SUBLOCALITY_LEVEL_5,
            Place.Type.NEIGHBORHOOD,
        ).contains(it)
    }
}
