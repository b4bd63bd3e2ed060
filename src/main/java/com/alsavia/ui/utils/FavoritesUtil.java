/*
 * Every favorite operation first asks isLocalFavorites, whose answer comes from the app config,
 * the stored public login and the social login token. That answer picks between the local
 * DatabaseHelper and an UpdateFavorites request. Favorites gathered locally are pushed once after
 * a login by exportLocalFavoritesToServer, which then records the sent flag in SettingsHelper.
 * updateFavorite reports through OnFavoriteActionCallback: on the local path before it returns,
 * and on the server path from the request's callbacks.
 */
package com.alsavia.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.network.UpdateFavorites;
import com.alsavia.ui.common.SettingsHelper;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Favorites of the user: kept in the local database while a client app user is linked to no
 * contact and not signed in, on the server otherwise (by contact, through UpdateFavorites).
 */
public class FavoritesUtil {

    /** Extra set on a result intent to ask the parent screen to reload its data. */
    private static final String EXTRA_NOTIFY_PARENT_REFRESH_DATA = "notify_parent_refresh_data";

    /**
     * onSuccess gets the ids that actually changed. onError runs when the request cannot be built
     * or fails.
     */
    public interface OnFavoriteActionCallback {
        void onSuccess(List<String> changedListingIds);

        void onError();
    }

