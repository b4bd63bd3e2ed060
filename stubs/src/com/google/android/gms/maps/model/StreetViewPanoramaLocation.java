/*
 * Stand-in for com.google.android.gms.maps.model.StreetViewPanoramaLocation of Google Play services
 * Maps: a Street View panorama's place and its links to the panoramas next to it.
 */
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    /**
     * Object[] here; the real field holds StreetViewPanoramaLink objects.
     */
    public final Object[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(Object[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }
}
