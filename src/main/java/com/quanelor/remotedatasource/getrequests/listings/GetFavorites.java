package com.quanelor.remotedatasource.getrequests.listings;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.listings.mapper.FavoriteStatusMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GetFavorites is called to retrieve favorites objects for an account from the server.
 * Uses default key's for the {@link Response} objects
 *
 */
public class GetFavorites extends GetRequest {
    private static final String JSON_ROOT_ELEMENT_COUNTS = "counts";
    /**
     * 30000 ms is 30 seconds per attempt, with the default Volley retry count and backoff.
     */
    private static final int REQUEST_TIMEOUT_MS = 30000;
    private static final String REQUEST_KEY = "getFavorites";
    private static final String RESPONSE_KEY = "getFavoritesResponse";

    // String key for a list of listingsRead objects.
    private static final String JSON_ROOT_ELEMENT_LISTINGS = "listingsRead";
    private static final String JSON_ROOT_ELEMENT_LISTING_ID = "id";
    private static final String JSON_ROOT_ELEMENT_READ_STATUS = "read";

    /**
     * Request keys
     */
    public enum RequestKey {
        CONTACT_ID("contactId"), // Account id
        COUNT_ONLY("cnt"), // Set whether to only get counts
        READ("read"), // Set whether to only get favorites, or also return read status for each ListingInfo
        STATUSES("statuses"); // {@link FavoriteStatusType}s to retrieve.

        private final String key;

        RequestKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }

    public enum ReadUnreadRequestValue {
        READ(1),
        UNREAD(0);

        private final int mValue;

