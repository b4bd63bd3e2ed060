/*
 * Turns FCM data messages into system notifications for the subclasses, which implement
 * handlePushNotification and call sendNotification with a per-type ID and a click intent. The data
 * map carries the action that picks the type, plus a JSON string under the notification key that
 * holds the title and body. The helpers read values from that map and fall back to a default when
 * the map is null or the key is absent. The stored context is used for resources, the notification
 * service and the pending intent.
 */
package com.alsavia.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.alsavia.R;
import com.alsavia.ui.utils.NotificationID;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNotifController {

    /**
     * Context given at construction; every notification, channel and resource lookup in the
     * subclasses goes through it.
     */
    Context mContext;

    public BaseNotifController(Context pContext) {
        mContext = pContext;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract void handlePushNotification(RemoteMessage pRemoteMessage);

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param pNotificationId Notification ID
     * @param intent          Intent launched when the notification is clicked.
     * @param pRemoteMessage  FCM message received.
     */
    protected void sendNotification(int pNotificationId, Intent intent,
                                    RemoteMessage pRemoteMessage) {
        Map<String, String> data = pRemoteMessage.getData();
        if (data.size() > 0) {
            try {
                // A missing notification key yields an empty string, so the JSONObject constructor
                // throws; the exception is caught below and no notification is shown. The same
                // happens if the JSON lacks a title or body key, since getString throws.
                JSONObject notification = new JSONObject(getStringValueFromData(PushDataKey.NOTIFICATION.getKey(), data));
                sendNotification(pNotificationId,
                        notification.getString(PushDataKey.NOTIFICATION_TITLE.getKey()),
                        notification.getString(PushDataKey.NOTIFICATION_BODY.getKey()),
                        intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected void sendNotification(int pNotificationId, String title, String messageBody, Intent intent) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext)
                        .setSmallIcon(R.drawable.ic_notification_small)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);
        if (!TextUtils.isEmpty(title)) notificationBuilder.setContentTitle(title);

        if (!TextUtils.isEmpty(messageBody)) notificationBuilder.setContentText(messageBody);

        // Keeps the lower 28 bits of the current time, so the request code is never negative; for
        // example, masked bits of 0x1234567 give 19088743. Differing request codes stop
        // PendingIntents with equal intents from standing in for each other.
        int pendingIntentId = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, pendingIntentId, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        // A positive ID from the caller is reused, so a new notification of the same type replaces
        // the previous one; zero or a negative value takes an ID from NotificationID.getID().
        int notID = pNotificationId > 0 ? pNotificationId : NotificationID.getID();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 (API 26); recreating the channel with the same ID
        // on each call does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(mContext.getString(R.string.default_notification_channel_id),
                    mContext.getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(channel.getId());
            }
        }

        notificationManager.notify(notID, notificationBuilder.build());
    }

    protected static NotificationType getNotificationTypeFromData(Map<String, String> pData) {
        // A null map or a missing action key gives UNDEFINED, which the messaging service routes
        // to its final fallback controller.
        return pData != null && pData.containsKey(PushDataKey.ACTION.getKey()) ? NotificationType.fromKey(pData.get(PushDataKey.ACTION.getKey())) : NotificationType.UNDEFINED;
    }

    protected String getStringValueFromData(String pKey, Map<String, String> pData) {
        return pData != null && pData.containsKey(pKey) ? pData.get(pKey) : "";
    }

    protected int getIntValueFromData(String pKey, Map<String, String> pData) {
        // An absent key or a null map gives 0; a present value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        return pData != null && pData.containsKey(pKey) ? Integer.parseInt(pData.get(pKey)) : 0;
    }
}
