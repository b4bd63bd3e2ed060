// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by the
// registry here, and it answers only through Google Play services on a device).
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * Keeps the query, bias and token but has no getters, which the library's class has, nor its other
 * settings such as countries or a location restriction.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final RectangularBounds locationBias;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(Builder builder) {
        query = builder.query;
        locationBias = builder.locationBias;
        sessionToken = builder.sessionToken;
    }

    public static @NonNull Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;
        private RectangularBounds locationBias;
        private AutocompleteSessionToken sessionToken;

        public @NonNull Builder setQuery(@Nullable String query) {
            this.query = query;
            return this;
        }

        public @NonNull Builder setLocationBias(@Nullable RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public @NonNull Builder setSessionToken(@Nullable AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public @NonNull FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
