/*
 * Loads the message list with no request parameters and delivers it as WebMessage objects. The
 * listener converts each entry of the reply's "msgs" array, then calls the subclass unless the
 * request was cancelled. Error reports reach the subclass hook first and fall back to the standard
 * error dialog.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.WebMessage;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetMessages extends GetRequest {
    private static final String REQUEST_KEY = "getMessages";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";

    private static final String JSON_ROOT_ELEMENT = "msgs";

    public GetMessages(Response response) {
        // Every GetRequest slot except the key and the listener is null, so each instance sends
        // the same request.
        super(REQUEST_KEY, null, null, null, response.getResponseListener());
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
                List<Object> rawMessages = toArray(response.get(JSON_ROOT_ELEMENT));
                // The abstract callback takes an ArrayList rather than a List, so the list is
                // built with that concrete type here.
                ArrayList<WebMessage> webMessages = new ArrayList<>();
                for (Object rawMessage : rawMessages) {
                    webMessages.add(new WebMessage(rawMessage));
                }

                if (!request.isCanceled()) Response.this.onResponse(request, webMessages);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Return true to claim the error; false shows the dialog unless the request was cancelled.
         */
        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }


        public abstract void onResponse(GetRequest request, ArrayList<WebMessage> webMessages);

    }

    /**
     * Each constant maps to the wire name that getKey() returns: "id" and "content".
     */
    public enum RequestKey {
        ID("id"),
        CONTENT("content");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
