/*
 * Builds and sends a request that adds or removes favorite listings, or sets their read flag, for
 * one or more contacts. A caller first flattens a nested contact → status → listing-id map into
 * the request body with prepareExtensionMap, then passes that map and a Response to the
 * constructor, which also sets a longer retry policy. When the server replies, the Response's
 * listener pulls out the listing ids the server reports as invalid and hands them to the
 * subclass's onResponse. Errors go to the overridable hook and, if it declines and the request is
 * still live, to an error dialog.
 */
package com.alsavia.network;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.common.extensionfunctions.FavoriteStatusTypeExtensionFunctionsKt;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateFavorites extends GetRequest {

    private static final int REQUEST_TIMEOUT_MS = 30000;

    public static final String REQUEST_KEY = "updateFavorites";
    private static final String RESPONSE_KEY = "updateFavoritesResponse";
    private static final String JSON_ROOT_ELEMENT_INVALID_LISTING_IDS = "invalidListingIds";

    /**
     * This is the operation code written under "op". ADD, FLAG_AS_READ and FLAG_AS_UNREAD all send
     * the same "add" code, so read state is told apart only by the read field each entry carries.
     */
    public enum OperationKey {
        ADD("add"),
        DELETE("del"),
        FLAG_AS_READ("add"),
        FLAG_AS_UNREAD("add");

        private final String key;

        OperationKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum RequestKey {
        OPERATIONS("favoritesOp"),
        OPERATION("op"),
        ELEMENT_LIST("favorites"),
        ELEMENT_CONTACT_ID("contactId"),
        ELEMENT_LISTING_ID("listingId"),
        ELEMENT_READ("read"),
        ELEMENT_FAVORITES_STATUS("status"),
        ELEMENT_NO_PUSH("noPush");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public UpdateFavorites(Map<String, Object> extension, Response response) {
        super(REQUEST_KEY, null, extension, null, response.getResponseListener());
        // Volley's DefaultRetryPolicy here waits 30000 ms and allows one retry. With a backoff
        // multiplier of 1 the timeout grows by its own size, so the retry waits 60000 ms.
        this.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, 1, 1f));
    }

    /**
     * Same as the four-argument form, with no noPush field on any entry.
     */
    public static Map<String, Object> prepareExtensionMap(OperationKey operationKey, final Map<String, Map<FavoriteStatusType, List<String>>> rawFavorites, Boolean read) {
        return prepareExtensionMap(operationKey, rawFavorites, read, null);
    }

    /**
     * pushNote, when set, is sent as the noPush flag (true suppresses push notifications)
     */
    public static Map<String, Object> prepareExtensionMap(OperationKey operationKey, final Map<String, Map<FavoriteStatusType, List<String>>> rawFavorites, Boolean read, Boolean pushNote) {
        // Produces one flat entry per listing id, under every status of every contact, then wraps
        // the whole list in a single operation. For example, {"C1": {S: ["L1", "L2"]}} with read
        // true gives two entries, each holding its listingId, read as the BinaryValue TRUE key,
        // contactId "C1" and the status key of S.
        if (rawFavorites.size() > 0) {
            Map<String, Object> favoritesOp = new HashMap<>();
            List<Map<String, Object>> favorites = new ArrayList<>();
            for (String contactId : rawFavorites.keySet()) {
                Map<FavoriteStatusType, List<String>> rawFavoritesByStatus = rawFavorites.get(contactId);
                // A contact or status whose value is null is skipped and adds no entries.
                if (rawFavoritesByStatus != null) {
                    for (FavoriteStatusType favoritesStatusType : rawFavoritesByStatus.keySet()) {
                        List<String> listingIds = rawFavoritesByStatus.get(favoritesStatusType);
                        if (listingIds != null) {
                            for (String listingId : listingIds) {
                                Map<String, Object> rawFavorite = new HashMap<>();
                                rawFavorite.put(RequestKey.ELEMENT_LISTING_ID.getKey(), listingId);
                                // A null read or pushNote leaves that field out rather than
                                // sending false.
                                if (read != null) {
                                    rawFavorite.put(RequestKey.ELEMENT_READ.getKey(), read ? BinaryValue.TRUE.getKey() : BinaryValue.FALSE.getKey());
                                }
                                if (pushNote != null) {
                                    rawFavorite.put(RequestKey.ELEMENT_NO_PUSH.getKey(), pushNote ? BinaryValue.TRUE.getKey() : BinaryValue.FALSE
                                            .getKey());
                                }
                                // A null contact id or status key is allowed and simply omits that
                                // field from the entry.
                                if (contactId != null) {
                                    rawFavorite.put(RequestKey.ELEMENT_CONTACT_ID.getKey(), contactId);
                                }
                                if (favoritesStatusType != null) {
                                    String valueWord = FavoriteStatusTypeExtensionFunctionsKt.getKey(favoritesStatusType);
                                    rawFavorite.put(RequestKey.ELEMENT_FAVORITES_STATUS.getKey(), valueWord);
                                }

                                favorites.add(rawFavorite);
                            }
                        }
                    }
                }
            }

            // Returns null, not an empty body, both when rawFavorites is empty and when every
            // listing list was null or empty, so the caller gets null here in those cases.
            if (favorites.size() > 0) {
                Map<String, Object> extension = new HashMap<>();
                favoritesOp.put(RequestKey.ELEMENT_LIST.getKey(), favorites);
                favoritesOp.put(RequestKey.OPERATION.getKey(), operationKey.getKey());

                // The operation goes inside a one-element list under the favoritesOp key.
                List<Map<String, Object>> favoritesOpList = new ArrayList<>();
                favoritesOpList.add(favoritesOp);

                extension.put(RequestKey.OPERATIONS.getKey(), favoritesOpList);
                return extension;
            }
        }

        return null;
    }

    public static abstract class Response {
        private ResponseListener responseListener = new GetRequest.ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode,
                                            String message, String serverResponse) {
                if (!Response.this.onResponseWithError(request, errorCode, message,
                        serverResponse) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, message,
                            serverResponse);
                }
            }

            // Forwards the result whether or not the request was cancelled; only the error path
            // checks cancellation.
            @Override
            public void onResponse(GetRequest request,
                                   Map<String, Object> result, int numOfMsgsInHelionQueue) {
                // The ids the server reports as invalid are read as strings and are the only part
                // of the result passed on.
                List<String> invalidListingIds = RemoteServiceUtil.getKeyValueAsStringsList(
                        JSON_ROOT_ELEMENT_INVALID_LISTING_IDS, result);

                Response.this.onResponse(request, invalidListingIds);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest request, List<String> invalidListingIds);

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
