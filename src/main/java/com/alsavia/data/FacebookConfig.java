/*
 * Holds one client's Facebook settings: global flags, a notification choice, per-type auto-post
 * settings, the main account and the page accounts. The constructor reads them from a remote map,
 * and toJSON writes them back under the same DataKey names. It nests each FacebookAutoPostConfig
 * under its type key and lists the main account first, then the pages. Auto-post entries are keyed
 * by the string AutoPostTypeFacebookConfigRemoteEntityMapper.toKey gives, so every read and write
 * by type goes through that mapper. toJSON changes state: it switches auto-post off on the main
 * account before writing it.
 */
package com.alsavia.data;

import com.quanelor.core.DataUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.LabelKey;
import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.refvalues.facebook.mapper.AutoPostTypeFacebookConfigRemoteEntityMapper;
import com.alsavia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebook configuration value. Contains the configuration of this client for each facebook account registered.
 */
public class FacebookConfig {
    private boolean mIsActive;
    private NotificationType mNotificationType;
    private boolean mIsBrandAndShareActive;
    /**
     * Keyed by the mapper's key for each AutoPostType, so there is at most one entry per type.
     */
    private Map<String, FacebookAutoPostConfig> mAutoPostConfigs;
    /**
     * The constructor sets this to a default main account; setMainAccountConfig may replace it
     * with any value, and toJSON skips it when null.
     */
    private FacebookAccountConfig mMainAccountConfig;
    private List<FacebookAccountConfig> mPagesAccountConfig;

