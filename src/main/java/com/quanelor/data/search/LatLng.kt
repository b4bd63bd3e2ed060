/*
 * Serializable coordinate pair where exactly (0.0, 0.0) counts as empty.
 */
package com.quanelor.data.search

import java.io.Serializable

data class LatLng(val latitude: Double = 0.0, val longitude: Double = 0.0) :
    Serializable {

    fun isEmpty(): Boolean {
        return latitude == 0.0 && longitude == 0.0
    }
}
