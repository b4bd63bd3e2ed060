package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.SyncConfig;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Sends the whole sync config under "config"; the extra true argument selects a GetRequest
 * constructor variant.
 */
public class SetSyncConfig extends GetRequest {

    private static final String REQUEST_KEY = "setSyncConfig";
    private static final String RESPONSE_KEY = "setSyncConfigResponse";

    private static final String JSON_ROOT_ELEMENT = "config";

    public SetSyncConfig(SyncConfig config, Response response) {
        super(REQUEST_KEY, null, getExtension(config), true, null, response.getResponseListener());
    }

    private static Map<String, Object> getExtension(SyncConfig syncConfig) {
        Map<String, Object> map = new HashMap<>();
        try {
            // If toJSON fails, the trace is printed and the map goes out without "config"; the
            // caller gets no error.
            map.put(JSON_ROOT_ELEMENT, syncConfig.toJSON());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static abstract class Response {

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

                    // The response body is ignored; success alone is reported.
                    @Override
                    public void onResponse(GetRequest request, Map<String, Object> responseMap, int statusCode) {
                        // Canceled requests get no callback.
                        if (!request.isCanceled()) {
                            Response.this.onResponse(request);
                        }
                    }
                };

        public abstract void onResponse(GetRequest request);

        /**
         * This will be called if the service responded with an error code or the request timed out.
         * Return true if this has been handled or false to allow GetRequest to handle it with a
         * generic error dialog.
         */
        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle,
                                           String errorMessage) {
            // false means the generic dialog is used unless overridden.
            return false;
        }

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }
    }

}
