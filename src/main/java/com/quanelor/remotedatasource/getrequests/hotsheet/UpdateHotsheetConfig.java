package com.quanelor.remotedatasource.getrequests.hotsheet;

import com.quanelor.data.hotsheet.HotsheetConfig;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.hotsheet.mapper.HotsheetConfigRemoteEntityMapper;

import java.util.Map;

/**
 * UpdateHotsheetConfig send a server request to update the hotsheet config for the current user
 *
 */
public class UpdateHotsheetConfig extends GetRequest {

    private static final String REQUEST_KEY = "setHotsheetConfig";
    private static final String RESPONSE_KEY = "setHotsheetConfigResponse";

    /**
     * Constructor
     *
     * @param hotsheetConfig HotsheetConfig object
     * @param response       response listener
     */
    public UpdateHotsheetConfig(HotsheetConfig hotsheetConfig, Response response) {
        // The request body is the config turned into a map by the update mapper.
        super(REQUEST_KEY, null, getExtension(hotsheetConfig), null, response.getResponseListener());
    }

    /**
     * Get the extension for UpdateHotsheetConfig request, which is HotsheetConfig as a map,
     * as an extension of UpdateHotsheetConfig
     *
     * @param hotsheetConfig HotsheetConfig object containing the values
     * @return the extension for server request
     */
    private static Map<String, Object> getExtension(HotsheetConfig hotsheetConfig) {
        return new HotsheetConfigRemoteEntityMapper().toMapForUpdate(hotsheetConfig);
    }

    /**
     * UpdateHotsheetConfig Response object
     */
    public static abstract class Response {
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason) {
                if (!Response.this.onResponseWithError(getRequest, errorCode, errorString, reason)
                        // no error dialog for a cancelled request
                        && !getRequest.isCanceled()) {
                    mGetRequestDependencyWrapper.showErrorDialog(errorCode, errorString, reason);
                }
            }

            @Override
            public void onResponse(GetRequest getRequest, Map<String, Object> responseMap, int responseCode) {
                // Success is passed on only for a request that was not cancelled. The response
                // body is ignored.
                if (!getRequest.isCanceled()) {
                    Response.this.onResponse(getRequest);
                }
            }
        };

        /**
         * @return the ResponseListener for UpdateHotsheetConfig
         */
        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Called when UpdateHotsheetConfig returns a response
         */
        public abstract void onResponse(GetRequest getRequest);

        /**
         * Callback containing the error information for this object.
         * Returns true if the error is handled by this callback
         *
         * @param getRequest  The object which called this function
         * @param errorCode   Error code
         * @param errorString Error string
         * @param reason      Human readable message describing the error
         * @return true if the error is handled by this callback
         */
        public boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason) {
            return false;
        }
    }
}
