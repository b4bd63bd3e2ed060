/*
 * Builds the push-notification settings list: one switch per notification category that the
 * current user and configuration allow, each starting from the stored push config, and sends
 * changes to the server. onCreateView loads the stored config into mPushConfig and then builds the
 * rows. The adapter calls back into getSwitchLabel for descriptions and onSwitchChanged for
 * toggles, and both map a row position to a category key through mSettingItemsList. A toggle
 * writes the new level into mPushConfig, fetches the messaging token and queues an update only
 * when the config differs from the stored one. The stored copy is replaced only after a successful
 * response.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.quanelor.data.LabelKey;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor;
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.PushConfig;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.UpdatePushConfig;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseNavigationFragment;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.component.DividerItemDecoration;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.common.SettingItemsAdapter;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PushConfigFragment extends BaseNavigationFragment implements SettingItemsAdapter.OnSwitchChangeListener {

    /**
     * Working copy edited by toggles. It is compared against the stored config before each remote
     * save and persisted only after the server accepts it.
     */
    private PushConfig                       mPushConfig;
    private RecyclerView                     mItemsRecyclerView;
    /**
     * Row order here is the position order the adapter reports back, so it must match the list the
     * adapter was given.
     */
    private List<SettingItemsAdapter.SettingItem> mSettingItemsList;
    /**
     * Read for isFree by initAdapter and by getAgentVsClientString on every call, so the free/paid
     * choice is taken from the current config each time.
     */
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);

    public static PushConfigFragment newInstance() {
        return new PushConfigFragment();
    }

    // <editor-fold desc="// LIFE CYCLE">

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // LIFE CYCLE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.settings_push_config_frag, container, false);

        // Must be set before initAdapter, which reads every row's initial switch state from it.
        mPushConfig = SettingsHelper.getPushConfig();

        mItemsRecyclerView = view.findViewById(R.id.itemsRecyclerView);

        // The layout manager and divider are attached before the adapter is set.
        initRecyclerView();
        initAdapter();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_TITLE, R.string.settings_push_config_title);
        UIUtil.setActionBarTitle(getActivity(), title);
        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null) {
            // The up-button flags are set only when the activity has a support action bar. The
            // screen name is reported whenever the activity is a BaseAppCompatActivity.
            if (activity.getSupportActionBar() != null) {
                ActionBar actionBar = activity.getSupportActionBar();
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            activity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.PUSH_NOTIF_SETTINGS.getScreenName());
        }
    }

    // </editor-fold desc="// LIFE CYCLE">

    private void initRecyclerView() {
        // Rows are built once per view, so content changes are not expected to resize the list.
        mItemsRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mItemsRecyclerView.setLayoutManager(layoutManager);
        mItemsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    }

    private void initAdapter() {
        // A single lazy is shared by the messages row and the portal rows, although execute is
        // called again for each check.
        Lazy<IsBrandingAvailableInteractor> isBrandingAvailableInteractorLazy = KoinJavaComponent.inject(IsBrandingAvailableInteractor.class);
        // If no condition below holds, the adapter receives an empty list and no switches appear.
        mSettingItemsList = new ArrayList();
        if (isBrandingAvailableInteractorLazy.getValue().execute()) {
            String messageLabel = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_NEW_MESSAGE, R.string.settings_push_config_new_messages_label);
            mSettingItemsList.add(new SettingItemsAdapter.SettingSwitchItem(
                    PushConfigKey.MESSAGES.getKey(),
                    messageLabel, getIsChecked(mPushConfig.getMessagesNotificationLevel()), this));
        }

        // Leads appear only on non-free configs, while suggested items below appear only on free
        // ones, so the two rows never show together.
        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            String leadLabel = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_NEW_LEAD, R.string.settings_push_config_new_leads_label);
            mSettingItemsList.add(new SettingItemsAdapter.SettingSwitchItem(
                    PushConfigKey.LEADS.getKey(),
                    leadLabel, getIsChecked(mPushConfig.getLeadsNotificationLevel()), this));
        }

        // Example: free config, portal content client, branding available, possibilities not
        // allowed gives MESSAGES, SUGGESTED, FAVORITES, REJECTED at positions 0 to 3.
        if (KoinJavaComponent.inject(IsPortalContentClientInteractor.class).getValue().execute()) {
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                String suggestedLabel = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_NEW_SUGGESTED, R.string.settings_push_config_new_suggested_label);
                mSettingItemsList.add(new SettingItemsAdapter.SettingSwitchItem(
                        PushConfigKey.SUGGESTED.getKey(),
                        suggestedLabel, getIsChecked(mPushConfig.getSuggestedNotificationLevel()), this));
            }

            if (isBrandingAvailableInteractorLazy.getValue().execute()) {
                String favoriteLabel = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_NEW_FAVORITE, R.string.settings_push_config_new_favorites_label);
                mSettingItemsList.add(new SettingItemsAdapter.SettingSwitchItem(
                        PushConfigKey.FAVORITES.getKey(),
                        favoriteLabel, getIsChecked(mPushConfig.getFavoritesNotificationLevel()), this));

                // Possibilities sits between favorites and rejected only when the user feature is
                // allowed, so rejected's position shifts by one with this permission.
                if (KoinJavaComponent.inject(IsUserFeatureAllowedInteractor.class).getValue().execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE)) {
                    String possibilitiesLabel = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_NEW_POSSIBILITY, R.string.settings_push_config_new_possibilities_label);
                    mSettingItemsList.add(new SettingItemsAdapter.SettingSwitchItem(
                            PushConfigKey.POSSIBILITIES.getKey(),
                            possibilitiesLabel, getIsChecked(mPushConfig.getPossibilitiesNotificationLevel()), this));
                }

                String rejectedLabel = UIUtil.getLabelOrLocalString(getResources(), LabelKey.PUSH_CONFIG_NEW_REJECTED, R.string.settings_push_config_new_rejected_label);
                mSettingItemsList.add(new SettingItemsAdapter.SettingSwitchItem(
                        PushConfigKey.REJECTED.getKey(),
                        rejectedLabel, getIsChecked(mPushConfig.getRejectedNotificationLevel()), this));
            }
        }

        // The adapter gets this very list, which getSwitchLabel and updateSelectedValue later
        // index by position.
        SettingItemsAdapter adapter = new SettingItemsAdapter(getActivity(), mSettingItemsList);
        mItemsRecyclerView.setAdapter(adapter);
    }

    /**
     * Only PUSH_NOTIFICATION shows as on. Any other level, and null, shows as off, since the enum
     * constant's equals returns false for null.
     */
    private boolean getIsChecked(PushConfig.NotificationLevel notificationLevel) {
        return PushConfig.NotificationLevel.PUSH_NOTIFICATION.equals(notificationLevel);
    }

    @NonNull
    private PushConfig.NotificationLevel getNotificationLevel(boolean isChecked) {
        return isChecked ?
                PushConfig.NotificationLevel.PUSH_NOTIFICATION :
                PushConfig.NotificationLevel.SILENT_NOTIFICATION;
    }

    private void updateSelectedValue(int position, PushConfig.NotificationLevel notificationLevel) {
        // Position maps to a key through the row list. A key that matches no constant becomes
        // UNDEFINED, which none of the branches below handles.
        PushConfigKey pushConfigKey = PushConfigKey.fromKey(mSettingItemsList.get(position).getKey());
        if (PushConfigKey.MESSAGES.equals(pushConfigKey)) {
            mPushConfig.setMessagesNotificationLevel(notificationLevel);
        } else if (PushConfigKey.LEADS.equals(pushConfigKey)) {
            mPushConfig.setLeadsNotificationLevel(notificationLevel);
        } else if (PushConfigKey.FAVORITES.equals(pushConfigKey)) {
            mPushConfig.setFavoritesNotificationLevel(notificationLevel);
        } else if (PushConfigKey.POSSIBILITIES.equals(pushConfigKey)) {
            mPushConfig.setPossibilitiesNotificationLevel(notificationLevel);
        } else if (PushConfigKey.REJECTED.equals(pushConfigKey)) {
            mPushConfig.setRejectedNotificationLevel(notificationLevel);
        } else if (PushConfigKey.SUGGESTED.equals(pushConfigKey)) {
            mPushConfig.setSuggestedNotificationLevel(notificationLevel);
        }
        // Runs even when no level was changed, so a changed device token alone can still lead to a
        // save.
        saveConfigIfNeeded();
    }

    private void saveConfigIfNeeded() {
        // The token arrives asynchronously, so everything below runs in the completion listener,
        // after this method has returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed token fetch ends here. The new level stays in mPushConfig but is not sent,
            // and it is included in the next successful comparison.
            if (!task.isSuccessful()) {
                return;
            }
            String newToken = task.getResult();

            // Keep the current token as the previous one when it is missing or has changed
            if (mPushConfig.getDeviceToken() == null || (mPushConfig.getDeviceToken() != null && !mPushConfig.getDeviceToken().equals(newToken))) {
                // Example: the stored token is A and the fetched token is B, so the previous token
                // becomes A and the device token becomes B. When the tokens are equal, the
                // previous token is left untouched. When the device token is null, the previous
                // token becomes null.
                mPushConfig.setPreviousDeviceToken(mPushConfig.getDeviceToken());
            }
            // Save new token even if previousDeviceToken equals deviceToken
            mPushConfig.setDeviceToken(newToken);

            // Check if saving PushConfig remotely is needed
            if (!mPushConfig.equals(SettingsHelper.getPushConfig())) {
                // Reached only when mPushConfig no longer equals what SettingsHelper returns, so
                // an unchanged config sends no request.
                UpdatePushConfig updatePushConfig = new UpdatePushConfig(mPushConfig, new UpdatePushConfig.Response() {
                    @Override
                    public boolean onResponseWithError(GetRequest request, int code, String error, String errorDetail) {
                        // Every error returns false and skips savePushConfig, so the stored config
                        // stays as it was.
                        return false;
                    }

                    @Override
                    public void onResponse(GetRequest request) {
                        // The stored config is updated only here, after the server has accepted
                        // the change.
                        SettingsHelper.savePushConfig(mPushConfig, true);
                        // The response can arrive after the fragment is detached, so the activity
                        // is checked, and the toast uses the application context.
                        if (getActivity() != null) {
                            AppToast.makeText(getActivity().getApplicationContext(), R.string.common_confirmation_saved, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // The response callbacks above run when this queued request completes.
                NetworkRequestHelper.getInstance().addToRequestQueue(updatePushConfig);
            }
        });
    }

    // <editor-fold desc="// INTERFACE  SettingItemsAdapter.OnSwitchChangeListener">

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // INTERFACE  SettingItemsAdapter.OnSwitchChangeListener
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String getSwitchLabel(int position, boolean isChecked) {
        // Position indexes the list handed to the adapter, so row order from initAdapter decides
        // which description is chosen.
        PushConfigKey pushConfigKey = PushConfigKey.fromKey(mSettingItemsList.get(position).getKey());

        // Any switch that is off gets the shared off text, whatever its key.
        if (!isChecked) {
            return getString(R.string.settings_push_config_common_desc_off);
        } else if (PushConfigKey.MESSAGES.equals(pushConfigKey)) {
            return getString(R.string.settings_push_config_common_desc_on,
                    getAgentVsClientString(
                            R.string.settings_push_config_new_messages_desc_on_agent,
                            R.string.settings_push_config_new_messages_desc_on_client));
        } else if (PushConfigKey.LEADS.equals(pushConfigKey)) {
            // Leads have a single wording because the row only exists on non-free configs.
            return getString(R.string.settings_push_config_common_desc_on, getString(R.string.settings_push_config_new_leads_desc_on));
        } else if (PushConfigKey.FAVORITES.equals(pushConfigKey)) {
            return getString(R.string.settings_push_config_common_desc_on,
                    getAgentVsClientString(
                            R.string.settings_push_config_new_favorites_desc_on_agent,
                            R.string.settings_push_config_new_favorites_desc_on_client));
        } else if (PushConfigKey.POSSIBILITIES.equals(pushConfigKey)) {
            return getString(R.string.settings_push_config_common_desc_on,
                    getAgentVsClientString(
                            R.string.settings_push_config_new_possibilities_desc_on_agent,
                            R.string.settings_push_config_new_possibilities_desc_on_client));
        } else if (PushConfigKey.REJECTED.equals(pushConfigKey)) {
            return getString(R.string.settings_push_config_common_desc_on,
                    getAgentVsClientString(
                            R.string.settings_push_config_new_rejected_desc_on_agent,
                            R.string.settings_push_config_new_rejected_desc_on_client));
        } else if (PushConfigKey.SUGGESTED.equals(pushConfigKey)) {
            return getString(R.string.settings_push_config_common_desc_on,
                    getAgentVsClientString(
                            R.string.settings_push_config_new_suggested_desc_on_agent,
                            R.string.settings_push_config_new_suggested_desc_on_client));
        }
        // Only UNDEFINED reaches this point, and it gets an empty label.
        return "";
    }

    private String getAgentVsClientString(int agentStringId, int clientStringId) {
        // Free configs get the client wording and others the agent wording. Both are formatted
        // with the same UIUtil.getAgentString argument.
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            return getString(clientStringId, UIUtil.getAgentString(getResources(), false));
        } else {
            return getString(agentStringId, UIUtil.getAgentString(getResources(), false));
        }
    }

    @Override
    public void onSwitchChanged(int position, boolean isChecked) {
        // Converts the switch state into a level and applies it to the category behind this row.
        updateSelectedValue(position, getNotificationLevel(isChecked));
    }

    // </editor-fold desc="// INTERFACE  SettingItemsAdapter.OnSwitchChangeListener">

    // <editor-fold desc="// ENUM  PushConfigKey">

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // ENUM  PushConfigKey
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public enum PushConfigKey {
        /**
         * getKey returns name(), so the constant names themselves are the keys stored in each row,
         * and renaming a constant changes its key.
         */
        MESSAGES, LEADS, FAVORITES, SUGGESTED, POSSIBILITIES, REJECTED, UNDEFINED;

        String getKey() {
            return name();
        }

        /**
         * Linear, case-sensitive match on the name. A null or unknown search returns UNDEFINED
         * instead of throwing.
         */
        static PushConfigKey fromKey(String search) {
            for (PushConfigKey pushConfigKey : PushConfigKey.values()) {
                if (pushConfigKey.getKey().equals(search)) return pushConfigKey;
            }
            return UNDEFINED;
        }
    }
    // </editor-fold desc="// ENUM  PushConfigKey">
}
