/*
 * Builds the getContacts remote call and turns its reply into Contact objects for a callback the
 * caller supplies. The caller prepares the parameter map, for example with getExtension, and
 * passes a Response subclass. The constructor hands the map and that Response's listener to
 * GetRequest and sets a 30-second, single-retry policy. On success the listener converts each
 * entry under "contacts" and forwards the list unless the request was cancelled. On error it asks
 * the subclass first, and shows the standard error dialog only when the subclass declines and the
 * request is still live.
 */
package com.alsavia.network;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Contact;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetContacts extends GetRequest {
    private static final String REQUEST_KEY = "getContacts";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT = "contacts";
    public static final String SORT_FILTER = "UNREAD_FIRST asc";
    private final static int REQUEST_TIMEOUT_MS = 30 * 1000;


    public GetContacts(Map<String, Object> extension, Response response) {
        // The map goes in the second GetRequest slot and a fixed timestamp string in the fourth,
        // so every instance passes the same fourth value.
        super(REQUEST_KEY, extension, null, "1970-01-01T00:00-04:00", response.getResponseListener());

        // Volley's DefaultRetryPolicy with backoff multiplier 1: the first attempt times out after
        // 30000 ms and the single retry after 30000 + 30000 × 1 = 60000 ms.
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, 1, 1));
    }

    public enum RequestKey {
        IDS("ids"),
        LAST_SYNC("lastSync"),
        PAGE("page"),
        PAGE_SIZE("pageSize"),
        LOOKUP("lookup"),
        COUNT("cnt"),
        FIRSTNAME_LASTNAME("fn_ln"),
        LASTNAME("ln"),
        FIRSTNAME("fn"),
        SORT_FILTER("sortf"),
        CONTACT_STATUS("palSt");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum LookupType {
        ID("0"),
        SUMMARY("1"),
        SUMMARY_2("2"),
        FULL("3");

        private final String key;

        LookupType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {

        /**
         * Each Response instance gets its own listener when the subclass is constructed. The
         * request constructor reads it through getResponseListener, so callbacks land on this
         * Response.
         */
        private GetRequest.ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                // The subclass hook runs first even for cancelled requests. Returning true from it
                // suppresses the dialog, and a cancelled request never shows one.
                if (!Response.this.onResponseWithError(request, errorCode, errorTitle, errorMessage) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> response, int remoteTimeStamp) {
                // Every entry is parsed before the cancel check, so a cancelled request still does
                // the parsing and only delivery is skipped.
                List<Object> rawContacts = toArray(response.get(JSON_ROOT_ELEMENT));
                List<Contact> contacts = new ArrayList<>();
                for (Object rawContact : rawContacts) {
                    contacts.add(new Contact(rawContact));
                }

                if (!request.isCanceled()) Response.this.onResponse(request, contacts);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, List<Contact> contacts);
    }

    /**
     * Example: ids ["a","b"] with LookupType.FULL yields {ids=[a, b], lookup="3"}. The list itself
     * is stored in the map, not a copy of it.
     */
    public static Map<String, Object> getExtension(List<String> ids, LookupType lookupType) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(RequestKey.IDS.getKey(), ids);
        extension.put(RequestKey.LOOKUP.getKey(), lookupType.getKey());
        return extension;
    }
}
