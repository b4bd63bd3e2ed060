package com.alsavia.network;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Request for comparable listings of a given listing; only their ids are returned.
 */
public class GetComparables extends GetRequest {
    /**
     * A longer 30 second timeout is used for this request, with Volley's default retry count and
     * backoff.
     */
    private static final int REQUEST_TIMEOUT_MS = 30000;

    private static final String REQUEST_KEY = "getComparables";
    private static final String RESPONSE_KEY = "getComparablesResponse";
    private static final String JSON_ROOT_ELEMENT = "listingIds";

    /**
     * An enumeration for the possible request keys
     */
    public enum RequestKey {
        /**
         * Short server keys; the params map passed to the constructor is expected to use them.
         */
        LISTING_ID("listingId"), PRICE_RANGE_IN_PERCENT("p"), DISTANCE("r"), HAS_MATCHING_BEDROOMS_COUNT("nb"), GENERIC_STATUS("sc");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Creates a new {@link GetComparables} object
     *
     * @param params   The parameters of the request
     * @param response The callback
     */
    public GetComparables(Map<String, Object> params, Response response) {
        super(REQUEST_KEY, params, null, null, response.getResponseListener());

        // Must be set after super so it replaces the retry policy the base request set up.
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * The callback to get the response of the comparables request.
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
                ArrayList<Object> listingIds = toArray(jsonResponse.get(JSON_ROOT_ELEMENT));

                List<String> results = new ArrayList<>();
                for (Object listingId: listingIds) {
                    // Ids are converted to strings whatever their JSON type, so numeric ids like
                    // 123 become "123".
                    results.add(String.valueOf(listingId));
                }
                // The conversion runs even for a canceled request; only the callback is skipped.
                if (!request.isCanceled()) {
                    Response.this.onResponse(request, results, responseCode);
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
         * Notify the activity that the comparables have been retrieved.
         *
         * @param request     The get request containing all the original request data
         * @param listingIds  The list of comparables
         * @param responseCode The response code
         */
        public abstract void onResponse(GetRequest request, List<String> listingIds, int responseCode);
    }
}
