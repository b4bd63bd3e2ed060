/*
 * Holds one auto-post setting, made of its type, an on/off flag and a subject, and moves it
 * between the remote map form and JSON. FacebookConfig builds one per known auto-post type from
 * its nested "autoPost" map and passes the type's key string, which the package constructor turns
 * back into an AutoPostType through the same mapper. toJSON writes only the flag and the subject,
 * because FacebookConfig.toJSON stores each entry under its type key.
 */
package com.alsavia.data;

import com.quanelor.data.BinaryValue;
import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.refvalues.facebook.mapper.AutoPostTypeFacebookConfigRemoteEntityMapper;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Auto post configuration value configured by facebook account.
 */
public class FacebookAutoPostConfig implements Serializable {

    private AutoPostType mAutoPostType;
    private boolean mIsActive;
    private String mSubject;

    public FacebookAutoPostConfig(AutoPostType autoPostType, boolean isActive, String subject) {
        mAutoPostType = autoPostType;
        mIsActive = isActive;
        mSubject = subject;
    }

    /* package */ FacebookAutoPostConfig(String autoPostType, Object object) {
        // The value must be the map stored under this type's key; any other non-null object fails
        // this cast with ClassCastException.
        Map<String, Object> map = (Map<String, Object>) object;
        mAutoPostType = new AutoPostTypeFacebookConfigRemoteEntityMapper().toEntity(autoPostType);
        mIsActive = RemoteServiceUtil.getKeyValueAsBoolean(DataKey.IS_ACTIVE.getKey(), map);
        mSubject = RemoteServiceUtil.getKeyValueAsString(DataKey.SUBJECT.getKey(), map);
    }

    public AutoPostType getAutoPostType() {
        return mAutoPostType;
    }

    public boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    @Override
    public boolean equals(Object o) {
        // The flag, subject and type must all match; an object of another class, or null, is never
        // equal.
        if (o instanceof FacebookAutoPostConfig) {
            FacebookAutoPostConfig facebookAutoPostConfig = (FacebookAutoPostConfig) o;

            if (mIsActive != facebookAutoPostConfig.getIsActive()) {
                return false;
            }

            if (!facebookAutoPostConfig.getSubject().equals(mSubject)) {
                return false;
            }

            if (!facebookAutoPostConfig.getAutoPostType().equals(mAutoPostType)) {
                return false;
            }

            return true;
        }
        return false;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        // The flag is written as BinaryValue's key for the boolean rather than as a JSON boolean.
        json.put(DataKey.IS_ACTIVE.getKey(), BinaryValue.fromBoolean(mIsActive).getKey());
        json.put(DataKey.SUBJECT.getKey(), mSubject);

        return json;
    }

    /**
     * Field names shared by the remote map read in the package constructor and the JSON written by
     * toJSON.
     */
    public enum DataKey {

        IS_ACTIVE("active"),
        SUBJECT("subject");

        private final String key;

        DataKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
