// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): no Cast receiver is ever found, so no session starts.
package com.google.android.gms.cast.framework;

public abstract class Session {

    private final String sessionId;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return false;
    }
}
