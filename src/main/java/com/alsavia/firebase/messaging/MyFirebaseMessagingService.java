/*
 * Receives FCM callbacks: each incoming message is routed by its action value to one notification
 * controller, and each new registration token is sent to the server through a queued network
 * request. Dispatch builds a fresh controller for every message with the application context and
 * hands it the whole message. The token upload runs only when the board and login checks pass. The
 * token is stored locally only after the server accepts it, so a failed upload leaves the
 * previously stored token in place.
 */
package com.alsavia.firebase.messaging;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.PushConfig;
import com.alsavia.network.UpdatePushConfig;
import com.alsavia.ui.common.SettingsHelper;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A missing action yields UNDEFINED, which reaches the final else branch.
        NotificationType notifType = BaseNotifController.getNotificationTypeFromData(remoteMessage.getData());

        Context ctx = getApplicationContext();
        BaseNotifController notifCtrl;
        // The seven listing-status types share one controller that keeps the type to choose badges
        // and settings; any type not listed here gets UndefinedNotifController.
        if (NotificationType.NEW_MESSAGE.equals(notifType)) {
            notifCtrl = new NewMessageNotifController(ctx);
        } else if (NotificationType.NEW_LEADS.equals(notifType)) {
            notifCtrl = new NewLeadNotifController(ctx);
        } else if (NotificationType.LEAD_TO_CONTACT.equals(notifType)) {
            notifCtrl = new LeadToContactNotifController(ctx);
        } else if (NotificationType.NEW_BROKER_FAVORITES.equals(notifType)
                || NotificationType.NEW_BROKER_POSSIBILITIES.equals(notifType)
                || NotificationType.NEW_BROKER_DISCARDED.equals(notifType)
                || NotificationType.NEW_CLIENT_FAVORITES.equals(notifType)
                || NotificationType.NEW_CLIENT_POSSIBILITIES.equals(notifType)
                || NotificationType.NEW_CLIENT_DISCARDED.equals(notifType)
                || NotificationType.NEW_SUGGESTED.equals(notifType)) {
            //To Broker or to Client
            notifCtrl = new NewFavoritesNotifController(ctx, notifType);
        } else {
            //Undefined
            notifCtrl = new UndefinedNotifController(ctx);
        }

        // Handle notification according to notification class
        notifCtrl.handlePushNotification(remoteMessage);
    }

    /**
     * Send the new FCM token to the server and save it once accepted.
     *
     * @param pNewToken The token to be sent.
     */
    private void sendRegistrationToServer(String pNewToken) {
        if (canSendRegistrationToServer()) {
            String mFCMToken = com.alsavia.ui.common.SettingsHelper.getPushNotifToken();
            PushConfig config = new PushConfig();
            // The previous token is sent only when one is stored and differs: stored A and new B
            // sends previous A and device B, while stored B and new B sends only device B.
            if (!TextUtils.isEmpty(mFCMToken) && !mFCMToken.equals(pNewToken)) {
                config.setPreviousDeviceToken(mFCMToken);
            }
            config.setDeviceToken(pNewToken);
            UpdatePushConfig updatePushConfig = new UpdatePushConfig(config, new UpdatePushConfig.Response() {
                // Saving only on success means that after a failed upload the old token stays
                // stored and is sent as the previous token again on the next new token.
                @Override
                public void onResponse(GetRequest request) {
                    // Sauvegarde du deviceToken.
                    com.alsavia.ui.common.SettingsHelper.savePushNotifToken(pNewToken);
                }

                @Override
                public boolean onResponseWithError(GetRequest request, int statusCode, String errorMessage, String errorCode) {
                    return true;
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(updatePushConfig);
        }
    }

    private boolean canSendRegistrationToServer() {
        // With no board ID, no registration is attempted at all.
        if (TextUtils.isEmpty(com.alsavia.ui.common.SettingsHelper.getBoardId())) {
            return false;
        }

        // Koin resolves the interactor lazily, on the getValue call.
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfig = KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class);
        // A free configuration allows registration without any login check.
        if (getCurrentApplicationConfig.getValue().execute().isFree()) {
            return true;
        }

        Lazy<GetCurrentAuthorizationInfoInteractor> getAuthorizationInfo = KoinJavaComponent.<GetCurrentAuthorizationInfoInteractor>inject(GetCurrentAuthorizationInfoInteractor.class);
        boolean isAuthorized = getAuthorizationInfo.getValue().execute() != null;

        // Otherwise either complete stored login info or a non-null authorization result is
        // enough.
        return SettingsHelper.hasCompleteLoginInfos() || isAuthorized;
    }

}
