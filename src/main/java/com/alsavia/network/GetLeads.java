/*
 * Retrieves leads using a parameter map the caller builds and delivers them as Lead objects. It
 * mirrors the contacts request: the map goes straight to GetRequest with a fixed timestamp string,
 * and the request gets a 30-second timeout with one retry. The listener converts every entry under
 * "leads" before checking for cancellation. Errors go to the subclass hook first, and the standard
 * dialog appears only if the hook returns false and the request is not cancelled.
 */
package com.alsavia.network;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.data.Lead;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetLeads extends GetRequest {
    private static final String REQUEST_KEY = "getLeads";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    private static final String JSON_ROOT_ELEMENT = "leads";
    /**
     * The value is a field name followed by a direction, here ascending by status.
     */
    public static final String SORT_FILTER = "STATUS asc";
    private final static int REQUEST_TIMEOUT_MS = 30 * 1000;

    public GetLeads(Map<String, Object> extension, Response response) {
        super(REQUEST_KEY, extension, null, "1970-01-01T00:00-04:00", response.getResponseListener());

        // Same Volley policy as GetContacts: the first attempt waits 30000 ms, and the one retry
        // waits 60000 ms because multiplier 1 adds the full timeout again.
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, 1, 1));
    }

    public static abstract class Response {

        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                if (!Response.this.onResponseWithError(request, errorCode, errorTitle, errorMessage) && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> response, int remoteTimeStamp) {
                // Parsing happens even if the request was cancelled; the check below only gates
                // delivery. An empty array yields an empty list, which is still delivered.
                List<Object> rawLeads = toArray(response.get(JSON_ROOT_ELEMENT));
                List<Lead> leads = new ArrayList<>();
                for (Object rawContact : rawLeads) {
                    leads.add(new Lead(rawContact));
                }

                if (!request.isCanceled()) Response.this.onResponse(request, leads);
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
            return false;
        }

        public abstract void onResponse(GetRequest request, List<Lead> leads);
    }

    public enum RequestKey {
        IDS("ids"),
        PAGE("page"),
        PAGE_SIZE("pageSize"),
        LOOKUP("lookup"),
        SORT_FILTER("sortf"),
        LEAD_STATUSES("statuses");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * These are the values sent under lookup. This class has no helper that builds the map, so
     * callers put getKey() into it themselves.
     */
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
}
