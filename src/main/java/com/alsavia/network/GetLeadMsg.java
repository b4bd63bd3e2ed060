/*
 * Fetches a lead message text of either the initial or the reminder kind and passes the raw string
 * to the caller. The ContentType chosen at construction becomes the only request parameter, sent
 * under "type". The reply's "content" value is read as a string. Errors follow the same
 * subclass-first rule as the other requests here, with the standard dialog as fallback.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

public class GetLeadMsg extends GetRequest {
    private static final String REQUEST_KEY = "getLeadMsg";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";

    public GetLeadMsg(ContentType contentType, Response response) {
        super(REQUEST_KEY, null, getExtension(contentType), null, response.getResponseListener());
    }

    /**
     * The string key is what goes on the wire: INITIAL sends "0" and REMINDER sends "1".
     */
    public enum ContentType {
        INITIAL("0"),
        REMINDER("1");

        private final String key;

        ContentType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum RequestKey {
        CONTENT_TYPE("type");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Names the reply field that the listener reads.
     */
    public enum ResponseKey {
        CONTENT("content");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                if (!Response.this.onResponseWithError(request, errorCode, errorTitle, errorMessage) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> response, int remoteTimeStamp) {
                // There is no cancel check on this path, so the subclass is called even for a
                // cancelled request. The message is whatever getKeyValueAsString returns for the
                // content key.
                Response.this.onResponse(request, RemoteServiceUtil.getKeyValueAsString(ResponseKey.CONTENT.getKey(), response));
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, String message);
    }


    /**
     * Always a fresh map with exactly one entry, for example {type="1"} for REMINDER.
     */
    private static Map<String, Object> getExtension(ContentType contentType) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(RequestKey.CONTENT_TYPE.getKey(), contentType.getKey());
        return extension;
    }
}
