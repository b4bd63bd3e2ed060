/*
 * Abstracts where the latest known position comes from, as a LatLng.
 */
package com.alsavia.ui.utils.location

import com.google.android.gms.maps.model.LatLng

interface LocationProvider {
    fun getLastPosition(): LatLng?
}
