// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers. The Cast button is
// given the app's Cast routes, so its chooser offers the receiver.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setRouteSelector(CastContext.getSharedInstance(context).getMergedSelector());
    }
}
