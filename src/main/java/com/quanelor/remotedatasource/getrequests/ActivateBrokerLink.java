/*
 * Sends an activation code to the server and turns the reply into user info, branding, contact,
 * agent and lead ids, plus a success flag. Each constructor builds the request parameters through
 * getExtension before passing them to GetRequest. It also hands over the listener owned by the
 * caller's Response. When the reply arrives, the nested listener maps the raw value map and shows
 * an error dialog if no id came back. It then calls the caller's onResponse unless the request was
 * canceled. Error replies go through onResponseWithError, whose return value decides whether the
 * default error dialog appears.
 */
package com.quanelor.remotedatasource.getrequests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quanelor.data.UserInfo;
import com.quanelor.data.branding.BrandingConfig;
import com.quanelor.remotedatasource.branding.current.CurrentBrandingConfigRemoteEntityMapper;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.user.UserInfoRemoteEntityMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * This class sets the provided Activation Code on the Broker Link.
 * Get Request Key is 'activateBrokerLink'
 */
public class ActivateBrokerLink extends GetRequest implements RequestFromUiInterface {

    public static final String REQUEST_KEY = "activateBrokerLink";
    public static final String RESPONSE_KEY = "activateBrokerLinkResponse";
    private final Response mResponse;
    private final String mCode;
    private boolean mIncludeAuthenticatedUserInfo = false;
    private boolean mFromUI;

    public enum RequestKey {

        CODE("code"),
        CONTACT_ID("contactId"),
        AGENT_ID("agentId"),
        LEAD_ID("leadId");

        private final String key;

        private RequestKey(String parKey) {
            this.key = parKey;
        }

        public String getKey() {
            return this.key;
        }
    }

    public enum ResponseKey {

        USER_INFO("userInfo"),
        STATUS("status"),
        MESSAGE("message"),
        CONTACT_ID("contactId"),
        AGENT_ID("agentId"),
        LEAD_ID("leadId"),
        PICTURES("pictures");

        private final String key;

        private ResponseKey(String parKey) {
            this.key = parKey;
        }

        public String getKey() {
            return this.key;
        }
    }

    /**
     * Passes true for lead id inclusion to both getExtension and GetRequest, so a stored lead id
     * is sent whenever one exists.
     */
    public ActivateBrokerLink(String parCode, boolean parFromUI, @NonNull Response parResponse) {
        super(REQUEST_KEY, null, getExtension(parCode, true), true, null, parResponse.getResponseListener());
        this.mResponse = parResponse;
        this.mCode = parCode;
        this.mFromUI = parFromUI;
    }

    /**
     * parIncludeLeadId drives both the lead id parameter and the value later returned by
     * includeAuthenticatedUserInfo.
     */
    public ActivateBrokerLink(String parCode, boolean parIncludeLeadId, boolean parFromUI, @NonNull Response parResponse) {
        super(REQUEST_KEY, null, getExtension(parCode, parIncludeLeadId), parIncludeLeadId, null, parResponse.getResponseListener());
        this.mResponse = parResponse;
        this.mCode = parCode;
        this.mIncludeAuthenticatedUserInfo = parIncludeLeadId;
        this.mFromUI = parFromUI;

    }

    /**
     * Builds the parameter map. The code is added only when it is non-empty, and the stored public
     * client lead id only when the flag is set and that id is non-empty. For example, code "AB12"
     * with the flag false gives {code=AB12}. A null code with the flag true and stored lead id "7"
     * gives {leadId=7}. With both missing the map is empty.
     */
    private static Map<String, Object> getExtension(String parCode, boolean parIncludeLeadId) {
        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(parCode)) params.put(RequestKey.CODE.getKey(), parCode);

        String leadId = mSettingsHelperWrapper.getPublicClientLeadId();
        if (parIncludeLeadId && !TextUtils.isEmpty(leadId)) params.put(RequestKey.LEAD_ID.getKey(), leadId);

