// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served by
// the registry here; its reports go to Google's servers): hands out HTTP metrics that measure a
// call and keep the result, and send it nowhere. Only the members the app calls.
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.HttpMetric;

import java.net.URL;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static @NonNull FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public @NonNull HttpMetric newHttpMetric(@NonNull String url, @NonNull String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }

    public @NonNull HttpMetric newHttpMetric(@NonNull URL url, @NonNull String httpMethod) {
        return new HttpMetric(url.toString(), httpMethod);
    }

    /** The HTTP method names a metric takes. */
    public static final class HttpMethod {
        public static final String POST = "POST";

        private HttpMethod() {
        }
    }
}
