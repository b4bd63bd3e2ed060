package com.quanelor.remotedatasource.getrequests.listings;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.core.CloneUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.listing.ListingDetail;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.listing.ListingDetailRemoteEntityMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * GetListings is called to retrieve listings from the server based off the listings
 * search criteria.
 *
 */
public class GetListings extends GetListingsCommon {

    private static final int REQUEST_TIMEOUT_MS = 30000;

    /**
     * Constructor. Returns listings based off the given criteria.
     *
     * @param extension    the map of criteria
     * @param mIsCompleted indicates whether the data returned should be complete or summary
     * @param response     Response
     */
    public GetListings(Map<String, Object> extension, boolean mIsCompleted, Response response) {
        // The criteria are cloned, so defaults never leak into the caller's map.
        super(addDefaultCriteria(extension, mIsCompleted), response);
        //add 30 sec timeout
        setRetryPolicy(new DefaultRetryPolicy(
                REQUEST_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Constructor. Queries the server for summary listing info that meets the given criteria
     *
     * @param extension the map of criteria
     * @param response  the Response object
     */
    public GetListings(Map<String, Object> extension, Response response) {
        // The retry policy set below repeats the one the delegated constructor already set.
        this(extension, false, response);
        setRetryPolicy(new DefaultRetryPolicy(
                REQUEST_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    private static Map<String, Object> addDefaultCriteria(Map<String, Object> extension, boolean mIsCompleted) {
        Map<String, Object> temp = CloneUtil.deepClone(extension);

        //add default lookup type if not set
        if (!temp.containsKey(RequestKey.LOOKUP.getKey()))
            temp.put(RequestKey.LOOKUP.getKey(), mIsCompleted ? LookupType.FULL_2.getKey() : LookupType.SUMMARY.getKey());

        //add criteria for full listings
        if (mIsCompleted)
            chanceCriteriaForFullListings(temp);

        return temp;
    }

    private static void chanceCriteriaForFullListings(Map<String, Object> temp) {
        temp.put(RequestKey.INCLUDE_EXTRA_INFO.getKey(), BinaryValue.TRUE.getKey());
        temp.put(RequestKey.WITH_HOME_OWNER_ASSOCIATION.getKey(), BinaryValue.TRUE.getKey());
    }

    /**
     * The Response to GetListings Request.
     */
    public static abstract class Response extends GetListingsCommon.Response {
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
                ArrayList<Object> listingsMap = toArray(responseMap.get("listings"));
                List<ListingDetail> listings = new ArrayList<>();
                ListingDetailRemoteEntityMapper detailRemoteEntityMapper = KoinJavaComponent.inject(ListingDetailRemoteEntityMapper.class).getValue();
                int totalLocatedCount = 0;

                for (Object listingMap : listingsMap) {
                    // Entries that are not maps are skipped and not counted.
                    if (listingMap instanceof Map) {
                        ListingDetail listingDetail = detailRemoteEntityMapper.toListing((Map<String, Object>) listingMap);
                        // locatedCount counts listings whose summary location is not empty, out of
                        // the listings parsed here.
                        if (!listingDetail.getSummary().getLocation().isEmpty()) {
                            totalLocatedCount++;
                        }
                        listings.add(listingDetail);
                    }
                }
                // totalResultCount comes from addressCount, the server total, not listings.size().
                int totalResultCount = RemoteServiceUtil.getKeyValueAsInt("addressCount", responseMap);
                if (!getRequest.isCanceled()) {
                    Response.this.onResponse(getRequest, listings, responseCode, totalResultCount, totalLocatedCount);
                }
            }
        };

        @Override
        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest getRequest, List<ListingDetail> listingInfos, int responseCode, int totalResultCount, int locatedCount);

        public boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason) {
            return false;
        }
    }
}
