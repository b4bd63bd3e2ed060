/*
 * Handles new-message pushes: when badge counts may be requested and the message has data, it asks
 * the server for the unread message count and continues with the same step on success or error.
 * That step broadcasts the contact ID and unread count locally and posts an unread badge refresh
 * to the main thread. It then shows a notification that opens the redirect activity, but only when
 * the new-message setting is push.
 */
package com.alsavia.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.PushConfig;
import com.alsavia.network.GetBadgeCount;
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcast;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewMessageNotifController extends BaseNotifController {

    private final NotificationType mNotificationType = NotificationType.NEW_MESSAGE;

    public NewMessageNotifController(Context pContext) {
        super(pContext);
    }

    /**
     * Handle incoming FCM message for a new message.
     * The unread message count is refreshed first, then a broadcast is sent and a notification is shown
     * if the user has enabled it.
     *
     * @param pRemoteMessage FCM message received.
     */
    @Override
    public void handlePushNotification(RemoteMessage pRemoteMessage) {

        // No broadcast, badge refresh or notification happens when badge counts may not be
        // requested.
        if (!GetBadgeCount.canSendBadgeCount())
            return;

        // Check if message contains a data payload.
        Map<String, String> data = pRemoteMessage.getData();
        if (data.size() > 0) {
            // Empty string when the message names no contact; it is still broadcast as is.
            final String contactId = getStringValueFromData(PushDataKey.CONTACT_ID.getKey(), data);
            List<GetBadgeCount.BadgeFilter> filterList = new ArrayList<>();
            filterList.add(GetBadgeCount.BadgeFilter.MESSAGES_UNREAD_COUNT);
            GetBadgeCount getBadgeCount = new GetBadgeCount(filterList, new GetBadgeCount.Response() {
                @Override
                public void onResponse(GetRequest request, Map<GetBadgeCount.BadgeFilter, Integer> result) {
                    // Success uses the count from the server response.
                    int unreadCount = result.get(GetBadgeCount.BadgeFilter.MESSAGES_UNREAD_COUNT);
                    handleAfterRefreshBadges(contactId, unreadCount, pRemoteMessage);
                }

                @Override
                public boolean onResponseWithError(GetRequest request, int statusCode, String errorMessage, String errorCode) {
                    // On error, the count already held by the unread note badge controller is used
                    // instead, so receivers still get a value.
                    int unreadCount = BadgeController.getInstance().getUnreadNoteBadgeController().getCount();
                    handleAfterRefreshBadges(contactId, unreadCount, pRemoteMessage);
                    return true;
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(getBadgeCount);
        }
    }

    private void handleAfterRefreshBadges(String pContactId, int pNewUnreadCount, RemoteMessage pRemoteMessage) {
        sendBroadcast(pContactId, pNewUnreadCount);
        // The broadcast is sent before the badge refresh is posted, and both happen whatever the
        // notification setting is.
        refreshBadgesOnUiThread();

        // Only push notification if user has enabled this setting
        if (PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(SettingsHelper.getPushConfigNewMessage())) {
            Intent intent = new Intent(getContext(), NotificationRedirectActivity.class);
            // The flags keep the redirect activity out of the back stack and the recent tasks
            // list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra(NotificationRedirectActivity.IntentKey.NOTIFICATION_TYPE.getKey(), mNotificationType);
            // An empty contact ID is not put in the intent, so the redirect activity gets no
            // contact extra rather than an empty one.
            if (!TextUtils.isEmpty(pContactId)) {
                intent.putExtra(NotificationRedirectActivity.IntentKey.CONTACT_ID.getKey(), pContactId);
            }
            sendNotification(mNotificationType.getNotificationId(), intent, pRemoteMessage);
        }
    }

    /**
     * Send broadcast indicating that a new message has been received.
     *
     * @param pContactId      Contact ID.
     * @param plUnreadMessage Unread message count.
     */
    private void sendBroadcast(String pContactId, int plUnreadMessage) {
        NewMessageBroadcast newMessageBroadcast = new NewMessageBroadcast(pContactId, plUnreadMessage);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(newMessageBroadcast);
    }

    /**
     * Refresh the unread message badge count on the main thread.
     */
    private void refreshBadgesOnUiThread() {
        // The handler on the main looper runs the refresh on the main thread, whichever thread
        // delivered the response.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> BadgeController.getInstance().getUnreadNoteBadgeController().refreshCount());
    }
}
