package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

/**
 * A dedicated request to retrieve a branding message.
 */
public class GetBrandingMsg extends GetRequest {
    /**
     * Request for a localized branding message, in one of the ContentFormat variants.
     */
    private static final String REQUEST_KEY = "getBrandingMsg";
    private static final String RESPONSE_KEY = "getBrandingMsgResponse";

    /**
     * An enumeration for the possible request keys
     */
    public enum RequestKey {
        LANGUAGE("loc"), CONTACT_ID("contactId"), CONTENT_FORMAT("type");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * An enumeration for the content format
     */
    public enum ContentFormat {
        HTML("0"), SMS_TEXT("1"), EMAIL_TEXT("2"), INSTRUCTIONS("3");

        private final String key;

        ContentFormat(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * An enumeration for the possible response keys
     */
    public enum ResponseKey {
        /**
         * LABEL is a nested object holding the link, code, SMS and email button labels.
         */
        SUBJECT("subject"), CONTENT("content"), LABEL("label"), LABEL_LINK("link"), LABEL_CODE("code"), LABEL_SMS_BUTTON("SMS"), LABEL_EMAIL_BUTTON("email");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Computes the extension of the request
     *
     * @param language    The language of the request
     * @param contentType The content type
     * @param contactId   The contact id, added only if not empty
     * @return the extension
     */
    private static Map<String, Object> getExtension(String language, ContentFormat contentType, String contactId) {
        // Language and format are always sent; the contact id only when not empty.
        Map<String, Object> extension = new HashMap<>();

        extension.put(RequestKey.LANGUAGE.getKey(), language);
        if (!TextUtils.isEmpty(contactId)) {
            extension.put(RequestKey.CONTACT_ID.getKey(), contactId);
        }
        // The format is sent as its numeric code, for example EMAIL_TEXT is sent as "2".
        extension.put(RequestKey.CONTENT_FORMAT.getKey(), contentType.getKey());

        return extension;
    }

    /**
     * Creates a new {@link GetBrandingMsg} object
     *
     * @param language The language of the contact requesting branding
     * @param response The callback
     */
    public GetBrandingMsg(String language, ContentFormat contentType, String contactId, Response response) {
        // contentType must not be null, since its key is read while building the extension.
        super(REQUEST_KEY, null, getExtension(language, contentType, contactId), null, response.getResponseListener());
    }

    /**
     * The callback to get the response of the branding message request.
     */
    public static abstract class Response {
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
                boolean editErrorDialog = Response.this.onResponseWithError(request, statusCode, responseBody, errorMessage);
                if (!editErrorDialog && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(statusCode, responseBody, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> jsonResponse, int responseCode) {
                Map<String, Object> label = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.LABEL.getKey(), jsonResponse);
                // These stay empty strings when the response has no label object, so callers do
                // not get null for them.
                String link = "", code = "", labelSmsButton = "", labelEmailButton = "";
                if (label != null) {
                    link = RemoteServiceUtil.getKeyValueAsString(ResponseKey.LABEL_LINK.getKey(), label);
                    code = RemoteServiceUtil.getKeyValueAsString(ResponseKey.LABEL_CODE.getKey(), label);
                    labelSmsButton = RemoteServiceUtil.getKeyValueAsString(ResponseKey.LABEL_SMS_BUTTON.getKey(), label);
                    labelEmailButton = RemoteServiceUtil.getKeyValueAsString(ResponseKey.LABEL_EMAIL_BUTTON.getKey(), label);
                }
                // Unlike the other requests here, the callback is delivered even when the request
                // was canceled.
                Response.this.onResponse(request, RemoteServiceUtil.getKeyValueAsString(ResponseKey.SUBJECT.getKey(), jsonResponse), link, code, labelSmsButton, labelEmailButton, RemoteServiceUtil.getKeyValueAsString(ResponseKey.CONTENT.getKey(), jsonResponse));
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Do something if error occurs
         *
         * @param request      The get request containing all the original request data
         * @param statusCode   The HTTP error code
         * @param responseBody The returned error content
         * @param errorMessage The displayed error message
         * @return <code>true</code> to skip the default error dialog, <code>false</code> otherwise
         */
        public boolean onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
            return false;
        }

        /**
         * Notify the activity that the branding message has been retrieved.
         *
         * @param request            The get request containing all the original request data.
         * @param subject            The branding message subject in the language of the request
         * @param brandingMsgLink    The branding message link label in the language of the request
         * @param brandingMsgCode    The branding message code label in the language of the request
         * @param brandingLabelSms   The label for the SMS button in the language of the request
         * @param brandingLabelEmail The label for the email button in the language of the request
         * @param content            The branding message content in the language of the request
         */
        public abstract void onResponse(GetRequest request, String subject, String brandingMsgLink, String brandingMsgCode, String brandingLabelSms, String brandingLabelEmail, String content);
    }
}
