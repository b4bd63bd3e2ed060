/*
 * Sends one lead to the server as the "addLead" call and reports the ids it returns. The
 * constructor serializes the lead into a map under the "lead" key. On success the listener reads
 * "leadId" and "contactId" as strings through RemoteServiceUtil and passes them to the abstract
 * onResponse. Errors go to an overridable hook first and fall back to an error dialog unless the
 * request was canceled.
 */
package com.alsavia.network;

import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Lead;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AddLead extends GetRequest {

    private final static String REQUEST_KEY = "addLead";
    private final static String RESPONSE_KEY = "addLeadResponse";

    public enum RequestKey {

        LEAD("lead");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public enum ResponseKey {

        LEAD_ID("leadId"), CONTACT_ID("contactId");

        private final String key;

        ResponseKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

    }

    public AddLead(Lead lead, Response response) {

        // includeId is passed as true, which getExtension turns into toJSON(false).
        super(REQUEST_KEY, null, getExtension(lead, true), null, response.getResponseListener());

    }

    /**
     * The argument handed to toJSON is the negation of includeId: true becomes toJSON(false). If
     * toJSON throws, the stack trace is printed and the map is returned without a "lead" entry, so
     * the request still goes out with an empty extension.
     */
    private static Map<String, Object> getExtension(Lead data, boolean includeId) {

        Map<String, Object> results =  new HashMap<>();

        try {
            results.put(RequestKey.LEAD.getKey(), data.toJSON(!includeId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return results;

    }

    public abstract static class Response {

        private ResponseListener responseListener;

        public Response() {

            responseListener = new ResponseListener(RESPONSE_KEY) {

                @Override
                public void onResponse(GetRequest request, Map<String, Object> response, int httpStatusCode) {

                    // Both ids are read from the same response map, and there is no cancel check
                    // on this path.
                    Response.this.onResponse(request, RemoteServiceUtil.getKeyValueAsString(ResponseKey.LEAD_ID.getKey(), response), RemoteServiceUtil.getKeyValueAsString(ResponseKey.CONTACT_ID.getKey(), response));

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
         * Receives the lead id and the contact id read from the reply, in that order.
         */
        public abstract void onResponse(GetRequest request, String leadId, String contactId);

        public boolean onResponseWithError(GetRequest request, int errorCode, String shortMessage, String longMessage) {

            // return TRUE to prevent the normal error handling and FALSE to use it
            return false;

        }

        /**
         * Handed to GetRequest by the AddLead constructor; the same instance is returned each
         * time.
         */
        public ResponseListener getResponseListener() {

            return responseListener;

        }

    }

}
