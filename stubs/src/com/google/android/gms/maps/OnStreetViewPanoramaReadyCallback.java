/*
 * Stand-in for com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback of Google Play
 * services Maps: told when a Street View panorama is ready to use.
 */
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
