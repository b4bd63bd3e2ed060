/*
 * Requests the "getActivateBrokerLinkMsg" call, which takes no parameters, and returns three
 * strings from the reply. On success the listener reads "subject", "content" and "nac" through
 * RemoteServiceUtil and passes them to the abstract onResponse in that order. On error a subclass
 * hook may take over; otherwise a dialog is shown unless the request was canceled.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Map;

public class GetActivateBrokerLinkMsg extends GetRequest {

    private final static String REQUEST_KEY = "getActivateBrokerLinkMsg";
    private final static String RESPONSE_KEY = "getActivateBrokerLinkMsgResponse";

    public enum ResponseKey {

        SUBJECT("subject"),
        CONTENT("content"),
        /**
         * The reply key is "nac"; its value is delivered as the noAccessCodeMessage argument.
         */
        NO_ACCESS_CODE_MESSAGE("nac");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public GetActivateBrokerLinkMsg(Response response) {

        // All three optional arguments to the base constructor are null, so no extension map is
        // sent.
        super(REQUEST_KEY, null, null, null, response.getResponseListener());

    }

    public abstract static class Response {

        private ResponseListener responseListener;

        public Response() {

            responseListener = new ResponseListener(RESPONSE_KEY) {

                @Override
                public void onResponse(GetRequest request, Map<String, Object> responseData, int httpStatusCode) {

                    // The three strings are read in the order of onResponse's parameters, with no
                    // cancel check on this path.
                    Response.this.onResponse(request, RemoteServiceUtil.getKeyValueAsString(ResponseKey.SUBJECT.getKey(), responseData),
                            RemoteServiceUtil.getKeyValueAsString(ResponseKey.CONTENT.getKey(), responseData),
                            RemoteServiceUtil.getKeyValueAsString(ResponseKey.NO_ACCESS_CODE_MESSAGE.getKey(), responseData));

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
         * Receives the subject, content and "nac" values as read by RemoteServiceUtil.
         */
        public abstract void onResponse(GetRequest request, String subject, String content, String noAccessCodeMessage);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