        ReadUnreadRequestValue(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Constructor
     *
     * @param extension Map for extending this object
     * @param response Response
     */
    public GetFavorites(Map<String, Object> extension, Response response) {
        super(REQUEST_KEY, null, extension, null, response.getResponseListener());
        setRetryPolicy(new DefaultRetryPolicy(
                REQUEST_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Get a favorites count
     *
     * @param countsMap Map Map of counts (can be null)
     * @param statusType FavoriteStatusType Favorite status type (can be null)
     * @return int Favorite count (returns 0 on null arguments)
     */
    public static int getCount(Map<FavoriteStatusType, Integer> countsMap, FavoriteStatusType statusType) {
        // Returns 0 when either argument is null or the status has no entry.
        if (countsMap != null && statusType != null) {
            Integer count = countsMap.get(statusType);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    /**
     * Get a list of favorites
     *
     * @param favoritesMap Map Map of favorites (can be null)
     * @param statusType FavoriteStatusType Favorite status type (can be null)
     * @return ArrayList List of string (guaranteed to return a list even on null arguments)
     */
    public static ArrayList<String> getFavorites(Map<FavoriteStatusType, ArrayList<String>> favoritesMap, FavoriteStatusType statusType) {
        // A null status is still looked up here. If it is not a key, an empty list is returned.
        if (favoritesMap != null) {
            ArrayList<String> favs = favoritesMap.get(statusType);
            if (favs != null) {
                return favs;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Checks if favorites contains the given favID
     *
     * @param favoritesMap Map Map of favorites (can be null)
     * @param statusType FavoriteStatusType Favorite status type (can be null)
     * @param favID String GUID to check
     * @return boolean Returns true if found
     */
    public static boolean contains(Map<FavoriteStatusType, ArrayList<String>> favoritesMap, FavoriteStatusType statusType, String favID) {
        return getFavorites(favoritesMap, statusType).contains(favID);
    }

    /**
     * Returns the FavoriteStatusType given a favID
     *
     * @param favoritesMap Map Map of favorites
     * @param favID String favID
     * @return FavoriteStatusType Returns null if not found
     */
    public static FavoriteStatusType getFavoriteStatus(Map<FavoriteStatusType, ArrayList<String>> favoritesMap, String favID) {
        // The map must not be null, and every value must be non-null, or this throws. The first
        // status whose list holds the ID wins.
        for (FavoriteStatusType key : favoritesMap.keySet()) {
            if (favoritesMap.get(key).contains(favID)) {
                return key;
            }
        }
        return null;
    }

    public abstract static class Response {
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
                if (!getRequest.isCanceled()) {
                    // A "counts" entry makes this a count-only reply. Otherwise the listings are
                    // parsed.
                    Map<String, Object> responseCountsMap = (Map<String, Object>) responseMap.get(JSON_ROOT_ELEMENT_COUNTS);

                    Map<FavoriteStatusType, ArrayList<String>> favorites = new HashMap<>();
                    Map<FavoriteStatusType, ArrayList<String>> unread = new HashMap<>();
                    Map<FavoriteStatusType, Integer> counts = new HashMap<>();
                    // process count only request
                    if (responseCountsMap != null) {
                        Iterator<Entry<String, Object>> it = responseCountsMap.entrySet().iterator();
                        FavoriteStatusType key;
                        while (it.hasNext()) {
                            Entry<String, Object> pairs = it.next();
                            // Unknown status keys are skipped.
                            key = new FavoriteStatusMapper().toModel(pairs.getKey());
                            if (key != null && pairs.getValue() != null) {
                                // A value that does not parse as an integer is dropped silently,
                                // leaving that status without a count.
                                try {
                                    counts.put(key, Integer.valueOf(pairs.getValue().toString()));
                                } catch (Exception ex) {
                                }
                            }
                        }
                    // process full favorites request
                    } else {
                        Map<String, Object> responseFavoritesMap;
                        FavoriteStatusType concreteKey;
                        // A reply with neither "counts" nor "listingsRead" stores responseCode as
                        // the SUGGESTED count, and the favorites and unread maps stay empty.
                        if (responseMap.get(JSON_ROOT_ELEMENT_LISTINGS) != null) {
                            responseFavoritesMap = (Map<String, Object>) responseMap.get(JSON_ROOT_ELEMENT_LISTINGS);
                            if (responseFavoritesMap != null) {
                                Iterator<Entry<String, Object>> iterator = responseFavoritesMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Entry<String, Object> pairs = iterator.next();
                                    concreteKey = new FavoriteStatusMapper().toModel(pairs.getKey());

                                    // ignore unrecognized status keys
                                    if (concreteKey != null) {
                                        ArrayList<Object> responseFavorites = toArray(pairs.getValue());
                                        ArrayList<String> favList = new ArrayList<>();
                                        ArrayList<String> unreadList = new ArrayList<>();
                                        if (responseFavorites != null) {
                                            for (Object responseFavorite : responseFavorites) {
                                                try {
                                                    // Each entry is re-parsed from its string form. An
                                                    // entry without an "id" is logged and skipped, so it
                                                    // is counted nowhere.
                                                    JSONObject listingsReadObject = new JSONObject(String.valueOf(responseFavorite));
                                                    String listingID = listingsReadObject.getString(JSON_ROOT_ELEMENT_LISTING_ID);
                                                    // Sets read to true if we didn't get a read key
                                                    boolean read = true;
                                                    if (listingsReadObject.has(JSON_ROOT_ELEMENT_READ_STATUS)) {
                                                        // Read only when the value equals BinaryValue.TRUE's
                                                        // key. Any other value counts as unread.
                                                        read = BinaryValue.TRUE.getKey().equals(listingsReadObject.getString(JSON_ROOT_ELEMENT_READ_STATUS));
                                                    }
                                                    favList.add(listingID);
                                                    // only add to unread list if not read
                                                    if (!read) {
                                                        unreadList.add(listingID);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                        favorites.put(concreteKey, favList);
                                        unread.put(concreteKey, unreadList);
                                        // The count is the number of parsed IDs, not a
                                        // server-supplied total.
                                        counts.put(concreteKey, favList.size());
                                    }
                                }
                            }
                        } else {
                            concreteKey = FavoriteStatusType.SUGGESTED;
                            counts.put(concreteKey, responseCode);
                        }
                    }
                    Response.this.onResponse(getRequest, favorites, unread, counts, responseCode);
                }
            }
        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        public abstract void onResponse(GetRequest getRequest, Map<FavoriteStatusType, ArrayList<String>> favorites, Map<FavoriteStatusType, ArrayList<String>> unReadFavorites, Map<FavoriteStatusType, Integer> counts, int responseCode);

        public boolean onResponseWithError(GetRequest getRequest, int errorCode, String errorString, String reason) {
            return false;
        }
    }
}
