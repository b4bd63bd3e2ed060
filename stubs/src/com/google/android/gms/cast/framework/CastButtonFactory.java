// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): no Cast receiver is ever found, so no session starts. The Cast button finds no
// route to offer, so it stays as the layout has it.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        CastContext.getSharedInstance(context);
    }
}
