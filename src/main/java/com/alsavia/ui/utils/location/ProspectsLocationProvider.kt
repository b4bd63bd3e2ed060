/*
 * Supplies the last position that LocationUtils knows for the given context.
 */
package com.alsavia.ui.utils.location

import android.content.Context

import com.google.android.gms.maps.model.LatLng

class ProspectsLocationProvider(private val context: Context): LocationProvider {
    override fun getLastPosition(): LatLng? {
        val lastKnownLocation = LocationUtils.getLastKnownLocation(context, true)
        // Returns null when no location is known; otherwise it keeps only latitude and longitude.
        return if (lastKnownLocation != null) LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude) else null
    }
}
