// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
