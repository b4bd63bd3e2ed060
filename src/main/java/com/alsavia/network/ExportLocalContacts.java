/*
 * Sends the "exportLocalContacts" call to upload a batch of contacts, with a 60-second timeout,
 * and returns the resulting id mapping. The List overload serializes the contacts and delegates to
 * the JSONArray constructor, which wraps the array under "contacts", calls GetRequest and sets the
 * retry policy. On success the listener reads the "contactIds" array of maps and merges its
 * entries into one String-to-String map for the abstract onResponse. Errors go through an
 * overridable hook, with a dialog fallback unless the request was canceled.
 */
package com.alsavia.network;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Contact;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The exportLocalContacts call is used to send the contacts from a client's application to the server.
 */
public class ExportLocalContacts extends GetRequest {

    /**
     * This key is read from the reply by the listener; it is not sent with the request.
     */
    private final static String JSON_ROOT_ELEMENT      = "contactIds";

    private final static String REQUEST_KEY            = "exportLocalContacts";
    private final static String RESPONSE_KEY           = "exportLocalContactsResponse";

    /**
     * 60 * 1000 = 60000 ms, the same timeout DeleteContacts uses.
     */
    private final static int    REQUEST_TIMEOUT_MS     = 60 * 1000;

    public enum RequestKey {

        CONTACTS("contacts");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    /**
     * The array is put into the extension map as given, so later changes to it by the caller still
     * reach the map.
     */
    public ExportLocalContacts(JSONArray pendingContacts, Response response) {

        super(REQUEST_KEY, null, getExtension(pendingContacts), null, response.getResponseListener());

        // This call uses a longer timeout
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * The conversion happens inside the this(...) call, since Java allows no statements before it;
     * both constructors therefore end with the same retry policy.
     */
    public ExportLocalContacts(List<Contact> pendingContacts, Response response) {

        this(getContactsJSONArray(pendingContacts), response);

    }

    private static Map<String, Object> getExtension(JSONArray pendingContacts) {

        Map<String, Object> results =  new HashMap<>();

        results.put(RequestKey.CONTACTS.getKey(), pendingContacts);

        return results;

    }

    /**
     * A null or empty list gives an empty array. Each contact is written with toJSON(false), and
     * one whose toJSON throws is left out of the array.
     */
    private static JSONArray getContactsJSONArray(List<Contact> contactsPending) {

        JSONArray jsoContacts = new JSONArray();

        if(contactsPending != null && contactsPending.size() > 0) {

            for (Contact contactPending : contactsPending) {

                try {

                    jsoContacts.put(contactPending.toJSON(false));

                } catch(JSONException e) {
                    // todo impossible to parse the Contact to a JSONObject
                }

            }

        }

        return jsoContacts;

    }

    public abstract static class Response {

        private ResponseListener responseListener;

        public Response() {

            responseListener = new ResponseListener(RESPONSE_KEY) {

                @Override
                public void onResponse(GetRequest request, Map<String, Object> response, int httpStatusCode) {

                    Object objResponse;

                    Map<String, String> mappingIds = new HashMap<>();

                    objResponse = response.get(JSON_ROOT_ELEMENT);

                    // The id mappings arrive as an array of maps
                    for (Object o : toArray(objResponse)) {
                        if (o != null) {
                            // Null elements are skipped and the rest are cast to maps; entries
                            // from every element share one map, so a repeated key keeps the later
                            // value.
                            for (Map.Entry<String, Object> mapEntry : ((Map<String, Object>) o).entrySet()) {
                                mappingIds.put(mapEntry.getKey(), String.valueOf(mapEntry.getValue()));
                            }
                        }
                    }

                    // The merged mapping is delivered without a cancel check.
                    Response.this.onResponse(request, mappingIds);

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

        public abstract void onResponse(GetRequest request, Map<String, String> mappingIds);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
