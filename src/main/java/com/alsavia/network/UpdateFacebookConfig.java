package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.FacebookConfig;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UpdateFacebookConfig extends GetRequest {

    /**
     * Request and response keys are distinct; the listener is registered under RESPONSE_KEY, not
     * REQUEST_KEY.
     */
    private static final String REQUEST_KEY = "setFacebookConfig";
    private static final String RESPONSE_KEY = "setFacebookConfigResponse";

    private static final String JSON_ROOT_ELEMENT = "config";

    /**
     * Sends the given Facebook configuration to the server
     *
     * @param config
     * @param response
     */
    public UpdateFacebookConfig(FacebookConfig config, Response response) {
        // The JSON body is built before the request exists, so any JSONException is already
        // handled inside getExtension.
        super(REQUEST_KEY, null, getExtension(config), null, response.getResponseListener());
    }

    /**
     * If config.toJSON() throws, the exception is printed and an empty map is returned, so the
     * request goes out without a "config" entry.
     */
    private static Map<String, Object> getExtension(FacebookConfig config) {
        Map<String, Object> extension = new HashMap<>();

        try {
            extension.put(JSON_ROOT_ELEMENT, config.toJSON());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return extension;
    }

    /**
     * Callers subclass this and pass it to the request; the listener routes server callbacks to
     * the abstract hooks below.
     */
    public static abstract class Response {
        private ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode, String message, String serverResponse) {
                // The subclass hook runs first; the generic error dialog appears only when the
                // hook returns false and the request was not cancelled.
                if (!Response.this.onResponseWithError(request, errorCode, message, serverResponse) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, message, serverResponse);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> result, int numOfMsgsInHelionQueue) {
                // The result map is discarded; callers only learn that the update succeeded, and
                // nothing is reported for cancelled requests.
                if (!request.isCanceled()) Response.this.onResponse(request);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest request);

        /**
         * a hook to provide a replacement error response handler for a given request
         *
         * @param request
         * @param errorCode
         * @param errorMessage
         * @param serverResponse
         * @return true if the error response is successfully processed and no further processing is required
         */
        public boolean onResponseWithError(GetRequest request,
                                           int errorCode, String errorMessage, String serverResponse) {
            return false;
        }
    }
}
