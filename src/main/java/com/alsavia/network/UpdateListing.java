/*
 * Sends changed field values for one listing, tagged with a version, and returns the updated
 * listing details. getExtension places the listing id and version in the request body, along with
 * an array of field/value pairs built from the KeyValue list. On reply, a "msg" entry is treated
 * as an error and routed through the same error path as transport failures. Otherwise the first
 * listing in the reply is mapped to a ListingDetail and passed to the subclass.
 */
package com.alsavia.network;

import com.quanelor.data.listing.ListingDetail;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.listing.ListingDetailRemoteEntityMapper;
import com.alsavia.data.KeyValue;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class UpdateListing extends GetRequest {

    private static final String REQUEST_KEY = "updateListing";
    private static final String RESPONSE_KEY = "updateListingResponse";

    public enum RequestKey {
        LISTING_ID("id"),
        VERSION("ver"),
        FIELDS_AND_VALUES_ARRAY("mod"),
        FIELDS_AND_VALUES_ARRAY_KEY("f"),
        FIELDS_AND_VALUES_ARRAY_VALUE("v");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public UpdateListing(String listingId, String version, List<KeyValue> fieldsNValsList,
                         Response response) {
        super(REQUEST_KEY, null, getExtension(listingId, version, fieldsNValsList), null,
                response.getResponseListener());
    }

    private static Map<String, Object> getExtension(String listingId, String version, List<KeyValue> fieldsNValsList) {
        Map<String, Object> extension = new HashMap<>();

        // The listing id and version are put as given, even when null.
        extension.put(UpdateListing.RequestKey.LISTING_ID.getKey(), listingId);
        extension.put(UpdateListing.RequestKey.VERSION.getKey(), version);

        JSONArray fieldsAndVals = new JSONArray();
        // Each KeyValue becomes {"f": key, "v": value}. A pair whose put throws is logged and left
        // out of the array, while the rest are still sent.
        for (KeyValue keyValueFake : fieldsNValsList) {
            JSONObject kv = new JSONObject();
            try {
                kv.put(RequestKey.FIELDS_AND_VALUES_ARRAY_KEY.getKey(), keyValueFake.getKey());
                kv.put(RequestKey.FIELDS_AND_VALUES_ARRAY_VALUE.getKey(), keyValueFake.getValue());

                fieldsAndVals.put(kv);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty list still sends an empty "mod" array.
        extension.put(RequestKey.FIELDS_AND_VALUES_ARRAY.getKey(), fieldsAndVals);

        return extension;
    }

    public enum ResponseKey {
        ERROR_MESSAGE("msg"),
        LISTING("listings");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {
        private ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode,
                                            String message, String serverResponse) {
                if (!Response.this.onResponseWithError(request, errorCode, message, serverResponse) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, message,
                            serverResponse);
                }
            }

            @Override
            public void onResponse(GetRequest request,
                                   Map<String, Object> result, int numOfMsgsInHelionQueue) {
                // A cancelled request gets no callback on success, nor for a "msg" error.
                if (!request.isCanceled()) {
                    // A reply that carries "msg" calls the listener's own onResponseWithError with
                    // error code 0, a null message and the msg text as serverResponse. The
                    // subclass hook therefore runs, and a dialog follows if it returns false,
                    // which is why errorMessage can be null in the hook.
                    if (result.containsKey(ResponseKey.ERROR_MESSAGE.getKey())) {
                        onResponseWithError(request, 0,
                                null, RemoteServiceUtil.getKeyValueAsString(ResponseKey.ERROR_MESSAGE.getKey(), result));
                    } else {
                        ArrayList<Object> listings = toArray(result.get(ResponseKey.LISTING.getKey()));

                        ListingDetail listingDetail = null;
                        // Only the first listing is used, and only when it is a map. An empty list
                        // or another element type leaves listingDetail null, and onResponse then
                        // receives null.
                        if (listings.size() > 0 && listings.get(0) instanceof Map<?, ?>) {
                            // The mapper is looked up through Koin on each reply.
                            listingDetail = KoinJavaComponent.inject(ListingDetailRemoteEntityMapper.class).getValue()
                                    .toListing(((Map<String, Object>) listings.get(0)));
                        }

                        Response.this.onResponse(request, listingDetail);
                    }
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Receives null when the reply holds no usable listing.
         */
        public abstract void onResponse(GetRequest request, ListingDetail result);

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
                                           int errorCode, @Nullable String errorMessage, String serverResponse) {
            return false;
        }
    }
}
