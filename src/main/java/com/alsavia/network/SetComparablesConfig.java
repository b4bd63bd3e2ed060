/*
 * Sends the comparables settings to the service. It sends either the full set from a
 * ComparableConfig or only a reset flag, and in both cases the payload is nested under "config".
 * The reply's "config" value is turned back into a ComparableConfig and passed with the status
 * code to the Response subclass, but only while the request is live. Errors go first to the
 * subclass's onResponseWithError; when that returns false and the request is not canceled, a
 * generic dialog is shown.
 */
package com.alsavia.network;

import android.content.Context;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.listing.listingstatus.ListingStatusGroupTypeRemoteEntityMapper;
import com.alsavia.data.ComparableConfig;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

public class SetComparablesConfig extends GetRequest {

    private static final String REQUEST_KEY = "setComparablesConfig";
    private static final String RESPONSE_KEY = "setComparablesConfigResponse";

    /**
     * The request wraps its settings under this key and the reply is read back from the same key.
     */
    private static final String JSON_ROOT_ELEMENT = "config";

    public SetComparablesConfig(ComparableConfig config, Response response) {
        super(REQUEST_KEY, null, getExtension(config), null, response.getResponseListener());
    }

    /**
     * Sends only the reset flag and no settings, so the reply's config is the only way to learn
     * the resulting values.
     */
    public SetComparablesConfig(Context ctx, boolean reset, Response response) {
        super(REQUEST_KEY, null, getExtension(reset), null, response.getResponseListener());
    }

    /**
     * Builds {"config": {"p": price range, "r": distance, "nb": bedroom-match flag, "sc": status
     * group key}}. The price range comes from getPriceRangeInPercentForService rather than any
     * other getter, so any conversion the service needs happens in ComparableConfig.
     */
    private static Map<String, Object> getExtension(ComparableConfig comparableConfig) {
        final Map<String, Object> map = new HashMap<>();
        final Map<String, Object> requestMap = new HashMap<>();

        requestMap.put(RequestKey.PRICE_RANGE_IN_PERCENT.getKey(), comparableConfig.getPriceRangeInPercentForService());
        requestMap.put(RequestKey.DISTANCE.getKey(), comparableConfig.getDistance());
        // The boolean is sent as BinaryValue's key rather than as a JSON boolean.
        requestMap.put(RequestKey.HAS_MATCHING_BEDROOMS_COUNT.getKey(), BinaryValue.fromBoolean(comparableConfig.hasMatchingBedroomsCount()).getKey());

        // A new mapper is made on each call to turn the listing status group type into the key the
        // service expects.
        requestMap.put(RequestKey.GENERIC_STATUS.getKey(), new ListingStatusGroupTypeRemoteEntityMapper().toKey(comparableConfig.getListingStatusGroupType()));

        map.put(JSON_ROOT_ELEMENT, requestMap);
        return map;
    }

    /**
     * Builds {"config": {"reset": flag key}}. The flag is encoded through BinaryValue like the
     * bedroom flag above.
     */
    private static Map<String, Object> getExtension(boolean reset) {
        final Map<String, Object> map = new HashMap<>();
        final Map<String, Object> requestMap = new HashMap<>();
        requestMap.put(RequestKey.RESET.getKey(), BinaryValue.fromBoolean(reset).getKey());
        map.put(JSON_ROOT_ELEMENT, requestMap);
        return map;
    }

    public enum RequestKey {
        PRICE_RANGE_IN_PERCENT("p"),
        DISTANCE("r"),
        HAS_MATCHING_BEDROOMS_COUNT("nb"),
        GENERIC_STATUS("sc"),
        RESET("reset");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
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

                    @Override
                    public void onResponse(GetRequest request, Map<String, Object> responseMap,
                                           int statusCode) {
                        // Read before the cancellation check, but a ComparableConfig is built only
                        // for a live request, so canceled replies cost no parsing.
                        Object object = responseMap.get(JSON_ROOT_ELEMENT);
                        if (!request.isCanceled()) {
                            ComparableConfig response = new ComparableConfig(object);
                            Response.this.onResponse(request, response, statusCode);
                        }
                    }
                };

        /**
         * The default returns false, so the generic dialog is shown unless a subclass overrides
         * this or the request was canceled.
         */
        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle,
                                           String errorMessage) {
            return false;
        }

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * statusCode is passed through unchanged from the listener.
         */
        public abstract void onResponse(GetRequest request, ComparableConfig response, int statusCode);
    }
}
