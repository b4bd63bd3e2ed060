/*
 * Sends the "addNotes" call with an extension map the caller builds itself, using the key strings
 * in RequestKey. The constructor passes that map to GetRequest without checking or changing it. On
 * success the listener reads the "noteIds" array, merges every map element into one
 * String-to-String map and passes it to the abstract onResponse. On error a subclass hook may take
 * over; otherwise an error dialog is shown unless the request was canceled.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

/**
 * This call will store one or more notes on the server.
 */
public class AddNotes extends GetRequest {

    private final static String REQUEST_KEY            = "addNotes";
    private final static String RESPONSE_KEY            = "addNotesResponse";

    // Keys that callers may use when building the extension passed to this call
    public enum RequestKey {

        REMOTE_ID("remoteId"),
        DATE("date"),
        AUTHOR("author"),
        NOTE("note"),
        NOTES("notes"),
        CONTACT_ID("contactId"),
        LISTING_ID("listingId");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public enum ResponseKey {

        /**
         * The constant has a singular name but reads the plural "noteIds" entry of the reply.
         */
        NOTE_ID("noteIds");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    /**
     * The extension is sent exactly as given. Which keys it holds, and their structure, is the
     * caller's choice.
     */
    public AddNotes(Map<String, Object> extension, AddNotes.Response response) {

        super(REQUEST_KEY, null, extension, null, response.getResponseListener());

    }

    public abstract static class Response {

        private ResponseListener responseListener;

        public Response() {

            responseListener = new ResponseListener(RESPONSE_KEY) {

                @Override
                public void onResponse(GetRequest request, Map<String, Object> response, int httpStatusCode) {

                    Object objResponse;

                    Map<String, String> noteIds = new HashMap<>();

                    objResponse = response.get(ResponseKey.NOTE_ID.getKey());

                    // Each non-null element must be a map; a non-map element throws
                    // ClassCastException on the cast below.
                    for (Object o : toArray(objResponse)) {
                        if (o != null) {
                            for (Map.Entry<String, Object> mapEntry : ((Map<String, Object>) o).entrySet()) {
                                // Entries from all elements go into one map, so a repeated key
                                // keeps the later value. Values pass through String.valueOf, so a
                                // null value becomes "null".
                                noteIds.put(mapEntry.getKey(), String.valueOf(mapEntry.getValue()));
                            }
                        }
                    }

                    // Results are delivered without checking whether the request was canceled.
                    Response.this.onResponse(request, noteIds);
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
         * noteIds holds the merged key/value pairs from every element of the "noteIds" array.
         */
        public abstract void onResponse(GetRequest request, Map<String, String> noteIds);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
