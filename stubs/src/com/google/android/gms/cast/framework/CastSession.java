// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers. A Cast session and its
// media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {

    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    public CastSession(String sessionId) {
        super(sessionId);
    }

    /**
     * This is never null here, though the session never reports connected, while the library gives
     * null when there is no client.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
