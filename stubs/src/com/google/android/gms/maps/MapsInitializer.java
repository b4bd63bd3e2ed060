/*
 * Stand-in for com.google.android.gms.maps.MapsInitializer of Google Play services Maps: the
 * stand-in map needs no initialization, so it always succeeds (0, Play services' SUCCESS code).
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
