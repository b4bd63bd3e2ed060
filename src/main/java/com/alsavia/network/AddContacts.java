/*
 * Builds the "addContacts" remote call and turns its reply into id maps. The constructor converts
 * the contact list to a JSONArray, puts it and a force flag into an extension map, and hands that
 * map and the listener owned by a Response subclass to GetRequest. On success the listener reads
 * two arrays of maps, "contactIds" and "existingContactIds", and merges each into a flat
 * String-to-String map for the abstract onResponse. On error a subclass may handle the failure
 * itself; otherwise an error dialog is shown unless the request was canceled. A Response must
 * exist before the request is built, because the constructor asks it for its listener.
 */
package com.alsavia.network;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Contact;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AddContacts extends GetRequest {

    /**
     * Call name passed to GetRequest; RESPONSE_KEY below is given to the ResponseListener built in
     * Response.
     */
    private final static String REQUEST_KEY            = "addContacts";
    private final static String RESPONSE_KEY            = "addContactsResponse";

    public enum RequestKey {

        CONTACTS("contacts"),
        FORCE_CREATE("force");                  // if exists, to posibility to duplicate it (1|0)

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public enum ResponseKey {

        CONTACT_IDS("contactIds"),
        EXISTING_CONTACT_IDS("existingContactIds");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }


    /**
     * response must not be null, since its listener is read here. The second and fourth arguments
     * to the base constructor are left null.
     */
    public AddContacts(List<Contact> contacts, boolean forceCreate, AddContacts.Response response) {
        super(REQUEST_KEY, null, getExtension(contacts, forceCreate), null, response.getResponseListener());
    }

    /**
     * Both entries are put unconditionally, so "contacts" is sent even when the array is empty.
     */
    private static Map<String, Object> getExtension(List<Contact> contacts, boolean forceCreate) {

        Map<String, Object> results = new HashMap<>();

        results.put(RequestKey.CONTACTS.getKey(), getContactsJSONArray(contacts));
        // The flag is sent as the key of the matching BinaryValue, not as a Java boolean.
        results.put(RequestKey.FORCE_CREATE.getKey(), BinaryValue.fromBoolean(forceCreate).getKey());

        return results;
    }

    /**
     * A null or empty list gives an empty array. Each contact is written with toJSON(false); a
     * contact whose toJSON throws is left out, so the array can hold fewer entries than the list.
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

    /**
     * Subclasses receive the parsed reply; the listener is created once per instance, in the
     * constructor.
     */
    public abstract static class Response {

        private ResponseListener responseListener;

        public Response() {

            responseListener = new ResponseListener(RESPONSE_KEY) {

                @Override
                public void onResponse(GetRequest request, Map<String, Object> response, int httpStatusCode) {

                    Object objResponse;

                    Map<String, String> mappingIds = new HashMap<>();
                    Map<String, String> mappingExistingIds = new HashMap<>();

                    objResponse = response.get(ResponseKey.CONTACT_IDS.getKey());

                    // The id mappings arrive as an array of maps
                    for (Object o : toArray(objResponse)) {
                        // Null array elements are skipped; any other element is cast to a map, so
                        // a non-map element throws ClassCastException.
                        if (o != null) {
                            for (Map.Entry<String, Object> mapEntry : ((Map<String, Object>) o).entrySet()) {
                                // All element maps feed one map, so a key that appears in two
                                // elements keeps the later value. String.valueOf turns a null
                                // value into "null".
                                mappingIds.put(mapEntry.getKey(), String.valueOf(mapEntry.getValue()));
                            }
                        }
                    }

                    objResponse = response.get(ResponseKey.EXISTING_CONTACT_IDS.getKey());

                    for (Object o : toArray(objResponse)) {
                        if (o != null) {
                            for (Map.Entry<String, Object> mapEntry : ((Map<String, Object>) o).entrySet()) {
                                mappingExistingIds.put(mapEntry.getKey(), String.valueOf(mapEntry.getValue()));
                            }
                        }
                    }

                    // Unlike the error path, there is no cancel check before results are
                    // delivered.
                    Response.this.onResponse(request, mappingIds, mappingExistingIds);
                }

                @Override
                public void onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

                    // The subclass hook runs first; the default dialog is used only when it
                    // returns false and the request is still live.
                    if (!Response.this.onResponseWithError(request, errorCode, shortMessage, longMessage)) {

                        if (!request.isCanceled()) {

                            ErrorDialogs.showErrorDialog(errorCode, shortMessage, longMessage);

                        }

                    }

                }

            };

        }

        public abstract void onResponse(GetRequest request, Map<String, String> mappingIds, Map<String, String> mappingExistingIds);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        /**
         * Returns the same listener instance on every call.
         */
        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
