/*
 * Sends the "deleteContacts" call for a list of contact ids, with a 60-second timeout, and sorts
 * the reply into three id lists. The constructor turns the ids into a JSONArray, wraps it with a
 * force flag in an extension map, calls GetRequest and then replaces the retry policy. On success
 * the listener reads three arrays of plain ids and converts each element to a String. On error a
 * subclass hook may take over; otherwise a dialog is shown unless the request was canceled.
 */
package com.alsavia.network;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The call deleteContacts is used to delete all the contacts identified by the list of contact ids found in the variable "ids".
 */
public class DeleteContacts extends GetRequest {

    private final static String REQUEST_KEY             = "deleteContacts";
    private final static String RESPONSE_KEY            = "deleteContactsResponse";
    /**
     * 60 * 1000 = 60000 ms, that is 60 seconds per attempt.
     */
    private final static int    REQUEST_TIMEOUT_MS      = 60 * 1000;

    public enum RequestKey {

        /**
         * The ids are sent under the short key "ids".
         */
        CONTACT_IDS("ids"),
        FORCE_DELETE("force");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public enum ResponseKey {

        LINKED_TO_DATA_CONTACT_IDS("linkedToDataContactIds"),
        NON_EXISTING_CONTACT_IDS("nonExistingContactIds"),
        NON_DELETABLE_CONTACT_IDS("nonDeletableContactIds");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public DeleteContacts(List<String> contactIds, boolean forceDelete, DeleteContacts.Response response) {

        // The base constructor has to run first, so the retry policy is set on the finished
        // request afterwards.
        super(REQUEST_KEY, null, getExtension(getContactsJSONArray(contactIds), forceDelete), null, response.getResponseListener());

        // This call uses a longer timeout
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    private static Map<String, Object> getExtension(JSONArray contactIds, boolean forceDeletion) {

        Map<String, Object> results =  new HashMap<>();

        results.put(RequestKey.CONTACT_IDS.getKey(), contactIds);
        // Unlike DeactivateBrokerLink, force is sent in both cases, as the TRUE or FALSE key.
        results.put(RequestKey.FORCE_DELETE.getKey(), forceDeletion? BinaryValue.TRUE.getKey() : BinaryValue.FALSE.getKey());

        return results;

    }

    /**
     * A null or empty list gives an empty array. Ids are added in list order, as given.
     */
    private static JSONArray getContactsJSONArray(List<String> contactsIdsToDelete) {

        JSONArray jsoContacts = new JSONArray();

        if(contactsIdsToDelete != null && contactsIdsToDelete.size() > 0) {

            for (String contactIdToDelete : contactsIdsToDelete) {

                jsoContacts.put(contactIdToDelete);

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

                    // Each list starts empty, so a missing or empty array in the reply still
                    // delivers an empty list.
                    List<String> linkedIds = new ArrayList<>();
                    List<String> nonExistingIds = new ArrayList<>();
                    List<String> nonDeletableIds = new ArrayList<>();

                    objResponse = response.get(ResponseKey.LINKED_TO_DATA_CONTACT_IDS.getKey());

                    // These elements are plain ids, not maps: nulls are skipped and the rest go
                    // through String.valueOf in array order.
                    for (Object o : toArray(objResponse)) {
                        if (o != null) {

                            linkedIds.add(String.valueOf(o));

                        }
                    }

                    objResponse = response.get(ResponseKey.NON_EXISTING_CONTACT_IDS.getKey());

                    for (Object o : toArray(objResponse)) {
                        if (o != null) {

                            nonExistingIds.add(String.valueOf(o));

                        }
                    }

                    objResponse = response.get(ResponseKey.NON_DELETABLE_CONTACT_IDS.getKey());

                    for (Object o : toArray(objResponse)) {
                        if (o != null) {

                            nonDeletableIds.add(String.valueOf(o));

                        }
                    }

                    // The lists are delivered in the same order as the ResponseKey constants, with
                    // no cancel check.
                    Response.this.onResponse(request, linkedIds, nonExistingIds, nonDeletableIds);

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
         * Receives the three id lists in ResponseKey order: linked to data, non-existing,
         * non-deletable.
         */
        public abstract void onResponse(GetRequest request, List<String> linkedIds, List<String> nonExistingIds, List<String> nonDeletableIds);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
