/*
 * Sends listings through the same "sendListings" request as SendListings, with a parameter map
 * that carries only the listing ids and the message format, and no content-only flag or language.
 * The reply is handled the same way: subject and content are taken from the response map and
 * delivered only if the request is still live. Errors go to the subclass first, and a generic
 * dialog is shown when it returns false and the request is not canceled.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendListingsPublic extends SendListingsCommon {

    public SendListingsPublic(Map<String, Object> extension, Response response) {
        super(extension, response);
    }

    /**
     * Neither argument is checked: a null type throws NullPointerException at type.getKey(), and
     * the listing id list is stored as given, null included.
     */
    public static Map<String, Object> getExtension(List<String> listingIds, Type type) {
        Map<String, Object> map = new HashMap<>();
        map.put(RequestKey.LISTING_IDS.key, listingIds);
        map.put(RequestKey.TYPE.getKey(), type.getKey());
        return map;
    }

    /**
     * LANGUAGE's "loc" key is read by SendListings.getExtensionForContentOnly when it adds a
     * language.
     */
    public enum RequestKey {
        LISTING_IDS("listingIds"),
        TYPE("type"),
        LANGUAGE("loc"),
        ;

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
         * Created once per Response instance and shared by every request built with it.
         */
        private GetRequest.ResponseListener responseListener =
                new GetRequest.ResponseListener(RESPONSE_KEY) {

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

                        // Passing "" as the default means a missing subject or content reaches
                        // onResponse as an empty string.
                        String subject = RemoteServiceUtil.getKeyValueAsString(
                                JSON_SUBJECT_ELEMENT, responseMap, "");
                        String content = RemoteServiceUtil.getKeyValueAsString(
                                JSON_CONTENT_ELEMENT, responseMap, "");

                        // The reply is parsed whether or not the request was canceled, but the
                        // subclass is called only while it is live.
                        if (!request.isCanceled()) {
                            Response.this.onResponse(request, subject, content);
                        }
                    }
                };

        /**
         * Each subclass must decide: true means it handled the error; false brings up the generic
         * dialog unless the request was canceled.
         */
        public abstract boolean onResponseWithError(GetRequest request, int errorCode,
                                                    String errorTitle, String errorMessage);

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest request, String subject, String content);
    }

}
