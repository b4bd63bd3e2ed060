/*
 * Loads notes using a parameter map the caller builds and reports them with unread and total
 * counts. The listener parses the "notes" array into Note objects. It then reads the optional
 * "counts" map, whose entries are keyed by BinaryValue's true and false keys. Both are delivered
 * only while the request is not cancelled, and errors go to the subclass hook first, with the
 * standard dialog otherwise.
 */
package com.alsavia.network;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Note;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetNotes extends GetRequest {
    private static final String REQUEST_KEY = "getNotes";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT = "notes";
    private static final String JSON_ROOT_ELEMENT_COUNT = "counts";


    public GetNotes(Map<String, Object> extension, Response response) {
        // The map is used as given; unlike GetConversations, nothing is added to it here.
        super(REQUEST_KEY, extension, null, null, response.getResponseListener());
    }

    public enum RequestKey {
        CONTACT_ID("contactId"),
        LISTING_ID("listingId"),
        IDS("ids"),
        LOOKUP("lookup"),
        COUNT("cnt"),
        PAGE("page"),
        PAGE_SIZE("pageSize"),
        SORT_FILTER("sortf"),
        SEARCH_CRITS("search"),
        AUTHOR_IDS("authorIds"),
        FLAGS("flags");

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
                List<Object> rawNotes = toArray(response.get(JSON_ROOT_ELEMENT));

                List<Note> notes = new ArrayList<>();

                for (Object rawNote : rawNotes) {
                    notes.add(new Note(rawNote));
                }

                // Counts are optional: when the reply has no counts map, both values stay at -1.
                Map<String, Object> rawCount = RemoteServiceUtil.getKeyValueAsMap(JSON_ROOT_ELEMENT_COUNT, response);

                int notesUnread = -1;
                int notesCount = -1;

                if (rawCount != null) {
                    // Under counts, the TRUE key holds the unread number and the FALSE key the
                    // total. For example, 2 under the TRUE key and 10 under the FALSE key give
                    // notesUnread 2 and notesCount 10.
                    notesUnread = RemoteServiceUtil.getKeyValueAsInt(BinaryValue.TRUE.getKey(), rawCount);
                    notesCount = RemoteServiceUtil.getKeyValueAsInt(BinaryValue.FALSE.getKey(), rawCount);
                }

                if (!request.isCanceled()) Response.this.onResponse(request, notes, notesUnread, notesCount);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }


        /**
         * notesUnread and notesCount are -1 when the reply carried no counts map.
         */
        public abstract void onResponse(GetRequest request, List<Note> notes, int notesUnread, int notesCount);
    }
}
