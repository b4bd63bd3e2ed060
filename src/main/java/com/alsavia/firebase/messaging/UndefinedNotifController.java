package com.alsavia.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Controller de Notifications pour les messages indéfinis (type UNDEFINED).<br>
 * La notification générée passe par NotificationRedirectActivity avec le type UNDEFINED.
 */
public class UndefinedNotifController extends BaseNotifController {

    public UndefinedNotifController(Context context) {
        super(context);
    }

    @Override
    public void handlePushNotification(RemoteMessage message) {
        // Pushes with an empty data map produce no notification at all.
        if (message.getData().size() > 0) {
            final NotificationType notificationType = NotificationType.UNDEFINED;
            Intent intent = new Intent(getContext(), NotificationRedirectActivity.class);
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the redirect activity out of the back stack
            // and recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra(NotificationRedirectActivity.IntentKey.NOTIFICATION_TYPE.getKey(), notificationType);

            // Envoi de la notification
            sendNotification(notificationType.getNotificationId(), intent, message);
        }
    }
}
