/*
 * Converts bounding boxes between the domain LatLngBounds and the Google Maps and Places types,
 * corner by corner, through LatLngMapper.
 */
package com.quanelor.remotedatasource.common.mapper

import com.google.android.gms.maps.model.LatLngBounds as AndroidLatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.quanelor.data.search.LatLngBounds

class LatLngBoundsMapper {

    /**
     * The Maps LatLngBounds constructor rejects a southwest latitude above the northeast latitude,
     * so the corners must not be swapped.
     */
    fun toAndroidLatLngBounds(bounds: LatLngBounds): AndroidLatLngBounds {
        return AndroidLatLngBounds(
            LatLngMapper().toAndroidLatLng(bounds.southwest),
            LatLngMapper().toAndroidLatLng(bounds.northeast)
        )
    }

    fun toDomainLatLngBounds(latLngBounds: AndroidLatLngBounds): LatLngBounds {
        return LatLngBounds(
            southwest = LatLngMapper().toDomainLatLng(latLngBounds.southwest),
            northeast = LatLngMapper().toDomainLatLng(latLngBounds.northeast)
        )
    }

    /**
     * Builds a Places RectangularBounds from the same southwest and northeast corners, for use as
     * a search location bias.
     */
    fun toAndroidLocationBias(bounds: LatLngBounds): RectangularBounds {
        return RectangularBounds.newInstance(
            LatLngMapper().toAndroidLatLng(bounds.southwest),
            LatLngMapper().toAndroidLatLng(bounds.northeast)
        )
    }
}
