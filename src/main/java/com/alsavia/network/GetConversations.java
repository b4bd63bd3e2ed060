/*
 * Fetches per-conversation counts through the getNotes call and reports them as Conversation
 * objects together with the server timestamp. Before GetRequest sees the caller's map, the
 * constructor runs it through getExtension, which forces full lookup, counting on and
 * date-descending sorting. Success and error flow through one listener per Response. Error reports
 * go to the subclass first, and the parsed list is delivered only while the request is not
 * cancelled.
 */
package com.alsavia.network;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Conversation;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetConversations extends GetRequest {
    private static final String REQUEST_KEY = "getNotes";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT_COUNT = "counts";
    private static final String SORT_FILTER = "DATE desc";


    public GetConversations(Map<String, Object> extension, Response response) {
        // getExtension is static because it runs inside the super call, before the instance is set
        // up. The fourth GetRequest argument is null here, unlike in GetContacts.
        super(REQUEST_KEY, getExtension(extension), null, null, response.getResponseListener());
    }

    public enum RequestKey {
        LOOKUP("lookup"),
        COUNT("cnt"),
        SORT_FILTER("sortf"),
        AUTHOR_IDS("authorIds"),
        PAGE("page"),
        PAGE_SIZE("pageSize");


        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {

        private GetRequest.ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                if (!Response.this.onResponseWithError(request, errorCode, errorTitle, errorMessage) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> response, int remoteTimeStamp) {
                // The entries come from the reply's "counts" array, not "notes". Each one becomes
                // one Conversation, in reply order.
                List<Object> rawCounts = toArray(response.get(JSON_ROOT_ELEMENT_COUNT));

                List<Conversation> conversations = new ArrayList<>();

                for (Object rawCount : rawCounts) {
                    conversations.add(new Conversation(rawCount));
                }

                // The remoteTimeStamp from GetRequest is passed through unchanged so callers can
                // keep it.
                if (!request.isCanceled()) Response.this.onResponse(request, conversations, remoteTimeStamp);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, List<Conversation> conversations, int remoteTimeStamp);
    }

    /**
     * Writes into and returns the caller's own map. The map must therefore be mutable and
     * non-null, and any lookup, cnt or sortf values the caller set are overwritten.
     */
    private static Map<String, Object> getExtension(Map<String, Object> extension) {
        // lookup is stored as the integer 3 and cnt as BinaryValue.TRUE's key. sortf takes its key
        // string from GetNotes.RequestKey, which equals this class's own SORT_FILTER key, "sortf".
        extension.put(RequestKey.LOOKUP.getKey(), 3);
        extension.put(RequestKey.COUNT.getKey(), BinaryValue.TRUE.getKey());
        extension.put(GetNotes.RequestKey.SORT_FILTER.getKey(), SORT_FILTER);

        return extension;
    }

}
