/*
 * Replaces FirebaseMessaging.getToken under Robolectric, answering at once with the fixed TOKEN in
 * an already completed Task, so the app's token listeners run without Play services.
 */
package com.alsavia.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to the app's request for its push registration token: on a device Play services
 * give one, Robolectric's device has none (registered in robolectric.properties).
 */
@Implements(FirebaseMessaging.class)
public class FirebaseMessagingShadow {
    /** The token this host's install registers with the web service. */
    public static final String TOKEN = "host-fcm-token-0123456789abcdef";

    @Implementation
    protected Task<String> getToken() {
        // Tasks.forResult gives a completed task, so listeners attached after the call still
        // receive the token.
        return Tasks.forResult(TOKEN);
    }
}
