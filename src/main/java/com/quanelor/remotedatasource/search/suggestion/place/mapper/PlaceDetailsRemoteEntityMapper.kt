/*
 * Converts a Places SDK Place into the domain Place without failing on missing fields.
 */
package com.quanelor.remotedatasource.search.suggestion.place.mapper

import com.google.android.gms.maps.model.LatLng
import com.quanelor.data.search.suggestion.Place
import com.quanelor.remotedatasource.common.mapper.LatLngMapper
import com.google.android.libraries.places.api.model.Place as GooglePlace

internal class PlaceDetailsRemoteEntityMapper {

    /**
     * A null id, address or name becomes an empty string, a null position becomes 0.0, 0.0, and
     * null types become OTHER, which PlaceTypeMapper turns into SMALL_PLACE.
     */
    fun fromRemoteEntity(place: GooglePlace) = Place(
        placeId = place.id ?: "",
        address = place.address ?: "",
        name = place.name ?: "",
        latLng = LatLngMapper().toDomainLatLng(place.latLng ?: LatLng(0.0, 0.0)),
        type = PlaceTypeMapper().toEntity(place.types ?: listOf(GooglePlace.Type.OTHER)),
    )
}
