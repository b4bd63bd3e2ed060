/*
 * Makes both overloads of GoogleApiAvailability.isGooglePlayServicesAvailable report
 * ConnectionResult.SUCCESS under Robolectric, so the app's Play services check passes and it goes
 * on to the features that need them.
 */
package com.alsavia.testing;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's answer to the app's Play services check: Robolectric's device has them (registered in robolectric.properties). */
@Implements(GoogleApiAvailability.class)
public class PlayServicesShadow {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * The overload taking a minimum version is shadowed too, so the result does not depend on
     * which one the app calls; the version is ignored.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
