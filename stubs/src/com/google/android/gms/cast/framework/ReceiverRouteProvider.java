// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): one Cast receiver, by name, on the network. A media route provider of the
// served mediarouter: it offers the receiver as a route of the app's Cast category, so the Cast button's
// chooser lists it; the route chosen, the session manager starts a session on it, and ends it when the route
// is left.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

class ReceiverRouteProvider extends MediaRouteProvider {

    /** The receiver's name, as the chooser shows it. */
    static final String RECEIVER_NAME = "Living room TV";

    private final SessionManager sessionManager;

    ReceiverRouteProvider(Context context, String category, SessionManager sessionManager) {
        super(context);
        this.sessionManager = sessionManager;
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        MediaRouteDescriptor receiver = new MediaRouteDescriptor.Builder(RECEIVER_NAME, RECEIVER_NAME)
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(receiver).build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                sessionManager.startSession(routeId);
            }

            @Override
            public void onUnselect(int reason) {
                sessionManager.endSession();
            }
        };
    }
}
