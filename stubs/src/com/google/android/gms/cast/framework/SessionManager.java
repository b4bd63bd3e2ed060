// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers. The manager keeps the
// listeners it is given; the receiver chosen, it has a current Cast session and tells them so, and again when
// the session ends.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();
    private Session currentSession;
    private int sessionsStarted;

    public CastSession getCurrentCastSession() {
        return currentSession instanceof CastSession ? (CastSession) currentSession : null;
    }

    public Session getCurrentSession() {
        return currentSession;
    }

    /**
     * The session class is ignored, so every listener hears of Cast sessions, while the library
     * tells a listener only of sessions of its class.
     */
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /** The receiver's route was chosen: a Cast session on it starts. */
    void startSession(String receiverId) {
        CastSession session = new CastSession(receiverId + "-" + ++sessionsStarted);
        for (SessionManagerListener<CastSession> listener : castListeners()) {
            listener.onSessionStarting(session);
        }
        currentSession = session;
        for (SessionManagerListener<CastSession> listener : castListeners()) {
            listener.onSessionStarted(session, session.getSessionId());
        }
    }

    /** The receiver's route was left: the current session ends. */
    void endSession() {
        CastSession session = getCurrentCastSession();
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : castListeners()) {
            listener.onSessionEnding(session);
        }
        currentSession = null;
        for (SessionManagerListener<CastSession> listener : castListeners()) {
            listener.onSessionEnded(session, 0);
        }
    }

    /** The listeners, copied: one may remove itself while it is told. */
    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<CastSession>> castListeners() {
        List<SessionManagerListener<CastSession>> copy = new ArrayList<>();
        for (SessionManagerListener<?> listener : listeners) {
            copy.add((SessionManagerListener<CastSession>) listener);
        }
        return copy;
    }
}
