// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served by
// the registry here; its reports go to Google's servers): one measured HTTP call, kept here and
// sent nowhere. Only the members the app calls.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import androidx.annotation.NonNull;

public final class HttpMetric {
    private final String url;
    private final String httpMethod;
    private long requestPayloadSize;
    private int httpResponseCode;
    private long startMillis;
    private long durationMillis = -1;

    public HttpMetric(@NonNull String url, @NonNull String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void setRequestPayloadSize(long bytes) {
        requestPayloadSize = bytes;
    }

    public void setHttpResponseCode(int responseCode) {
        httpResponseCode = responseCode;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        durationMillis = SystemClock.elapsedRealtime() - startMillis;
    }
}
