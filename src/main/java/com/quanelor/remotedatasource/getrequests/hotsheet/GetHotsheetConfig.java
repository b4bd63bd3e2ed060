package com.quanelor.remotedatasource.getrequests.hotsheet;

import com.quanelor.data.city.CityAreasKey;
import com.quanelor.data.common.TimeFrequency;
import com.quanelor.data.hotsheet.HotsheetConfig;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.hotsheet.mapper.CityAreaKeysRemoteEntityMapper;
import com.quanelor.remotedatasource.getrequests.hotsheet.mapper.HotsheetTimeFrequencyRemoteEntityMapper;
import com.quanelor.remotedatasource.getrequests.hotsheet.mapper.ListingCategoryKeyRemoteEntityMapper;
import com.quanelor.remotedatasource.getrequests.hotsheet.mapper.MaximumCitySelectionRemoteEntityMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GetHotsheetConfig is called to retrieve hotsheet configuration.
 *
 */
public class GetHotsheetConfig extends GetRequest {
    public static final String REQUEST_KEY = "getHotsheetConfig";
    private static final String RESPONSE_KEY = "getHotsheetConfigResponse";
    private static final String CONFIG_KEY = "config";

    /**
     * Constructor
     *
     * @param response GetHotsheetConfig Response object
     */
    public GetHotsheetConfig(Response response) {
        super(REQUEST_KEY, null, null, null, response.getResponseListener());
    }

    /**
     * GetHotsheetConfig Response Object
     */
    public static abstract class Response {
        /**
         * ResponseListener for processing GetHotsheetConfig response
         */
        private final ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {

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
                // A cancelled request gets no callback.
                if (!getRequest.isCanceled()) {
                    // A missing "config" entry gives an empty map, so every mapper receives a
                    // non-null map.
                    HotsheetConfig hotsheetConfig = Response.this.getHotsheetConfigFromResponse(responseMap);
                    Response.this.onResponse(getRequest, hotsheetConfig);
                }
            }
        };

        private HotsheetConfig getHotsheetConfigFromResponse(Map<String, Object> responseMap) {

            Map<String, Object> configMap = getConfigMapFromResponse(responseMap);
            TimeFrequency timeFrequency = new HotsheetTimeFrequencyRemoteEntityMapper().toFrequency(configMap);
            int maximumSelectedCities = new MaximumCitySelectionRemoteEntityMapper().toMaximumCitySelection(configMap);
            List<CityAreasKey> cityAreasKeys = new CityAreaKeysRemoteEntityMapper().toCityAreasKey(configMap);
            List<ListingCategoryKey> propertyTypeKeyList = new ListingCategoryKeyRemoteEntityMapper().toListingCategoryKeys(configMap);
            return new HotsheetConfig(timeFrequency, maximumSelectedCities, cityAreasKeys, propertyTypeKeyList);
        }

        /**
         * Returns an empty map instead of null, so the mappers only have to handle missing keys,
         * not a missing map.
         */
        private Map<String, Object> getConfigMapFromResponse(Map<String, Object> responseMap) {
            Map<String, Object> configMap = RemoteServiceUtil.getKeyValueAsMap(CONFIG_KEY, responseMap);
            if (configMap != null) {
                return configMap;
            }
            return new HashMap<>();
        }

        /**
         * @return the ResponseListener for GetHotsheetConfig
         */
        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Called when GetHotsheetConfig returns a response containing hotsheet configuration
         *
         * @param hotsheetConfig the returned hotsheet configuration
         */
        public abstract void onResponse(GetRequest getRequest, HotsheetConfig hotsheetConfig);

        /**
         * Callback containing the error information for this object.
         * Returns true if the error is handled by this callback.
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
