/*
 * Builds map bounds centered on a place's coordinates, sized by its PlaceType.
 * getVisibleViewPortInMeter picks a span from 100 m to 1000 km, and getViewPort turns it into
 * degrees. The longitude span is widened by one over the cosine of the latitude, so both sides
 * cover similar ground.
 */
package com.quanelor.data.search.suggestion

import com.quanelor.data.search.LatLng
import com.quanelor.data.search.LatLngBounds
import java.io.Serializable
import kotlin.math.cos

data class Place(
    val placeId: String = "",
    val address: String = "",
    val name: String = "",
    val latLng: LatLng = LatLng(),
    val type: PlaceType = PlaceType.SMALL_PLACE
) : Serializable {
    companion object {
        private const val VIEWPORT_COUNTRY_IN_METER = 1000000
        private const val VIEWPORT_STATE_IN_METER = 100000
        private const val VIEWPORT_CITY_IN_METER = 10000
        private const val VIEWPORT_BIG_PLACE_IN_METER = 1000
        private const val VIEWPORT_SMALL_PLACE_IN_METER = 100
    }

    fun getViewPort(): LatLngBounds {
        // Converting to Double before dividing keeps the fraction; Int division would give zero
        // for every span under 111325 meters.
        return getVisibleViewPortInMeter().toDouble().let { viewPortInMeter ->
            // Roughly 111325 meters per degree of latitude
            val offsetLat = viewPortInMeter / 111325
            offsetLat.let {
                // For example, a CITY at latitude 60 gives 10000 / 111325 ≈ 0.0898° of latitude.
                // Since cos 60° is 0.5, the longitude span is ≈ 0.1797°, and each edge sits half a
                // span from the center.
                val offsetLng =
                    1 / cos(Math.toRadians(latLng.latitude)) * offsetLat

                LatLngBounds(
                    LatLng(
                        latLng.latitude - offsetLat * 0.5,
                        latLng.longitude - offsetLng * 0.5
                    ),
                    LatLng(
                        latLng.latitude + offsetLat * 0.5,
                        latLng.longitude + offsetLng * 0.5
                    )
                )
            }
        }
    }

    private fun getVisibleViewPortInMeter(): Int {
        return when (type) {
            PlaceType.COUNTRY -> {
                VIEWPORT_COUNTRY_IN_METER
            }
            PlaceType.STATE -> {
                VIEWPORT_STATE_IN_METER
            }
            PlaceType.CITY -> {
                VIEWPORT_CITY_IN_METER
            }
            PlaceType.BIG_PLACE -> {
                VIEWPORT_BIG_PLACE_IN_METER
            }
            else -> {
                VIEWPORT_SMALL_PLACE_IN_METER
            }
        }
    }
}
