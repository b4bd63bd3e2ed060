// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by the
// registry here, and it answers only through Google Play services on a device).
// Places.initialize keeps the key; the client it creates answers every request with a failure,
// since no Places service can be reached here.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.UnavailablePlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(@NonNull Context context, @NonNull String key) {
        apiKey = key;
    }

    public static @NonNull PlacesClient createClient(@NonNull Context context) {
        // Never checks for initialize; the real one throws IllegalStateException without it.
        return new UnavailablePlacesClient();
    }
}
