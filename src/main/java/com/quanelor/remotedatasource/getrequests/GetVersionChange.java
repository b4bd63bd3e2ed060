/*
 * Sends the stored reference-values version and optional listing ids, then applies the server's
 * version change to local data. The reply listener runs a fixed sequence. It honours the flush
 * flags, then remaps favorite listing ids unless favorites were flushed. Next it saves a new board
 * id if one is given and saves the new version. Finally it restarts the prospect login, either at
 * once or after the user dismisses a message dialog. The class is marked deprecated in favour of
 * GetVersionChangeService.
 */
package com.quanelor.remotedatasource.getrequests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quanelor.data.BinaryValue;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class gets the new logical version of the given listings.
 * Get Request Key is 'getVersionChange'
 */
@kotlin.Deprecated(message = "Instead use GetVersionChangeService")
public class GetVersionChange extends GetRequest {

    public static final String REQUEST_KEY = "getVersionChange";
    private static final String RESPONSE_KEY = "getVersionChangeResponse";
    private List<String> mListingIds;

    public enum RequestKey {

        VERSION("version"),
        LISTING_IDS("listingIds");

        private final String key;

        private RequestKey(String parKey) {
            this.key = parKey;
        }

        public String getKey() {
            return this.key;
        }
    }

    public enum ResponseKey {

        NEW_VERSION("newVersion"),
        NEW_BOARD_ID("newBoardId"),
        MESSAGE("message"),
        LISTING_IDS("listingIds"),
        FLAGS("flags"),
        FLAGS_FLUSH_LISTINGS("FLUSH_LISTINGS"),
        FLAGS_FLUSH_SAVED_SEARCHES("FLUSH_SAVED_SEARCHES");

        private final String key;

        private ResponseKey(String parKey) {
            this.key = parKey;
        }

        public String getKey() {
            return this.key;
        }
    }

    public GetVersionChange(List<String> parListingIds, @NonNull Response parResponse) {
        super(REQUEST_KEY, null, getExtensionParams(parListingIds), null,  parResponse.getResponseListener());
        // The list is kept by reference, so later changes the caller makes to it show up through
        // getListingIds.
        this.mListingIds = parListingIds;
    }

    private static Map<String, Object> getExtensionParams(List<String> parListingIds) {
        Map<String, Object> params = new HashMap<>();
        // The version is always sent. listingIds is sent only for a non-null, non-empty list, so
        // an empty list and null produce the same request.
        params.put(RequestKey.VERSION.getKey(), mSettingsHelperWrapper.getRefValuesVersion());

        if (parListingIds != null && parListingIds.size() > 0)
            params.put(RequestKey.LISTING_IDS.getKey(), parListingIds);

        return params;
    }

    public List<String> getListingIds() {
        return this.mListingIds;
    }

    public static abstract class Response {

        /**
         * Default false lets the listener show the standard error dialog; return true to suppress
         * it.
         */
        public boolean onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {
            return false;
        } // Optionally handle error

        private void restartLogin() {
            mGetRequestDependencyWrapper.restartProspectLogin();
        }

        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {

            @Override
            public void onResponse(@NonNull final GetRequest parRequest, @NonNull Map<String, Object> values, int responseHttpStatusCode) {

                boolean favoritesFlushed = false; // If this flag is set the listing id array should not be evaluated.

                // Flush favorites database table if this flag is set.
                Map<String, Object> flags = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.FLAGS.getKey(), values);
                // A flag counts only when its string value equals BinaryValue.TRUE's key. A
                // missing or empty flags map skips both flushes.
                if (flags != null && flags.size() > 0) {
                    if (BinaryValue.TRUE.getKey().equals(RemoteServiceUtil.getKeyValueAsString(ResponseKey.FLAGS_FLUSH_LISTINGS.getKey(), flags))) {
                        mDatabaseHelperWrapper.deleteAllFavorites();
                        favoritesFlushed = true;
                    }

                    // Flush saved searches database table if this flag is set.
                    if (BinaryValue.TRUE.getKey().equals(RemoteServiceUtil.getKeyValueAsString(ResponseKey.FLAGS_FLUSH_SAVED_SEARCHES.getKey(), flags))) {
                        mDatabaseHelperWrapper.deleteAllSavedSearches();
                    }
                }

                // Set new listing ids to favorites database records
                if (!favoritesFlushed) {
                    if (values.get(ResponseKey.LISTING_IDS.getKey()) != null) {
                        // Each element must be a map of old listing id to new listing id. For
                        // example, [{A1=B1},{A2=B2,A3=null}] yields {A1=B1, A2=B2}: pairs with a
                        // null side are dropped, and a repeated old id keeps the last new id seen.
                        ArrayList<Object> listings = toArray(values.get(ResponseKey.LISTING_IDS.getKey()));
                        HashMap<String, String> listingHashMap = new HashMap<>();
                        for (Object trade : listings) {
                            for (Map.Entry<?, ?> listing : ((HashMap<?, ?>) trade).entrySet()) {
                                Object oldListingId = listing.getKey();
                                Object newListingId = listing.getValue();

                                if (oldListingId != null && newListingId != null) listingHashMap.put(oldListingId.toString(), newListingId.toString());
                            }
                        }

                        // This update runs whenever listingIds is present. An array with no usable
                        // pairs still triggers it, with an empty map.
                        mDatabaseHelperWrapper.updateFavoritesListingsIdsAfterVersionChange(listingHashMap);
                    }
                }

                // Set new board id
                String newBoardId = RemoteServiceUtil.getKeyValueAsString(ResponseKey.NEW_BOARD_ID.getKey(), values);
                // Only the board id changes; the stored login and password are read back and saved
                // again alongside it.
                if (!TextUtils.isEmpty(newBoardId)) mSettingsHelperWrapper.saveLoginInfos(newBoardId, mSettingsHelperWrapper.getLogin(), mSettingsHelperWrapper.getPassword(), false);

                // Set new version
                String newVersion = RemoteServiceUtil.getKeyValueAsString(ResponseKey.NEW_VERSION.getKey(), values);
                // The version is saved unconditionally, whatever value the reply carried, before
                // the login restart.
                mSettingsHelperWrapper.saveRefValuesVersion(newVersion, null, true);

                // Show the returned message, if any, before restarting the login
                String errorMessage = RemoteServiceUtil.getKeyValueAsString(ResponseKey.MESSAGE.getKey(), values);
                if (!TextUtils.isEmpty(errorMessage)) {
                    // Here login restarts only from the dialog's click listener, so the restart
                    // waits for the user; with no message it happens immediately.
                    mGetRequestDependencyWrapper.showErrorDialog(errorMessage, (dialog, which) -> Response.this.restartLogin());
                } else {
                    Response.this.restartLogin();
                }
            }

            @Override
            public void onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {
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
