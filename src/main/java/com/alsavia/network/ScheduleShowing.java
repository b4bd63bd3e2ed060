package com.alsavia.network;

import android.text.TextUtils;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Schedules a showing for a listing
 */
public class ScheduleShowing extends GetRequest {

    /**
     * The request name the framework sends; the response is matched on RESPONSE_KEY, so both must
     * agree with the service.
     */
    private static final String REQUEST_KEY = "scheduleShowing";
    private static final String RESPONSE_KEY = "scheduleShowingResponse";

    /**
     * All dates and contact fields go into the extension map; the listener is unwrapped here, so a
     * null listener throws before the request is built.
     */
    public ScheduleShowing(String mlsNumber, Date startDate, Date endDate, String firstName,
                           String lastName, String phone, String email, String publicComments,
                           String privateComments, Response listener) {

        super(REQUEST_KEY,
                null,
                getExtension(mlsNumber, startDate, endDate, firstName, lastName, phone, email,
                        publicComments, privateComments),
                null,
                listener.getResponseListener());
    }

    /**
     * Builds the parameters: mls number and both times are always sent, the other fields only when
     * non-empty.
     */
    private static Map<String, Object> getExtension(String mlsNumber, Date startDate, Date endDate, String firstName,
                                                    String lastName, String phone, String email, String publicComments,
                                                    String privateComments) {
        Map<String, Object> map = new HashMap<>();
        map.put(RequestKey.MLS_NUMBER.getKey(), mlsNumber);

        // A new formatter per call, since SimpleDateFormat is not thread-safe. No zone is written,
        // so times are local wall-clock time, e.g. 2:30 PM becomes "...T14:30:00".
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        // A null startDate or endDate throws here; both are required.
        map.put(RequestKey.START_DATE_TIME.getKey(), format.format(startDate));
        map.put(RequestKey.END_DATE_TIME.getKey(), format.format(endDate));

        // TextUtils.isEmpty treats null and "" alike, so a blank field is left out rather than
        // sent empty.
        if (!TextUtils.isEmpty(email)) {
            map.put(RequestKey.EMAIL.getKey(), email);
        }

        if (!TextUtils.isEmpty(firstName)) {
            map.put(RequestKey.FIRST_NAME.getKey(), firstName);
        }

        if (!TextUtils.isEmpty(lastName)) {
            map.put(RequestKey.LAST_NAME.getKey(), lastName);
        }

        if (!TextUtils.isEmpty(phone)) {
            map.put(RequestKey.PHONE.getKey(), phone);
        }

        if (!TextUtils.isEmpty(publicComments)) {
            map.put(RequestKey.PUBLIC_COMMENTS.getKey(), publicComments);
        }

        if (!TextUtils.isEmpty(privateComments)) {
            map.put(RequestKey.PRIVATE_COMMENTS.getKey(), privateComments);
        }

        return map;
    }

    /**
     * Wire names of the request parameters; changing a value changes what the service receives.
     */
    public enum RequestKey {
        MLS_NUMBER("mls"),
        START_DATE_TIME("st"),
        END_DATE_TIME("en"),
        EMAIL("clEmail"),
        FIRST_NAME("clFirst"),
        LAST_NAME("clLast"),
        PHONE("clPhone"),
        PUBLIC_COMMENTS("pubComments"),
        PRIVATE_COMMENTS("privComments");

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static abstract class Response {
        /**
         * Built once per Response, so getResponseListener always returns the same listener.
         */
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
                                // Only reached when the subclass returns false and the request is
                                // still live.
                                ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                            }
                        }
                    }

                    @Override
                    public void onResponse(GetRequest request, Map<String, Object> responseMap,
                                           int statusCode) {
                        // Called even for a canceled request, unlike most siblings, and the
                        // response map is dropped.
                        Response.this.onResponse(request);
                    }
                };

        public abstract void onResponse(GetRequest request);

        /**
         * This will be called if the service responded with an error code or the request timed out.
         * Return true if this has been handled or false to allow GetRequest to handle it with a
         * generic error dialog.
         */
        public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle,
                                           String errorMessage) {
            // Defaults to false, so errors show the generic dialog unless overridden.
            return false;
        }

        public GetRequest.ResponseListener getResponseListener() {
            return responseListener;
        }
    }

}
