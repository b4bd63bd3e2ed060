/*
 * Copies latitude and longitude between the domain LatLng and the Google Maps LatLng.
 */
package com.quanelor.remotedatasource.common.mapper

import com.google.android.gms.maps.model.LatLng as AndroidLatLng

class LatLngMapper {

    fun toAndroidLatLng(latLng: com.quanelor.data.search.LatLng): AndroidLatLng {
        // The Maps LatLng clamps latitude to -90..90 and wraps longitude, so a longitude of 190
        // comes back as -170.
        return AndroidLatLng(latLng.latitude, latLng.longitude)
    }

    fun toDomainLatLng(latLng: AndroidLatLng): com.quanelor.data.search.LatLng {
        return com.quanelor.data.search.LatLng(latLng.latitude, latLng.longitude)
    }
}
