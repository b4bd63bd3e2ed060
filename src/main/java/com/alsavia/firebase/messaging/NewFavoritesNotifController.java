/*
 * Handles the listing-status push types (suggested, favorite, possibility and discarded, for
 * broker or client), with the type fixed at construction. When the badge check passes and the
 * message has data, broker types first request the contacts badge count and the suggested type
 * requests the suggested unread count; client types skip the request. Either way the same step
 * follows: a local broadcast with the contact ID and derived status, a badge refresh posted to the
 * main thread, and a system notification only if the user's setting for that status is push. The
 * badge request result is not read; it only delays that step.
 */
package com.alsavia.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.PushConfig;
import com.alsavia.network.GetBadgeCount;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcast;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class NewFavoritesNotifController extends BaseNotifController {

    /**
     * Decides the badge filter, the favorite status, the redirect extras and the notification ID.
     */
    private NotificationType mNotificationType;

    public NewFavoritesNotifController(Context pContext, NotificationType pType) {
        super(pContext);
        mNotificationType = pType;
    }

    /**
     * Handle incoming FCM message for new suggested, favorite, possibility or discarded listings (broker or client).
     * Badge counts are refreshed first when needed, then a broadcast is sent and a notification is shown
     * if the user has enabled it.
     *
     * @param pRemoteMessage FCM message received.
     */
    @Override
    public void handlePushNotification(RemoteMessage pRemoteMessage) {

        // Exits before reading the message when badge counts may not be requested, so no broadcast
        // or notification happens either.
        if (!GetBadgeCount.canSendBadgeCount())
            return;

        // Check if message contains a data payload.
        Map<String, String> data = pRemoteMessage.getData();
        if (data.size() > 0) {
            // Empty string when the message has no contact ID.
            final String contactId = getStringValueFromData(PushDataKey.CONTACT_ID.getKey(), data);

            List<GetBadgeCount.BadgeFilter> filterList = new ArrayList<>();
            // The broker branch is tested first; the two conditions never both hold, since they
            // match different types.
            if (mustHandleAgentContactsBadgeRefresh()) {
                filterList.add(GetBadgeCount.BadgeFilter.CONTACTS_WITH_BADGE_COUNT);
            } else if (mustHandleContactMyAgentSuggestionBadgeRefresh()) {
                filterList.add(GetBadgeCount.BadgeFilter.SUGGESTED_UNREAD_COUNT);
            }

            // Client types add no filter and proceed at once; for example, NEW_CLIENT_FAVORITES
            // goes straight to the broadcast with status FAVORITE.
            if(filterList.size() > 0) {
                GetBadgeCount getBadgeCount = new GetBadgeCount(filterList, new GetBadgeCount.Response() {
                    @Override
                    public void onResponse(GetRequest request, Map<GetBadgeCount.BadgeFilter, Integer> result) {
                        sendBroadcastAndPushNotifIfNeeded(contactId, pRemoteMessage);
                    }

                    @Override
                    public boolean onResponseWithError(GetRequest request, int statusCode, String errorMessage, String errorCode) {
                        // An error still proceeds, so a failed badge request never blocks the
                        // broadcast or the notification.
                        sendBroadcastAndPushNotifIfNeeded(contactId, pRemoteMessage);
                        return true;
                    }
                });
                NetworkRequestHelper.getInstance().addToRequestQueue(getBadgeCount);
            } else {
                sendBroadcastAndPushNotifIfNeeded(contactId, pRemoteMessage);
            }
        }
    }

    private boolean mustHandleAgentContactsBadgeRefresh() {
        return NotificationType.NEW_BROKER_FAVORITES.equals(mNotificationType)
                || NotificationType.NEW_BROKER_POSSIBILITIES.equals(mNotificationType)
                || NotificationType.NEW_BROKER_DISCARDED.equals(mNotificationType);
    }

    private boolean mustHandleContactMyAgentSuggestionBadgeRefresh() {
        return NotificationType.NEW_SUGGESTED.equals(mNotificationType);
    }

    /**
     * Maps the client and broker variants of a type to the same status; any type outside these
     * seven gives null.
     */
    private FavoriteStatusType getFavoriteStatusFromNotificationType() {
        if(NotificationType.NEW_SUGGESTED.equals(mNotificationType)) {
            return FavoriteStatusType.SUGGESTED;
        } else if(NotificationType.NEW_CLIENT_FAVORITES.equals(mNotificationType)
                || NotificationType.NEW_BROKER_FAVORITES.equals(mNotificationType)) {
            return FavoriteStatusType.FAVORITE;
        } else if(NotificationType.NEW_CLIENT_POSSIBILITIES.equals(mNotificationType)
                || NotificationType.NEW_BROKER_POSSIBILITIES.equals(mNotificationType)) {
            return FavoriteStatusType.POSSIBILITY;
        } else if(NotificationType.NEW_CLIENT_DISCARDED.equals(mNotificationType)
                || NotificationType.NEW_BROKER_DISCARDED.equals(mNotificationType)) {
            return FavoriteStatusType.REJECTED;
        } else {
            return null;
        }
    }

    private void sendBroadcastAndPushNotifIfNeeded(String pContactId, RemoteMessage pRemoteMessage) {
        final FavoriteStatusType favoriteStatusType = getFavoriteStatusFromNotificationType();
        // The broadcast and badge refresh run whatever the notification setting is.
        sendNewFavoriteBroadcast(pContactId, favoriteStatusType);
        refreshBadgesOnUiThread();

        // Only push notification if user has enabled this setting
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfig = KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class);
        // Each status has its own push setting, and suggested listings also need a free
        // application configuration, checked only when the first three clauses fail. For example,
        // NEW_BROKER_DISCARDED shows a notification only when the rejected setting is
        // PUSH_NOTIFICATION.
        if ((FavoriteStatusType.FAVORITE.equals(favoriteStatusType) && PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(SettingsHelper.getPushConfigNewFavorites()))
            || (FavoriteStatusType.POSSIBILITY.equals(favoriteStatusType) && PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(SettingsHelper.getPushConfigNewPossibilities()))
            || (FavoriteStatusType.REJECTED.equals(favoriteStatusType) && PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(SettingsHelper.getPushConfigNewRejected()))
            || (getCurrentApplicationConfig.getValue().execute().isFree() && FavoriteStatusType.SUGGESTED.equals(favoriteStatusType) && PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(SettingsHelper.getPushConfigNewSuggested()))) {
                Intent intent = new Intent(getContext(), NotificationRedirectActivity.class);
                // The redirect activity is kept out of the back stack and the recent tasks list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra(NotificationRedirectActivity.IntentKey.NOTIFICATION_TYPE.getKey(), mNotificationType);
                intent.putExtra(NotificationRedirectActivity.IntentKey.CONTACT_ID.getKey(), pContactId);
                // Carries the same status that was broadcast, together with the type and contact
                // ID read by the redirect activity.
                intent.putExtra(NotificationRedirectActivity.IntentKey.FAVORITE_STATUS.getKey(), getFavoriteStatusFromNotificationType());
                // The ID comes from the type; if it is positive, a later message of the same type
                // replaces this notification.
                sendNotification(mNotificationType.getNotificationId(), intent, pRemoteMessage);
        }
    }

    /**
     * Send broadcast indicating that a favorites status has to be refreshed for a contact.
     *
     * @param pContactId Contact ID.
     */
    private void sendNewFavoriteBroadcast(String pContactId, FavoriteStatusType favoriteStatusType) {
        NewFavoriteBroadcast newFavoriteBroadcast = new NewFavoriteBroadcast(pContactId, favoriteStatusType);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(newFavoriteBroadcast);
    }

    /**
     * Refresh the contact or suggested badge count on the main thread.
     */
    private void refreshBadgesOnUiThread() {
        // Posting to the main looper runs the badge refresh on the main thread whatever thread
        // calls this. It applies the same broker-or-suggested choice as the badge filter, and
        // client types refresh nothing.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if(mustHandleAgentContactsBadgeRefresh()) {
                BadgeController.getInstance().getContactBadgeController().refreshCount();
            } else if(mustHandleContactMyAgentSuggestionBadgeRefresh()) {
                BadgeController.getInstance().getMyAgentSuggestedBadgeController().refreshCount();
            }
        });
    }
}
