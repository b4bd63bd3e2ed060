package com.quanelor.remotedatasource.getrequests.listings;

import com.quanelor.core.CloneUtil;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GetListingIds is called to retrieve listing ids from the server based off the listings
 * search criteria when no other listing info is needed.
 *
 */
public class GetListingIds extends GetListingsCommon {

    /**
     * Constructor. Queries the server for listing ids that meet the given criteria
     *
     * @param extension the map of criteria
     * @param response  Response object
     */
    public GetListingIds(Map<String, Object> extension, Response response) {
        // Copies the criteria and forces the ID lookup type, overriding any lookup the caller set.
        super(chanceCriteriaForIdsOnly(extension), response);
    }

    private static Map<String, Object> chanceCriteriaForIdsOnly(Map<String, Object> extension) {
        // Deep clone, so the caller's map is not changed by the put below.
        Map<String, Object> temp = CloneUtil.deepClone(extension);
        temp.put(RequestKey.LOOKUP.getKey(), LookupType.ID.getKey());
        return temp;
    }

    /**
     * The Response to GetListingIds Request.
     */
    public static abstract class Response extends GetListingsCommon.Response {
        /**
         * Uses the same response key as GetListings.
         */
        private ResponseListener responseListener = new ResponseListener("getListingsResponse") {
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
                // Parsing runs before the cancel check, so it is done even for a cancelled
                // request, but no callback is made.
                ArrayList<Map<String, Object>> listingsMap = (ArrayList) toArray(responseMap.get("listings"));
                List<String> listingIds = new ArrayList<>();
                for (Map<String, Object> listingMap : listingsMap) {
                    listingIds.add(RemoteServiceUtil.getKeyValueAsString("id", listingMap));
                }
                // addressCount is the server's total and may exceed the number of IDs returned.
                int responseCount = RemoteServiceUtil.getKeyValueAsInt("addressCount", responseMap);
                if (!getRequest.isCanceled()) {
                    Response.this.onResponse(getRequest, listingIds, responseCode, responseCount);
                }
            }
        };

        @Override
        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest getRequest, List<String> listingIds, int responseCode, int responseCount);

        /**
         * Abstract here, so every subclass must decide whether the default error dialog is shown.
         */
        public abstract boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason);
    }
}
