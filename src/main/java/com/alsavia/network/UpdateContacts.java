/*
 * Uploads a batch of contacts as a JSON array under "contacts". It returns the service's id
 * mapping and the ids of contacts the service does not have. Each contact is serialized with
 * toJSON(true), and a contact that throws JSONException is left out of the array. From the reply,
 * the maps in "contactIds" are merged into one String-to-String map and the
 * "nonExistingContactIds" entries are turned into strings. Unlike the error path, the success
 * callback has no cancellation check, so it fires even for a canceled request.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Contact;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class UpdateContacts extends GetRequest {

    private static final String REQUEST_KEY = "updateContacts";
    private static final String RESPONSE_KEY = "updateContactsResponse";

    public UpdateContacts(List<Contact> contacts, Response response) {
        // The contact array is built before the superclass constructor runs; a null or empty list
        // sends an empty array.
        super(REQUEST_KEY,
                null,
                getExtension(getContactsJSONArray(contacts)),
                null,
                response.getResponseListener());
    }

    private static Map<String, Object> getExtension(JSONArray contactsArray) {
        Map<String, Object> map = new HashMap<>();
        map.put(RequestKey.CONTACTS.getKey(), contactsArray);
        return map;
    }

    private static JSONArray getContactsJSONArray(List<Contact> contacts) {
        JSONArray contactsArray = new JSONArray();
        if (contacts != null && contacts.size() > 0) {
            for (Contact contact : contacts) {
                try {
                    // A failing contact is skipped silently, so the array can be shorter than the
                    // list. A null element throws NullPointerException, which the catch does not
                    // cover.
                    contactsArray.put(contact.toJSON(true));
                } catch (JSONException e) {
                    // Contacts that cannot be serialized are skipped
                }
            }
        }
        return contactsArray;
    }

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
                    public void onResponse(GetRequest request, Map<String, Object> responseMap, int statusCode) {
                        // Every map in "contactIds" is merged into mappingIds, and a later
                        // duplicate key overwrites an earlier one. Values go through
                        // String.valueOf, so [{"a1": 42}, {"b2": "x9"}] gives {"a1": "42", "b2":
                        // "x9"}, and a null value becomes the string "null".
                        Map<String, String> mappingIds = new HashMap<>();
                        List<String> nonExistingContactIds = new ArrayList<>();
                        for (Object objId : toArray(responseMap.get(ResponseKey.CONTACT_IDS.getKey()))) {
                            if (objId != null) {
                                // Each non-null element must be a map; any other type throws
                                // ClassCastException here.
                                Set<Map.Entry<String, Object>> mapEntries = ((Map<String, Object>) objId).entrySet();

                                for (Map.Entry<String, Object> entry : mapEntries) {
                                    mappingIds.put(entry.getKey(), String.valueOf(entry.getValue()));
                                }
                            }
                        }
                        // Null ids are skipped and the rest are converted with String.valueOf, so
                        // a numeric id 5 becomes "5".
                        for (Object objId : toArray(responseMap.get(ResponseKey.NON_EXISTING_CONTACT_IDS.getKey()))) {
                            if (objId != null) {
                                nonExistingContactIds.add(String.valueOf(objId));
                            }
                        }
                        // Called even if the request was canceled, unlike the error path's dialog.
                        Response.this.onResponse(request, mappingIds, nonExistingContactIds);
                    }
                };

        /**
         * mappingIds and nonExistingIds are never null, but either may be empty.
         */
        public abstract void onResponse(GetRequest request, Map<String, String> mappingIds, List<String> nonExistingIds);

        /**
         * This will be called if the service responded with an error code or the request timed out.
         * Return true if this has been handled or false to allow GetRequest to handle it with a
         * generic error dialog.
         */
        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            // The default false shows the generic dialog unless the request was canceled.
            return false;
        }

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }
    }

    public enum ResponseKey {
        CONTACT_IDS("contactIds"),
        NON_EXISTING_CONTACT_IDS("nonExistingContactIds");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
