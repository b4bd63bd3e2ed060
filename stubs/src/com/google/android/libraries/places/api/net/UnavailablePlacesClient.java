// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by the
// registry here, and it answers only through Google Play services on a device).
// The client that Places.createClient hands out: every request fails at once, as a device
// without a reachable Places service would answer.
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class UnavailablePlacesClient implements PlacesClient {

    @Override
    public @NonNull Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(@NonNull FindAutocompletePredictionsRequest request) {
        return Tasks.forException(unavailable());
    }

    @Override
    public @NonNull Task<FetchPlaceResponse> fetchPlace(@NonNull FetchPlaceRequest request) {
        return Tasks.forException(unavailable());
    }

    private static Exception unavailable() {
        return new IllegalStateException("The Places service is not available on this host");
    }
}
