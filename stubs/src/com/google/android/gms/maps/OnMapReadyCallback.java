/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of Google Play services Maps: told
 * when the map of a MapView is ready to use.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
