/*
 * Builds a "sendListings" request that asks the service only for generated message content (a
 * subject and a body) for a set of listings. A caller builds the parameter map with
 * getExtensionForContentOnly and passes it, with a Response subclass, to the constructor; the
 * request key and the reply's JSON names come from SendListingsCommon. The Response's listener
 * takes "subject" and "content" out of the reply and hands them on only if the request is still
 * live. Errors go first to the subclass and fall back to a generic error dialog.
 */
package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendListings extends SendListingsCommon {

    public SendListings(Map<String, Object> extension, Response response) {
        super(extension, response);
    }

    /**
     * CONTENT_ONLY is set to 1 on every call, so this method only builds content-only requests.
     * The language is stored under SendListingsPublic's LANGUAGE key, which has the same "loc"
     * string as this class's LANGUAGE, and is left out when null or empty. A null type throws
     * NullPointerException at type.getKey().
     */
    public static Map<String, Object> getExtensionForContentOnly(List<String> listingIds, Type type,
                                                                 String language) {

        Map<String, Object> map = new HashMap<>();
        map.put(RequestKey.LISTING_IDS.key, listingIds);
        map.put(RequestKey.TYPE.getKey(), type.getKey());
        map.put(RequestKey.CONTENT_ONLY.getKey(), 1);
        if (!TextUtils.isEmpty(language)) {
            map.put(SendListingsPublic.RequestKey.LANGUAGE.getKey(), language);
        }

        return map;
    }

    public enum RequestKey {
        LISTING_IDS("listingIds"),
        CONTACT_IDS("contactIds"),
        TYPE("type"),
        EMAILS("emails"),
        NOTE("note"),
        LANGUAGE("loc"),
        CONTENT_ONLY("co");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response extends SendListingsCommon.Response {

        /**
         * One listener is created per Response instance, so every request built with the same
         * Response reports through it.
         */
        private final ResponseListener responseListener =
                new ResponseListener(RESPONSE_KEY) {

                    @Override
                    public void onResponseWithError(GetRequest request, int errorCode,
                                                    String errorTitle, String errorMessage) {
                        // First give the caller an opportunity to handle the error
                        if (!Response.this.onResponseWithError(request, errorCode, errorTitle,
                                errorMessage)) {
                            // Unhandled by the caller so use the default behavior, but only if the
                            // caller hasn't canceled the request like they might do when the
                            // Activity is finishing.
                            if (!request.isCanceled()) {
                                ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                            }
                        }
                    }

                    @Override
                    public void onResponse(GetRequest request, Map<String, Object> responseMap,
                                           int statusCode) {

                        // "" is passed as the default, so a reply without a subject or content
                        // reaches the subclass as empty strings.
                        String subject = RemoteServiceUtil.getKeyValueAsString(
                                JSON_SUBJECT_ELEMENT, responseMap, "");
                        String content = RemoteServiceUtil.getKeyValueAsString(
                                JSON_CONTENT_ELEMENT, responseMap, "");

                        // A reply for a canceled request is parsed but dropped, so nothing is
                        // delivered to a caller that has gone away.
                        if (!request.isCanceled()) {
                            Response.this.onResponse(request, subject, content);
                        }
                    }
                };

        /**
         * Abstract here, so every subclass must choose: return true to handle the error itself, or
         * false to get the generic dialog, which is shown only when the request has not been
         * canceled.
         */
        public abstract boolean onResponseWithError(GetRequest request, int errorCode,
                                                    String errorTitle, String errorMessage);

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest request, String subject, String content);
    }

}
