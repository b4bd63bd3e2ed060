/*
 * Sends the "deactivateBrokerLink" call and reports any warning the server returns. getExtension
 * adds "code", "deviceToken" and "force" only when each has a value, so the request carries only
 * the keys that were supplied. On success the listener reads the "warning" string, turns an empty
 * one into null and delivers it only when the request was not canceled. Errors follow the same
 * hook-then-dialog path as the other calls, with the same cancel check.
 */
package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DeactivateBrokerLink extends GetRequest {

    public static final String REQUEST_KEY = "deactivateBrokerLink";
    public static final String RESPONSE_KEY = "deactivateBrokerLinkResponse";

    public enum RequestKey {

        CODE("code"),
        CONTACT_ID("contactId"),
        LEAD_ID("leadId"),
        DEVICE_TOKEN("deviceToken"),
        FORCE("force");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public enum ResponseKey {

        WARNING_MESSAGE("warning");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    /**
     * broker is sent under the "code" key.
     */
    public DeactivateBrokerLink(String broker, String deviceToken, boolean force, DeactivateBrokerLink.Response response) {

        super(REQUEST_KEY, null, getExtension(broker, deviceToken, force), null, response.getResponseListener());

    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one leaves the key out. A false
     * force is left out rather than sent as FALSE. For example, ("AB", null, false) gives only
     * {code: "AB"}.
     */
    private static Map<String, Object> getExtension(String brokerOrCompanyKey, String deviceToken, boolean force) {

        Map<String, Object> results = new HashMap<>();

        if (!TextUtils.isEmpty(brokerOrCompanyKey)) {

            results.put(RequestKey.CODE.getKey(), brokerOrCompanyKey);

        }

        if (!TextUtils.isEmpty(deviceToken)) {

            results.put(RequestKey.DEVICE_TOKEN.getKey(), deviceToken);

        }

        if (force) {

            // When force is set, it is sent as the key of BinaryValue.TRUE.
            results.put(RequestKey.FORCE.getKey(), BinaryValue.TRUE.getKey());

        }

        return results;

    }

    public abstract static class Response {

        private ResponseListener responseListener;

        public Response() {

            responseListener = new ResponseListener(RESPONSE_KEY) {

                @Override
                public void onResponse(GetRequest request, Map<String, Object> responseData, int httpStatusCode) {

                    // "" is passed as the default; the check below turns an empty result into
                    // null, matching the @Nullable on onResponse.
                    String warningMessage = RemoteServiceUtil.getKeyValueAsString(ResponseKey.WARNING_MESSAGE.getKey(), responseData, "");

                    if (warningMessage.length() <= 0) {

                        warningMessage = null;

                    }

                    // Success is delivered only while the request is live, the same rule the error
                    // path applies before its dialog.
                    if (!request.isCanceled()) {

                        Response.this.onResponse(request, warningMessage);

                    }

                }

                @Override
                public void onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

                    if (!Response.this.onResponseWithError(request, errorCode, shortMessage, longMessage)) {

                        if (!request.isCanceled()) {

                            ErrorDialogs.showErrorDialog(errorCode, shortMessage, longMessage);

                        }

                    }

                }

            };

        }

        /**
         * warningMessage is null when the reply has no warning or it is empty, and never "".
         */
        public abstract void onResponse(@Nonnull GetRequest request, @Nullable String warningMessage);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
