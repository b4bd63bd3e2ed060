/*
 * Describes a linked account: display name, uid, access token, auto-post and main-account flags,
 * plus picture URL and likes count. It can be built empty, from explicit values or from a remote
 * response map, and toJSON writes back the five keyed fields. Picture URL and likes count are
 * never read from the map or written to JSON. The picture URL is set only by the six-argument
 * constructor or its setter, and the likes count only by its setter.
 */
package com.alsavia.data;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAccountConfig {

    private String mName;
    private String mUID;
    private boolean mAutoPost;
    private String mAccessToken;
    private boolean mMainAccount;
    private String mPictureUrl;
    private int mLikesQty;

    public FacebookAccountConfig() {}

    /**
     * Likes count stays 0 here.
     */
    public FacebookAccountConfig(String name, String uid, boolean autoPost, String accessToken, boolean mainAccount, String pictureUrl) {
        mName = name;
        mUID = uid;
        mAutoPost = autoPost;
        mAccessToken = accessToken;
        mMainAccount = mainAccount;
        mPictureUrl = pictureUrl;
    }

    /**
     * Only the five DataKey fields are read, so the picture URL stays null and the likes count 0.
     */
    public FacebookAccountConfig(Object response) {
        final Map<String, Object> map = (Map<String, Object>) response;
        this.mName = RemoteServiceUtil.getKeyValueAsString(FacebookAccountConfig.DataKey.NAME.getKey(), map);
        this.mUID = RemoteServiceUtil.getKeyValueAsString(FacebookAccountConfig.DataKey.UID.getKey(), map);
        this.mAutoPost = RemoteServiceUtil.getKeyValueAsBoolean(FacebookAccountConfig.DataKey.AUTO_POST.getKey(), map);
        this.mAccessToken = RemoteServiceUtil.getKeyValueAsString(FacebookAccountConfig.DataKey.ACCESS_TOKEN.getKey(), map);
        this.mMainAccount = RemoteServiceUtil.getKeyValueAsBoolean(FacebookAccountConfig.DataKey.MAIN_ACCOUNT.getKey(), map);
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUID() {
        return mUID;
    }

    public void setUID(String UID) {
        mUID = UID;
    }

    public boolean getAutoPost() {
        return mAutoPost;
    }

    public void setAutoPost(boolean autoPost) {
        mAutoPost = autoPost;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public boolean getMainAccount() {
        return mMainAccount;
    }

    /**
     * Package-private and one-way: it can mark the account as main but cannot clear the flag.
     */
    void setMainAccount() {
        mMainAccount = true;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
    }

    public int getLikesQty() {
        return mLikesQty;
    }

    public void setLikesQty(int likesQty) {
        mLikesQty = likesQty;
    }

    /**
     * Copies only the auto-post flag from the other account; every other field keeps this
     * account's value.
     */
    public void mergeAccount(FacebookAccountConfig accountMerge) {
        this.mAutoPost = accountMerge.getAutoPost();
    }

    public JSONObject toJSON() throws JSONException {

        final JSONObject innerContent = new JSONObject();

        innerContent.put(FacebookAccountConfig.DataKey.NAME.getKey(), mName);
        innerContent.put(FacebookAccountConfig.DataKey.UID.getKey(), mUID);
        // Both flags are written as BinaryValue.fromBoolean(...).getKey() rather than as raw
        // booleans, while name, uid and token are written as they are.
        innerContent.put(FacebookAccountConfig.DataKey.AUTO_POST.getKey(), BinaryValue.fromBoolean(mAutoPost).getKey());
        innerContent.put(FacebookAccountConfig.DataKey.ACCESS_TOKEN.getKey(), mAccessToken);
        innerContent.put(FacebookAccountConfig.DataKey.MAIN_ACCOUNT.getKey(), BinaryValue.fromBoolean(mMainAccount).getKey());

        return innerContent;
    }

    /**
     * Keys shared by the response constructor and toJSON.
     */
    public enum DataKey {

        NAME("name"),
        UID("uid"),
        AUTO_POST("autoPost"),
        ACCESS_TOKEN("accessToken"),
        MAIN_ACCOUNT("mainAccount");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
