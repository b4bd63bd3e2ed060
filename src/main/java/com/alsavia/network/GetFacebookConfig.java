/*
 * Requests the Facebook configuration with no parameters and hands the subclass a FacebookConfig
 * built from the reply's "config" element. Error reports go to the subclass hook first. The
 * standard dialog is shown only when that hook returns false and the request is still live.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.FacebookConfig;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Map;

public class GetFacebookConfig extends GetRequest {
    private static final String REQUEST_KEY = "getFacebookConfig";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT = "config";

    public GetFacebookConfig(Response response) {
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
                // Unlike the list requests here, the cancel check comes before parsing, so a
                // cancelled request builds nothing.
                if (!request.isCanceled()) {
                    FacebookConfig config = new FacebookConfig(response.get(JSON_ROOT_ELEMENT));

                    Response.this.onResponse(request, config);
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Returning false, the default, lets the listener show the error dialog; override and
         * return true to handle the error in the subclass instead.
         */
        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, FacebookConfig config);

    }
}
