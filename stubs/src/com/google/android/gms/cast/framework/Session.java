// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers.
package com.google.android.gms.cast.framework;

public abstract class Session {

    private final String sessionId;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * This is always false, even while a session is current.
     */
    public boolean isConnected() {
        return false;
    }
}