        return params;
    }

    @Override
    public boolean isFromUI() {
        return this.mFromUI;
    }

    public String getCode() {
        return mCode;
    }

    public @NonNull Response getResponseListener() {
        return mResponse;
    }

    public Boolean includeAuthenticatedUserInfo() {
        return mIncludeAuthenticatedUserInfo;
    }

    public static abstract class Response {

        public abstract void onResponse(@NonNull GetRequest parRequest, UserInfo parUserInfo, BrandingConfig brandingConfig, String parContactId, String parAgentId, String parLeadId, boolean parActivationCodeMatched);

        /**
         * Returning true, the default, lets the listener show its standard error dialog; override
         * and return false to suppress it.
         */
        public boolean onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String message, String body) {
            return true;
        } // Optionally handle error

        /**
         * Bridges GetRequest's generic value-map callback to the typed onResponse above. It is
         * created once per Response instance, so one Response used for several requests shares
         * this listener.
         */
        private GetRequest.ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {

            @Override
            public void onResponse(@NonNull GetRequest parRequest, @NonNull Map<String, Object> values, int responseHttpStatusCode) {
                Object userInfoObjects = values.get(ResponseKey.USER_INFO.getKey());
                UserInfo userInfo = null;
                if (userInfoObjects != null) {
                    // The mapper is resolved from Koin only when user info is present in the
                    // reply.
                    UserInfoRemoteEntityMapper userInfoRemoteEntityMapper = KoinJavaComponent.inject(UserInfoRemoteEntityMapper.class).getValue();
                    userInfo = userInfoRemoteEntityMapper.toEntity((Map<String, Object>) userInfoObjects);
                }

                // Get branding config
                List<Object> brandingConfigObjects = RemoteServiceUtil.toArray(values.get(ResponseKey.PICTURES.getKey()));
                BrandingConfig brandingConfig = null;
                // Only the first entry of the pictures list is mapped and any further entries are
                // ignored. An empty list leaves brandingConfig null.
                if (brandingConfigObjects.size() > 0) {
                    CurrentBrandingConfigRemoteEntityMapper currentBrandingConfigRemoteEntityMapper = KoinJavaComponent.inject(CurrentBrandingConfigRemoteEntityMapper.class).getValue();
                    brandingConfig = currentBrandingConfigRemoteEntityMapper.toEntity((Map<String, Object>) brandingConfigObjects.get(0));
                }

                Object contactIdObject = values.get((ResponseKey.CONTACT_ID.getKey()));
                String contactId = "";
                // Activation counts as successful when any one of contact, agent or lead id is
                // present. For example, a reply holding only leadId 42 yields success, with
                // contactId and agentId as empty strings.
                boolean isActivationSuccessful = false;
                if (contactIdObject != null) {
                    isActivationSuccessful = true;
                    contactId = contactIdObject.toString();
                }

                Object agentIdObject = values.get((ResponseKey.AGENT_ID.getKey()));
                String agentId = "";
                if (agentIdObject != null) {
                    isActivationSuccessful = true;
                    agentId = agentIdObject.toString();
                }

                Object leadIdObject = values.get((ResponseKey.LEAD_ID.getKey()));
                String leadId = "";
                if (leadIdObject != null) {
                    isActivationSuccessful = true;
                    leadId = leadIdObject.toString();
                }

                if (!isActivationSuccessful) {
                    // Display error message
                    String errorMessage = RemoteServiceUtil.getKeyValueAsString(ResponseKey.MESSAGE.getKey(), RemoteServiceUtil.getKeyValueAsMap(ResponseKey.STATUS.getKey(), values));
                    mGetRequestDependencyWrapper.showErrorDialog(errorMessage);
                }

                // A canceled request gets no callback, although the user info and branding mapping
                // above has already run.
                if (!parRequest.isCanceled()) {
                    Response.this.onResponse(parRequest, userInfo, brandingConfig, contactId, agentId, leadId, isActivationSuccessful);
                }
            }

            @Override
            public void onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {

                // The caller's return value is the switch. True shows the dialog with the server's
                // status code, title and body, provided the request was not canceled.
                boolean showDialog = Response.this.onResponseWithError(parRequest, statusCode, messageTitle, messageBody);
                if (showDialog) {
                    if (!parRequest.isCanceled()) mGetRequestDependencyWrapper.showErrorDialog(statusCode, messageTitle, messageBody);
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }
    }
}
