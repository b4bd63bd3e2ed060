/*
 * Requests an external authentication token and passes it to the caller's Response. The request
 * uses a longer timeout. When the reply arrives, the listener reads the tok field and calls back
 * only if it is non-null. Errors show the default dialog unless the caller's onResponseWithError
 * returns true.
 */
package com.quanelor.remotedatasource.getrequests;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.util.Map;

public class SetExternalAuth extends GetRequest {

    public static final String REQUEST_KEY = "externalAuth";
    private static final int REQUEST_TIMEOUT_MS = 30000;
    private static final String RESPONSE_KEY = "externalAuthResponse";
    private static final String JSON_ROOT_ELEMENT = "tok";


    public SetExternalAuth(@NonNull Response parResponse) {
        super(REQUEST_KEY, null, null, null, parResponse.getResponseListener());

        // set retry policy with a longer timeout
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static abstract class Response {

        public abstract void onResponse(@NonNull GetRequest parRequest, String parToken);

        public boolean onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {
            return false;
        } // Optionally handle error

        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {

            @Override
            public void onResponse(@NonNull GetRequest parRequest, @NonNull Map<String, Object> values, int responseHttpStatusCode) {
                String token = RemoteServiceUtil.getKeyValueAsString(JSON_ROOT_ELEMENT, values);
                // When the token comes back null, the caller gets no callback at all, not even an
                // error.
                if (token != null) Response.this.onResponse(parRequest, token);
            }

            @Override
            public void onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {

                // The default false shows the standard dialog for a non-canceled request; return
                // true to suppress it.
                boolean showDialog = Response.this.onResponseWithError(parRequest, statusCode, messageTitle, messageBody);
                if (!showDialog) {
                    if (!parRequest.isCanceled()) mGetRequestDependencyWrapper.showErrorDialog(statusCode, messageTitle, messageBody);
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }
    }
}
