package com.alsavia.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.PushConfig;
import com.alsavia.network.GetBadgeCount;
import com.alsavia.ui.broadcastReceiver.NewLeadBroadcast;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles new-lead pushes: it fetches the new-lead count, broadcasts it, and notifies depending on
 * the user's setting.
 */
public class NewLeadNotifController extends BaseNotifController {

    private final NotificationType mNotificationType = NotificationType.NEW_LEADS;

    public NewLeadNotifController(Context pContext) {
        super(pContext);
    }

    /**
     * Handle incoming FCM message for a new lead.
     * The new lead count is refreshed first, then a broadcast is sent and a notification is shown
     * if the user has enabled it.
     *
     * @param pRemoteMessage FCM message received.
     */
    @Override
    public void handlePushNotification(RemoteMessage pRemoteMessage) {

        if (!GetBadgeCount.canSendBadgeCount())
            return;

        // Check if message contains a data payload.
        Map<String, String> data = pRemoteMessage.getData();
        // An empty data map means no request is made, so nothing else happens.
        if (data.size() > 0) {
            List<GetBadgeCount.BadgeFilter> filterList = new ArrayList<>();
            filterList.add(GetBadgeCount.BadgeFilter.NEW_LEADS_COUNT);
            GetBadgeCount getBadgeCount = new GetBadgeCount(filterList, new GetBadgeCount.Response() {
                @Override
                public void onResponse(GetRequest request, Map<GetBadgeCount.BadgeFilter, Integer> result) {
                    // Unboxing throws NullPointerException if the result has no NEW_LEADS_COUNT
                    // entry.
                    int newLeadCount = result.get(GetBadgeCount.BadgeFilter.NEW_LEADS_COUNT);
                    handleAfterRefreshBadges(newLeadCount, pRemoteMessage);
                }

                @Override
                public boolean onResponseWithError(GetRequest request, int statusCode, String errorMessage, String errorCode) {
                    // On a request error the last count known to the badge controller is broadcast
                    // instead, so the flow still continues.
                    int newLeadCount = BadgeController.getInstance().getNewLeadBadgeController().getCount();
                    handleAfterRefreshBadges(newLeadCount, pRemoteMessage);
                    return true;
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(getBadgeCount);
        }
    }

    private void handleAfterRefreshBadges(int pNewLeadCount, RemoteMessage pRemoteMessage) {
        sendBroadcast(pNewLeadCount);
        // The badge refresh runs after the broadcast, posted to the main thread, and does not
        // depend on the count passed in.
        refreshBadgesOnUiThread();

        // Only push notification if user has enabled this setting
        if (PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(SettingsHelper.getPushConfigNewLead())) {
            Intent intent = new Intent(getContext(), NotificationRedirectActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra(NotificationRedirectActivity.IntentKey.NOTIFICATION_TYPE.getKey(), mNotificationType);
            sendNotification(mNotificationType.getNotificationId(), intent, pRemoteMessage);
        }
    }

    /**
     * Send broadcast indicating that a new lead has been received.
     *
     * @param pNewLeadCount New lead count.
     */
    private void sendBroadcast(int pNewLeadCount) {
        NewLeadBroadcast newLeadBroadcast = new NewLeadBroadcast(pNewLeadCount);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(newLeadBroadcast);
    }

    /**
     * Refresh the new lead badge count on the main thread.
     */
    private void refreshBadgesOnUiThread() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> BadgeController.getInstance().getNewLeadBadgeController().refreshCount());
    }
}
