package com.alsavia.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's Play services hand out a messaging token, as a device's do (the host has no instance id service). */
@Implements(FirebaseMessaging.class)
public class MessagingTokenShadow {
    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult("host-device-token");
    }
}