    /**
     * True for a free (client) app whose user is linked to no contact and has no social login
     * token: the favorites live in the local database only.
     */
    public static boolean isLocalFavorites() {
        GetCurrentApplicationConfigInteractor getCurrentApplicationConfigInteractor =
                KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class).getValue();
        // A non-free app always keeps its favorites on the server.
        if (!getCurrentApplicationConfigInteractor.execute().isFree()) {
            return false;
        }
        // A complete public login means the user is linked to a contact.
        if (SettingsHelper.hasCompletePublicLoginInfos()) {
            return false;
        }
        GetSocialLoginInfoInteractor getSocialLoginInfoInteractor =
                KoinJavaComponent.<GetSocialLoginInfoInteractor>inject(GetSocialLoginInfoInteractor.class).getValue();
        // For example, a free app with no public login and an empty prospects token keeps its
        // favorites locally.
        return TextUtils.isEmpty(getSocialLoginInfoInteractor.execute().getProspectsAuthToken());
    }

    /**
     * True when the favorites are kept on the server by status (favorite, possibility, rejected,
     * suggested) rather than as a plain local list.
     */
    public static boolean hasFavoritesByStatus() {
        // The exact negation of isLocalFavorites, so every server-backed user has statuses.
        return !isLocalFavorites();
    }

    /** The label of the suggested listings: "suggested by my agent" in the client app. */
    public static int getSuggestedListingsLabelResId() {
        GetCurrentApplicationConfigInteractor getCurrentApplicationConfigInteractor =
                KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class).getValue();
        return getCurrentApplicationConfigInteractor.execute().isFree()
                ? R.string.common_favorite_status_suggested_by_agent
                : R.string.common_favorite_status_suggested;
    }

    /** The result intent that asks the parent screen to reload its data. */
    public static Intent getNotifyParentRefreshDataIntent() {
        Intent intent = new Intent();
        // Set to true; the parent screen reads this extra from the result to know it should
        // reload.
        intent.putExtra(EXTRA_NOTIFY_PARENT_REFRESH_DATA, true);
        return intent;
    }

    /** Sends the local favorites to the server for the contact, once. */
    public static void exportLocalFavoritesToServer(String contactId) {
        // Without a token, a null or empty contactId makes this do nothing.
        exportLocalFavoritesToServer(contactId, null, null);
    }

    /**
     * Sends the local favorites, by status, to the server: for the contact, or, without one, for
     * the user signed in with the given social login token (the request carries the token). When
     * the server has taken them the favorites are marked as sent and onExported runs.
     */
    public static void exportLocalFavoritesToServer(String contactId, String ssoToken, Runnable onExported) {
        // Returns without setting the sent flag, so the export can still happen later.
        if (TextUtils.isEmpty(contactId) && TextUtils.isEmpty(ssoToken)) {
            return;
        }
        Map<String, Map<FavoriteStatusType, List<String>>> rawFavorites = new HashMap<>();
        // The key is contactId even when it is null in the token-only case; HashMap accepts a null
        // key.
        rawFavorites.put(contactId, DatabaseHelper.getInstance().getAllFavoritesByStatus());
        Map<String, Object> extension = UpdateFavorites.prepareExtensionMap(UpdateFavorites.OperationKey.ADD, rawFavorites, null, true);
        if (extension == null) {
            // Nothing to send
            SettingsHelper.saveIsLocalFavoritesSent(true);
            if (onExported != null) {
                onExported.run();
            }
            return;
        }
        UpdateFavorites request = new UpdateFavorites(extension, new UpdateFavorites.Response() {
            @Override
            public void onResponse(GetRequest request, List<String> invalidListingIds) {
                // The flag is set whatever invalidListingIds holds.
                SettingsHelper.saveIsLocalFavoritesSent(true);
                if (onExported != null) {
                    onExported.run();
                }
            }

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorMessage, String serverResponse) {
                // Silent: the export is tried again at the next login.
                return true;
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Moves the listings to newStatus (removes them from oldStatus when newStatus is null), in the
     * local database or on the server for the contact. The callback gets the listing ids that
     * changed.
     */
    public static void updateFavorite(Activity activity, List<ListingSummary> listings, String contactId,
                                      FavoriteStatusType oldStatus, FavoriteStatusType newStatus,
                                      OnFavoriteActionCallback callback) {
        // The ids keep the listings' order, duplicates included.
        final List<String> listingIds = new ArrayList<>();
        for (ListingSummary listing : listings) {
            listingIds.add(listing.getId());
        }

        if (isLocalFavorites()) {
            // The ids are deleted before being created again, so a null newStatus only removes
            // them.
            DatabaseHelper.getInstance().deleteFavorites(listingIds);
            if (newStatus != null) {
                DatabaseHelper.getInstance().createFavorites(listingIds, newStatus);
            }
            // On the local path every id counts as changed, and the callback runs before the
            // method returns.
            callback.onSuccess(listingIds);
            return;
        }

        Map<FavoriteStatusType, List<String>> byStatus = new HashMap<>();
        // Only one status is sent: newStatus with ADD, or oldStatus with DELETE when newStatus is
        // null. Moving a listing to another status therefore sends a single ADD under the new
        // status.
        byStatus.put(newStatus != null ? newStatus : oldStatus, listingIds);
        Map<String, Map<FavoriteStatusType, List<String>>> rawFavorites = new HashMap<>();
        rawFavorites.put(contactId, byStatus);
        UpdateFavorites.OperationKey operation = newStatus != null ? UpdateFavorites.OperationKey.ADD : UpdateFavorites.OperationKey.DELETE;
        Map<String, Object> extension = UpdateFavorites.prepareExtensionMap(operation, rawFavorites, null);
        if (extension == null) {
            // No request is sent, and the caller hears of it through onError.
            callback.onError();
            return;
        }
        UpdateFavorites request = new UpdateFavorites(extension, new UpdateFavorites.Response() {
            @Override
            public void onResponse(GetRequest request, List<String> invalidListingIds) {
                // For example, ids [a, b, c] with invalid [b] report [a, c].
                List<String> changedListingIds = new ArrayList<>(listingIds);
                if (invalidListingIds != null) {
                    changedListingIds.removeAll(invalidListingIds);
                }
                callback.onSuccess(changedListingIds);
            }

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorMessage, String serverResponse) {
                // The caller is told before the default error handling runs.
                callback.onError();
                // The request's own handler shows the error dialog.
                return false;
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(request);
    }
}
