package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.ComparableConfig;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Map;

/**
 * Request for the comparables search configuration.
 */
public class GetComparablesConfig extends GetRequest {
    private static final String REQUEST_KEY = "getComparablesConfig";
    private static final String RESPONSE_KEY = "getComparablesConfigResponse";
    private static final String JSON_ROOT_ELEMENT = "config";

    public enum RequestKey {
        /**
         * Declared for callers; this request itself sends no parameters.
         */
        GET_DEFAULT_CONFIG("default");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Creates a new {@link GetComparablesConfig} object
     *
     * @param response the callback
     */
    public GetComparablesConfig(Response response) {
        // No parameters or extension are sent.
        super(REQUEST_KEY, null, null, null, response.getResponseListener());
    }

    /**
     * The callback to get the response of the comparables config list.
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
                // The raw config value is handed to ComparableConfig unchecked, and may be null if
                // the element is missing.
                Object config = jsonResponse.get(JSON_ROOT_ELEMENT);
                if (!request.isCanceled()) {
                    Response.this.onResponse(request, new ComparableConfig(config), responseCode);
                }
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
         * Notify the activity that the comparables config list has been retrieved.
         *
         * @param request      The get request containing all the original request data
         * @param comparableConfig The config
         * @param responseCode The response code
         */
        public abstract void onResponse(GetRequest request, ComparableConfig comparableConfig, int responseCode);
    }
}
