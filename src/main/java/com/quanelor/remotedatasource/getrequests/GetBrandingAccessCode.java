/*
 * Requests a branding access code for a given language and extension attributes, and delivers it
 * as a string through the caller's Response. The nested listener reads the code field from the
 * reply map, using an empty string as the fallback, and turns a literal "null" value into an empty
 * string too. It skips the callback when the request was canceled. Error replies show the default
 * dialog unless the caller's onResponseWithError returns true.
 */
package com.quanelor.remotedatasource.getrequests;

import androidx.annotation.NonNull;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.util.Map;

/**
 * This class gets information about branding by accesscode.
 * Get Request Key is 'getBrandingAccessCode'
 */
public class GetBrandingAccessCode extends GetRequest {

    public static final String REQUEST_KEY = "getBrandingAccessCode";
    public static final String RESPONSE_KEY = "getBrandingAccessCodeResponse";

    public enum RequestKey {

        TYPE("type"),
        RESOLUTION("res"),
        VERSION("ver"),
        LANGUAGE("lang");

        private final String key;

        private RequestKey(String parKey) {
            this.key = parKey;
        }

        public String getKey() {
            return this.key;
        }
    }

    public enum ResponseKey {

        CODE("code");

        private final String key;

        private ResponseKey(String parKey) {
            this.key = parKey;
        }

        public String getKey() {
            return this.key;
        }
    }

    public GetBrandingAccessCode(String parLanguage, Map<String, Object> parExtensionAttributes, @NonNull Response parResponse) {
        // The language goes in as GetRequest's first argument, and the extension attributes map is
        // passed straight through.
        super(parLanguage, REQUEST_KEY, null, parExtensionAttributes, null, parResponse.getResponseListener());
    }

    public static abstract class Response {

        public abstract void onResponse(@NonNull GetRequest parRequest, String parCode);

        /**
         * Unlike ActivateBrokerLink, the default false here means the listener shows its own
         * dialog; return true once the error is handled to suppress it.
         */
        public boolean onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {
            return false;
        } // Optionally handle error

        private GetRequest.ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {

            @Override
            public void onResponse(@NonNull GetRequest parRequest, @NonNull Map<String, Object> values, int responseHttpStatusCode) {
                if (!parRequest.isCanceled()) {
                    String accessCode = RemoteServiceUtil.getKeyValueAsString(ResponseKey.CODE.getKey(), values, "");
                    // Lowercasing makes the check case-insensitive, so "NULL" or "Null" text from
                    // the server also becomes an empty string.
                    if ("null".equals(accessCode.toLowerCase()))
                        accessCode = "";
                    Response.this.onResponse(parRequest, accessCode);
                }
            }

            @Override
            public void onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {
                boolean showDialog = Response.this.onResponseWithError(parRequest, statusCode, messageTitle, messageBody);
                if (!showDialog) {
                    if (!parRequest.isCanceled()) mGetRequestDependencyWrapper.showErrorDialog(statusCode, messageTitle, messageBody);
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }
    }
}
