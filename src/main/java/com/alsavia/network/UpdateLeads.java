/*
 * Sends a lead update that sets one status on a list of leads, each optionally tied to a contact,
 * and parses the server's verdict. The constructor turns the caller's list of id/contactId maps
 * into a JSON array, then places it in the request body with the status and an optional
 * forceCreate flag. On reply, the Response's listener gathers, for each lead id, the contacts the
 * server lists for it, plus the lead ids the server does not know, and passes both to the
 * subclass. Errors go through the overridable hook before falling back to an error dialog.
 */
package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.data.BinaryValue;
import com.quanelor.data.lead.LeadStatus;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Contact;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLeads extends GetRequest {

    private static final String REQUEST_KEY = "updateLeads";
    private static final String RESPONSE_KEY = "updateLeadsResponse";

    /**
     * These are the keys of the request body. LEADS_LEAD_ID and LEADS_CONTACT_ID are also the keys
     * read from each map the caller supplies.
     */
    public enum RequestKey {
        STATUS("status"),
        FORCE_CREATE("forceCreate"),
        LEADS("leads"),
        LEADS_LEAD_ID("id"),
        LEADS_CONTACT_ID("contactId");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * validate and update the leads and contacts list
     *
     * @param status      Active or INACTIVE
     * @param createNew   whether the forceCreate flag is sent
     * @param leadsMap list of (leadId, contactId) entries
     * @param response
     */
    public UpdateLeads(LeadStatus status, boolean createNew,
                       List<Map<String, String>> leadsMap,
                       Response response) {
        // getLeadsToContactsJSONArray runs first, because its array is an argument to
        // getExtension, and both run before the superclass constructor.
        super(REQUEST_KEY, null, getExtension(status, createNew,
                getLeadsToContactsJSONArray(leadsMap)), null,
                response.getResponseListener());
    }

    private static Map<String, Object> getExtension(LeadStatus status, boolean createNew,
                                                    JSONArray leadsJSONArray) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(UpdateLeads.RequestKey.STATUS.getKey(), status.getKey());

        // When createNew is false, the forceCreate key is left out entirely rather than sent with
        // a false value.
        if (createNew) {
            extension.put(UpdateLeads.RequestKey.FORCE_CREATE.getKey(), BinaryValue.TRUE.getKey());
        }

        extension.put(UpdateLeads.RequestKey.LEADS.getKey(), leadsJSONArray);

        return extension;
    }

    private static JSONArray getLeadsToContactsJSONArray(List<Map<String, String>> leadsMap) {
        JSONArray leadsArray = new JSONArray();
        // A null or empty list yields an empty JSON array, so the leads key is still sent.
        if (leadsMap != null && leadsMap.size() > 0) {
            for (Map<String, String> thisLead : leadsMap) {
                String leadId = thisLead.get(RequestKey.LEADS_LEAD_ID.getKey());
                String contactId = thisLead.get(RequestKey.LEADS_CONTACT_ID.getKey());

                JSONObject lead = new JSONObject();
                try {
                    lead.put(RequestKey.LEADS_LEAD_ID.getKey(), leadId);
                    // TextUtils.isEmpty treats null and "" alike, so {id: "L1", contactId: ""}
                    // becomes {"id": "L1"} with no contactId.
                    if (!TextUtils.isEmpty(contactId)) {
                        lead.put(RequestKey.LEADS_CONTACT_ID.getKey(), contactId);
                    }
                } catch (JSONException ignored) {
                }

                // This call sits outside the try, so a lead is added even if one of its puts
                // threw, holding whatever was set before the failure.
                leadsArray.put(lead);
            }
        }

        return leadsArray;
    }

    public enum ResponseKey {
        MULTIPLE_CONTACTS("multipleContacts"),
        NON_EXISTING_LEAD_IDS("nonExistingLeadIds"),
        MULTIPLE_CONTACTS_LEAD_ID("id"),
        MULTIPLE_CONTACTS_LIST("contacts");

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
                if (!Response.this.onResponseWithError(request, errorCode, message,
                        serverResponse) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, message,
                            serverResponse);
                }
            }

            @Override
            public void onResponse(GetRequest request,
                                   Map<String, Object> result, int numOfMsgsInHelionQueue) {
                // map each lead id to the list of contacts returned for it
                HashMap<String, ArrayList<Contact>> multipleContacts = new HashMap<>();
                ArrayList<Object> multipleContactsObj = toArray(
                        result.get(ResponseKey.MULTIPLE_CONTACTS.getKey()));

                // Each non-null item is cast to a map that holds an id and a contacts list.
                for (Object anObject : multipleContactsObj) {
                    if (null != anObject) {
                        Map<String, Object> contact = (Map<String, Object>) anObject;
                        // String.valueOf turns a missing id into the text "null" rather than a
                        // null key, and turns a numeric id such as 42 into "42".
                        String leadId = String.valueOf(contact.get(
                                ResponseKey.MULTIPLE_CONTACTS_LEAD_ID.getKey()));

                        ArrayList<Object> contactsObj = toArray(
                                contact.get(ResponseKey.MULTIPLE_CONTACTS_LIST.getKey()));

                        final ArrayList<Contact> duplicatedContacts = new ArrayList<>();
                        for (Object aContactObj : contactsObj) {
                            if (null != aContactObj) {
                                // Each non-null raw contact object is handed to the Contact
                                // constructor as is.
                                duplicatedContacts.add(new Contact(aContactObj));
                            }
                        }

                        // If the same lead id appears twice, the later contact list replaces the
                        // earlier one.
                        multipleContacts.put(leadId, duplicatedContacts);
                    }
                }

                // list of non existing lead ids
                final List<String> nonExistingLeads = new ArrayList<>();
                ArrayList<Object> leadIdsObject = toArray(result.get(ResponseKey.NON_EXISTING_LEAD_IDS.getKey()));
                for (Object leadId : leadIdsObject) {
                    if (null != leadId) {
                        // Ids may arrive as numbers or strings; each non-null one is stored as its
                        // text form.
                        nonExistingLeads.add(String.valueOf(leadId));
                    }
                }

                // Called whether or not the request was cancelled; only the error path checks
                // that.
                Response.this.onResponse(request, multipleContacts, nonExistingLeads);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * update the job finished
         * @param request
         * @param multipleContacts lead ids that have multiple contacts, as a map - (lead id, contact list)
         * @param nonExistingLeads lead ids reported as non existing
         */
        public abstract void onResponse(GetRequest request, HashMap<String, ArrayList<Contact>> multipleContacts, List<String> nonExistingLeads);

        /**
         * a hook to provide a replacement error response handler for a given request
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
