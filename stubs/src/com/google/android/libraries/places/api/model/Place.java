// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by the
// registry here, and it answers only through Google Play services on a device).
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class Place {
    public abstract @Nullable String getId();

    public abstract @Nullable String getAddress();

    public abstract @Nullable String getName();

    public abstract @Nullable LatLng getLatLng();

    public abstract @Nullable List<Type> getTypes();

    /** The fields a request asks for. */
    public enum Field {
        ID, ADDRESS, NAME, LAT_LNG, TYPES
    }

    /** The kinds of place that the app tells apart. */
    public enum Type {
        ADMINISTRATIVE_AREA_LEVEL_1, ADMINISTRATIVE_AREA_LEVEL_2, ADMINISTRATIVE_AREA_LEVEL_3,
        AIRPORT, AMUSEMENT_PARK, AQUARIUM, BUS_STATION, CAMPGROUND, COUNTRY, HOSPITAL, LOCALITY,
        NATURAL_FEATURE, NEIGHBORHOOD, OTHER, PARK, POSTAL_CODE_PREFIX, ROUTE, SCHOOL, STADIUM,
        SUBLOCALITY, SUBLOCALITY_LEVEL_1, SUBLOCALITY_LEVEL_2, SUBLOCALITY_LEVEL_3,
        SUBLOCALITY_LEVEL_4, SUBLOCALITY_LEVEL_5, TRAIN_STATION, UNIVERSITY, ZOO
    }
}
