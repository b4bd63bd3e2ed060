package com.alsavia.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.alsavia.DefaultApp;
import com.alsavia.ui.broadcastReceiver.LeadToContactBroadcast;
import com.alsavia.ui.login.ProspectsLogin;

import java.util.Map;

/**
 * Handles lead-to-contact pushes. Unlike the other handlers, it asks for no badge count and reads
 * no push setting before notifying.
 */
public class LeadToContactNotifController extends BaseNotifController {

    private final NotificationType mNotificationType = NotificationType.LEAD_TO_CONTACT;

    public LeadToContactNotifController(Context pContext) {
        super(pContext);
    }

    /**
     * Handle incoming FCM message for a new lead to contact.
     * A broadcast is always sent to refresh the new lead to contact data displayed;
     * a notification is shown only when the application is not in foreground.
     *
     * @param pRemoteMessage FCM message received.
     */
    @Override
    public void handlePushNotification(RemoteMessage pRemoteMessage) {
        // Check if message contains a data payload.
        Map<String, String> data = pRemoteMessage.getData();
        // A message with an empty data map is ignored entirely: no broadcast and no notification.
        if (data.size() > 0) {
            // The broadcast is sent whether or not the app is in the foreground, so on-screen data
            // refreshes even when no notification is shown.
            sendBroadcast();

            // No need to display notification if application is in foreground
            if (!DefaultApp.isInForeground()) {
                // A notification tap always opens the login screen rather than a redirect
                // activity.
                Intent intent = new Intent(getContext(), ProspectsLogin.class);
                sendNotification(mNotificationType.getNotificationId(), intent, pRemoteMessage);
            }
        }
    }

    /**
     * Send broadcast indicating that a new lead to contact has been added to the list and has to be displayed immediately.
     */
    private void sendBroadcast() {
        LeadToContactBroadcast leadToContactBroadcast = new LeadToContactBroadcast();
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(leadToContactBroadcast);
    }
}
