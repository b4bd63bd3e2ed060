/*
 * Reacts to a lead-to-contact broadcast by asking the server to activate a broker link with the
 * stored public client access code. Either callback records a sync date; a successful response may
 * also store client infos, register the push token and reset the local-favorites flag. When an
 * access code comes back, a flag is set and a dialog is shown, and closing it clears the flag and
 * notifies the optional handler. The push update runs in two async steps: the Firebase token
 * lookup, then the config request.
 */
package com.alsavia.ui.broadcastReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quanelor.core.DataUtil;
import com.quanelor.data.UserInfo;
import com.quanelor.data.branding.BrandingConfig;
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor;
import com.quanelor.remotedatasource.getrequests.ActivateBrokerLink;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.PushConfig;
import com.alsavia.network.UpdatePushConfig;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Date;

import org.koin.java.KoinJavaComponent;

public class LeadToContactBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Context used to load the dialog strings; it is the one given at construction, not the one
	 * passed to onReceive.
	 */
	private Context mContext;
	private OnBrandingChangedHandler mOnBrandingChangedHandler;

	public interface OnBrandingChangedHandler {
		void onCloseDialogOnBrandingChanged();
	}

	public LeadToContactBroadcastReceiver(Context context, OnBrandingChangedHandler onBrandingChangedHandler) {
		this.mContext = context;
		this.mOnBrandingChangedHandler = onBrandingChangedHandler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing result-code extra defaults to RESULT_CANCELED, so only intents carrying
		// RESULT_OK, such as LeadToContactBroadcast, start the request.
		int resultCode = intent.getIntExtra(LeadToContactBroadcast.IntentKey.RESULT_CODE.getKey(), Activity.RESULT_CANCELED);
		if (resultCode == Activity.RESULT_OK) {
			// call server here
			ActivateBrokerLink request = new ActivateBrokerLink(SettingsHelper.getPublicClientAccessCode(), false, new ActivateBrokerLink.Response() {

                @Override
                public boolean onResponseWithError(GetRequest request, int errorCode, String message, String detailedMessage) {
                    // The sync date is recorded on error as well as on response, so it marks each
                    // completed attempt whatever its outcome.
                    SettingsHelper.saveDemiBrandingLastSyncDate(new Date());
                    return super.onResponseWithError(request, errorCode, message, detailedMessage);
                }

                @Override
                public void onResponse(GetRequest request, UserInfo userInfos, BrandingConfig brandingConfig, String clientAccessCode, String clientInfos, String clientContactId, boolean success) {
                    SettingsHelper.saveDemiBrandingLastSyncDate(new Date());
                    if (success) {
                        // success, write to settings, update push config to server and send local favorites if needed
                        String previousContactId = DataUtil.getValueOrEmpty(SettingsHelper.getPublicClientContactId());
                        if (!TextUtils.isEmpty(clientAccessCode)) {
                            // The flag must be stored before handleBrandingChangeDialog runs,
                            // because that method shows the dialog only while the flag is true.
                            SettingsHelper.saveDemiBrandingToFullBrandingShowDialog(true);
                            // we received an access code, this is changing to full branding
                            SettingsHelper.savePublicClientInfos(SettingsHelper.getPublicClientAccessCode(), clientInfos, clientAccessCode, clientContactId);

                            // show alert dialog
                            handleBrandingChangeDialog();
                        }
                        getFirebaseTokenAndSendToServer();
                        // Resets the sent-favorites flag when a non-empty access code differs from
                        // the previously stored contact id value; for example, stored empty and
                        // code X resets it, while stored X and code X keeps it.
                        if (TextUtils.isEmpty(previousContactId) && !TextUtils.isEmpty(clientAccessCode) || !TextUtils.isEmpty(clientAccessCode) && !clientAccessCode.equals(previousContactId)) {
                            // contact id changed, we have to re-send favorites
                            SettingsHelper.saveIsLocalFavoritesSent(false);
                        }
                        // Send local favorites if not sent yet
                        if (!TextUtils.isEmpty(clientAccessCode) && !SettingsHelper.getIsLocalFavoritesSent()) {
                            // Runs only with a non-empty access code and while the sent flag is
                            // false, which includes the case just reset above.
                            FavoritesUtil.exportLocalFavoritesToServer(clientAccessCode);
                        }
                    }
                }

			});
			NetworkRequestHelper.getInstance().addToRequestQueue(request);

		}
	}

	private void getFirebaseTokenAndSendToServer() {
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
			// getResult throws if the token task failed, so a failed task skips the update.
			if (!task.isSuccessful()) {
				return;
			}
			String currentToken = task.getResult();
			final String oldTocken = SettingsHelper.getPushNotifToken();
			PushConfig config = new PushConfig();
			// The old token is reported as previous only when it differs; for old A and current B
			// the config carries A and B, for A and A only the device token.
			if (!currentToken.equals(oldTocken)) {
				config.setPreviousDeviceToken(oldTocken);
			}
			config.setDeviceToken(currentToken);
			sendUpdatePushConfig(config);
		});
	}

	private void sendUpdatePushConfig(PushConfig pPushConfig) {
		final PushConfig pushConfig = pPushConfig;
		UpdatePushConfig request = new UpdatePushConfig(pushConfig, new UpdatePushConfig.Response() {

            @Override
            public void onResponse(GetRequest request) {
                // The token is saved locally only after the server accepts it, so after a failed
                // update the next run still reports the old token as previous.
                SettingsHelper.savePushNotifToken(pushConfig.getDeviceToken());
            }

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String message, String detailedMessage) {
                return false;
            }
        });
		NetworkRequestHelper.getInstance().addToRequestQueue(request);
	}

	private void handleBrandingChangeDialog() {
		// The stored flag keeps the dialog from showing again once it has been closed, since the
		// close callback below clears it.
		if (SettingsHelper.getDemiBrandingToFullBrandingShowDialog()) {
			ErrorDialogs.showErrorDialog(null,
					mContext.getString(R.string.leads_dialog_client_lead_accepted, getUserName()),
					mContext.getString(R.string.common_ok),
					null,
					null,
					null,
					dialog -> {
						SettingsHelper.saveDemiBrandingToFullBrandingShowDialog(false);
						if (mOnBrandingChangedHandler != null) {
							mOnBrandingChangedHandler.onCloseDialogOnBrandingChanged();
						}
					});
		}
	}

	/**
	 * Resolves the user-info interactor through Koin on each call and yields an empty name when no
	 * user info is available.
	 */
	private String getUserName() {
		GetCurrentUserInfoInteractor getCurrentUserInfoInteractor = KoinJavaComponent.inject(GetCurrentUserInfoInteractor.class).getValue();
		UserInfo userInfo = getCurrentUserInfoInteractor.execute();

		return userInfo != null ? userInfo.getDisplayName() : "";
	}

}
