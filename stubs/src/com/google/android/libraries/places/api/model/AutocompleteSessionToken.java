// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by the
// registry here, and it answers only through Google Play services on a device).
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    /** A new token, distinct from every other. */
    public static @NonNull AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public @NonNull String toString() {
        return id;
    }
}
