/*
 * Serializable rectangle defined by its southwest and northeast corners. It counts as empty only
 * when both corners sit at (0.0, 0.0). Its center averages the corners, adjusting longitude for
 * boxes that cross the meridian.
 */
package com.quanelor.data.search

import java.io.Serializable

data class LatLngBounds(
    val southwest: LatLng = LatLng(),
    val northeast: LatLng = LatLng(),
) : Serializable {

    fun isEmpty(): Boolean {
        return northeast.isEmpty() && southwest.isEmpty()
    }

    /**
     * Returns the center of this rectangle.
     */
    fun getCenter(): LatLng {
        val centerLat: Double = (southwest.latitude + northeast.latitude) / 2
        val swLng: Double = southwest.longitude
        val neLng: Double = northeast.longitude
        // For example, sw 170 and ne -170 give (170 + 190) / 2 = 180. The result is not wrapped,
        // so it can exceed 180.
        val centerLng: Double = if (swLng <= neLng) {
            (swLng + neLng) / 2
        } else {
            // We crossed the meridian.
            (swLng + (neLng + 360)) / 2
        }
        return LatLng(centerLat, centerLng)
    }
}