    public FacebookConfig(Object jsonObject) {
        Map<String, Object> map = (Map<String, Object>) jsonObject;
        mIsActive = RemoteServiceUtil.getKeyValueAsBoolean(DataKey.IS_ACTIVE.getKey(), map);
        // fromKey turns a code that matches no constant into ALWAYS; for example, a code of 5
        // gives ALWAYS.
        mNotificationType = NotificationType.fromKey(RemoteServiceUtil.getKeyValueAsInt(DataKey.NOTIFICATION_TYPE.getKey(), map));
        mIsBrandAndShareActive = RemoteServiceUtil.getKeyValueAsBoolean(DataKey.IS_BRAND_AND_SHARE_ACTIVE.getKey(), map);
        mAutoPostConfigs = new HashMap<>();
        Map<String, Object> autoPostMap = (Map<String, Object>) map.get(DataKey.AUTO_POST.getKey());
        if (!DataUtil.isEmpty(autoPostMap)) {
            // The loop walks the known types rather than the map's keys, so entries under keys
            // that no AutoPostType maps to are dropped.
            for (AutoPostType autoPostType : AutoPostType.values()) {
                String autoPostTypeKey = new AutoPostTypeFacebookConfigRemoteEntityMapper().toKey(autoPostType);
                if (autoPostMap != null && autoPostMap.containsKey(autoPostTypeKey)) {
                    mAutoPostConfigs.put(autoPostTypeKey, new FacebookAutoPostConfig(autoPostTypeKey, autoPostMap.get(autoPostTypeKey)));
                }
            }
        }

        List<?> list = RemoteServiceUtil.toArray(map.get(DataKey.ACCOUNT.getKey()));
        // A default main account is built first, so one exists even when no entry in the account
        // list is flagged as main.
        mMainAccountConfig = new FacebookAccountConfig();
        mMainAccountConfig.setMainAccount();
        mPagesAccountConfig = new ArrayList<>();
        if (list.size() > 0) {
            for (Object accountJson : list) {
                FacebookAccountConfig accountConfig = new FacebookAccountConfig(accountJson);
                // When several entries are flagged main, each replaces the one before, so the last
                // wins; all other entries keep their list order as pages.
                if (accountConfig.getMainAccount()) {
                    mMainAccountConfig = accountConfig;
                } else {
                    mPagesAccountConfig.add(accountConfig);
                }
            }
        }
    }

    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
    }

    public boolean getIsBrandAndShareActive() {
        return mIsBrandAndShareActive;
    }

    public void setIsBrandAndShareActive(boolean isActive) {
        mIsBrandAndShareActive = isActive;
    }

    /**
     * Returns null when no setting for that type was read or set.
     */
    public FacebookAutoPostConfig getAutoPostConfigByType(AutoPostType autoPostType) {
        String autoPostTypeKey = new AutoPostTypeFacebookConfigRemoteEntityMapper().toKey(autoPostType);
        if (!DataUtil.isEmpty(mAutoPostConfigs) && mAutoPostConfigs.containsKey(autoPostTypeKey)) {
            return mAutoPostConfigs.get(autoPostTypeKey);
        }

        return null;
    }

    /**
     * Replaces any existing entry of the same type, because the key comes from the config's own
     * type.
     */
    public void setAutoPostConfigByType(FacebookAutoPostConfig facebookAutoPostConfig) {
        if (mAutoPostConfigs == null) {
            mAutoPostConfigs = new HashMap<>();
        }

        String autoPostTypeKey =
                new AutoPostTypeFacebookConfigRemoteEntityMapper().toKey(facebookAutoPostConfig.getAutoPostType());
        mAutoPostConfigs.put(autoPostTypeKey, facebookAutoPostConfig);
    }

    public void setMainAccountConfig(FacebookAccountConfig mainAccount) {
        mMainAccountConfig = mainAccount;
    }

    public FacebookAccountConfig getMainAccountConfig() {
        return mMainAccountConfig;
    }

    public void setPagesAccountConfig(List<FacebookAccountConfig> pagesAccountConfig) {
        mPagesAccountConfig = pagesAccountConfig;
    }

    public List<FacebookAccountConfig> getPagesAccountConfig() {
        return mPagesAccountConfig;
    }

    public JSONObject toJSON() throws JSONException {

        JSONObject json = new JSONObject();

        json.put(DataKey.IS_ACTIVE.getKey(), BinaryValue.fromBoolean(mIsActive).getKey());
        // Written as the integer code, which fromKey in the constructor turns back into the same
        // constant.
        json.put(DataKey.NOTIFICATION_TYPE.getKey(), mNotificationType.getKey());

        json.put(DataKey.IS_BRAND_AND_SHARE_ACTIVE.getKey(), BinaryValue.fromBoolean(mIsBrandAndShareActive).getKey());
        JSONObject autoPostJSon = new JSONObject();
        // Key order in the nested object follows HashMap iteration and is not fixed.
        for (String facebookAutoPostConfigkey : mAutoPostConfigs.keySet()) {
            FacebookAutoPostConfig facebbokAutoPostConfig = mAutoPostConfigs.get(facebookAutoPostConfigkey);
            autoPostJSon.put(facebookAutoPostConfigkey, facebbokAutoPostConfig.toJSON());
        }
        json.put(DataKey.AUTO_POST.getKey(), autoPostJSon);

        JSONArray accounts = new JSONArray();
        if (mMainAccountConfig != null) {
            // This changes the stored main account, so its auto-post flag stays false after
            // serialization, not only in the output.
            mMainAccountConfig.setAutoPost(false);
            accounts.put(mMainAccountConfig.toJSON());
        }
        if (mPagesAccountConfig.size() > 0) {
            for (FacebookAccountConfig facebookAccountConfig : mPagesAccountConfig) {
                accounts.put(facebookAccountConfig.toJSON());
            }
        }
        json.put(DataKey.ACCOUNT.getKey(), accounts);

        return json;
    }

    /**
     * Remote field names read by the constructor and written by toJSON; "onError" carries the
     * notification type code.
     */
    public enum DataKey {

        IS_ACTIVE("active"),
        NOTIFICATION_TYPE("onError"),
        IS_BRAND_AND_SHARE_ACTIVE("activeBS"),
        AUTO_POST("autoPost"),
        ACCOUNT("account");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Each constant pairs the integer code used in the remote data with Android string resources
     * and LabelKey values for its label and description.
     */
    public enum NotificationType {
        ALWAYS(0, R.string.social_network_notification_type_always_label,
                R.string.social_network_notification_type_always_description,
                LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ALWAYS_LABEL, LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ALWAYS_DESC), ERROR_ONLY(
                1, R.string.social_network_notification_type_error_only_label,
                R.string.social_network_notification_type_error_only_description,
                LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ERROR_ONLY_LABEL, LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ERROR_ONLY_DESC), NEVER(
                2, R.string.social_network_notification_type_never_label,
                R.string.social_network_notification_type_never_description,
                LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_NEVER_LABEL, LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_NEVER_DESC);

        private final int key;
        private final int label;
        private final int description;
        private LabelKey labelKey;
        private LabelKey descriptionKey;

        NotificationType(int key, int label, int description, LabelKey labelKey, LabelKey descriptionKey) {
            this.key = key;
            this.label = label;
            this.description = description;
            this.labelKey = labelKey;
            this.descriptionKey = descriptionKey;
        }

        public int getKey() {
            return key;
        }

        /* package */
        static NotificationType fromKey(int key) {
            for (NotificationType refValue : values()) {
                if (refValue.getKey() == key) {
                    return refValue;
                }
            }
            // A code that matches no constant defaults to ALWAYS instead of failing.
            return ALWAYS;
        }
    }
}
