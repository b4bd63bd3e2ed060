package com.alsavia.network;

import android.content.Context;
import android.text.TextUtils;

import com.quanelor.core.DataUtil;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.board.GetCurrentBoardInteractor;
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor;
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.controller.badge.BadgeController;
import com.alsavia.ui.utils.BadgeUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * Request for badge counts, optionally restricted to some filters and to one contact.
 */
public class GetBadgeCount extends GetRequest {
    private static final String                 REQUEST_KEY                             = "getBadgeCount";
    private static final String                 RESPONSE_KEY                            = "getBadgeCountResponse";

    private static final String                 REQUEST_FILTER_ELEMENT                  = "filters";
    private static final String                 REQUEST_CONTACT_ID_ELEMENT              = "contactId";
    private static final String                 JSON_ROOT_ELEMENT                       = "badges";

    /**
     * Static, so it holds the contact of the most recently built request; a response is treated as
     * the current user's when the last built request had no contact id, even if the response
     * belongs to an earlier request.
     */
    private static String                       mContactId;

    /**
     * An enumeration for the badge filter type
     */
    public enum BadgeFilter {
        NEW_LEADS_COUNT("leads"), MESSAGES_UNREAD_COUNT("msgs"), FAVORITES_UNREAD_COUNT("favs"), SUGGESTED_UNREAD_COUNT("suggs"), CONTACTS_WITH_BADGE_COUNT("contacts");

        private final String key;

        BadgeFilter(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Returns null when no filters are given, so the contact id is then not sent either, although
     * it is still stored in mContactId.
     */
    private static Map<String, Object> getExtension(String contactId, List<BadgeFilter> filters) {
        // Stored before the empty check so the response handler sees this request's contact even
        // when no extension is sent.
        mContactId = contactId;

        if (DataUtil.isEmpty(filters)) {
            return null;
        }

        List<String> filterList = new ArrayList<>();
        for (BadgeFilter filter : filters) {
            filterList.add(filter.getKey());
        }

        Map<String, Object> extension = new HashMap<>();
        // Filters are sent as a list of their short keys, for example [LEADS, MSGS] becomes
        // ["leads", "msgs"].
        extension.put(REQUEST_FILTER_ELEMENT, (Object) filterList);
        if (!TextUtils.isEmpty(mContactId)) {
            extension.put(REQUEST_CONTACT_ID_ELEMENT, mContactId);
        }

        return extension;
    }

    /**
     * Checks if the app can send a get badge count request.
     *
     * @return <code>true</code> if the app can send a get badge count request, <code>false</code> otherwise
     */
    public static boolean canSendBadgeCount() {
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractorLazy = org.koin.java.KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class);
        Lazy<IsBrandingAvailableInteractor> isBrandingAvailableInteractorLazy = org.koin.java.KoinJavaComponent.<IsBrandingAvailableInteractor>inject(IsBrandingAvailableInteractor.class);

        // Free apps need branding and complete public login info; other apps need a current board
        // and agent authentication.
        boolean isFreeApp = getCurrentApplicationConfigInteractorLazy.getValue().execute().isFree();

        if (isFreeApp) {
            // Equivalent to isBrandingAvailable && hasCompletePublicLoginInfos.
            return !(isBrandingAvailableInteractorLazy.getValue().execute()) || !SettingsHelper.hasCompletePublicLoginInfos() ? false : true;
        } else {
            Lazy<GetCurrentBoardInteractor> getCurrentBoardInteractorLazy = org.koin.java.KoinJavaComponent.<GetCurrentBoardInteractor>inject(GetCurrentBoardInteractor.class);
            return getCurrentBoardInteractorLazy.getValue().execute() != null && isAgentAppAuthenticated();
        }
    }

    private static boolean isAgentAppAuthenticated() {
        Lazy<GetCurrentAuthorizationInfoInteractor> getCurrentAuthorizationInfoInteractorLazy = org.koin.java.KoinJavaComponent.<GetCurrentAuthorizationInfoInteractor>inject(GetCurrentAuthorizationInfoInteractor.class);
        boolean hasAuthorizationInfo = getCurrentAuthorizationInfoInteractorLazy.getValue().execute() != null;

        // Either complete stored login info or an authorization info from the OAuth interactor
        // counts as authenticated.
        return SettingsHelper.hasCompleteLoginInfos() || hasAuthorizationInfo;
    }

    /**
     * Returns the badges that can be sent based on the current configuration of the app.
     * @return the badges the app can send based on its current configuration.
     */
    public static List<BadgeFilter> getAvailableBadgeFilters() {
        // Empty when badge counts cannot be sent, which makes the request omit filters.
        List<BadgeFilter> badges = new ArrayList<>();

        if (!canSendBadgeCount()) {
            return badges;
        }

        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractorLazy = org.koin.java.KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class);
        boolean isFreeApp = getCurrentApplicationConfigInteractorLazy.getValue().execute().isFree();
        if (isFreeApp) {
            badges.add(BadgeFilter.SUGGESTED_UNREAD_COUNT);
        } else {
            Lazy<IsUserFeatureAllowedInteractor> isUserFeatureAllowedInteractorLazy = org.koin.java.KoinJavaComponent.<IsUserFeatureAllowedInteractor>inject(IsUserFeatureAllowedInteractor.class);
            // Contacts is always requested for non-free apps; leads only when the user has the
            // LEADS feature.
            badges.add(BadgeFilter.CONTACTS_WITH_BADGE_COUNT);
            if (isUserFeatureAllowedInteractorLazy.getValue().execute(UserFeaturePermissionType.LEADS)) {
                badges.add(BadgeFilter.NEW_LEADS_COUNT);
            }
        }

        Lazy<IsBrandingAvailableInteractor> isBrandingAvailableInteractorLazy = org.koin.java.KoinJavaComponent.<IsBrandingAvailableInteractor>inject(IsBrandingAvailableInteractor.class);
        // Messages is added for either app type when branding is available.
        if (isBrandingAvailableInteractorLazy.getValue().execute()) {
            badges.add(BadgeFilter.MESSAGES_UNREAD_COUNT);
        }

        return badges;
    }

    /**
     * Creates a new {@link GetBadgeCount} object to get all user badges
     * @param response  The callback
     */
    public GetBadgeCount(Context context, Response response) {
        // The context is not used; with null filters no extension is sent.
        this(null, null, response);
    }

    /**
     * Creates a new {@link GetBadgeCount} object
     * @param filters   The filters
     * @param response  The callback
     */
    public GetBadgeCount(List<BadgeFilter> filters, Response response) {
        this(null, filters, response);
    }

    /**
     * Creates a new {@link GetBadgeCount} object for everybody or a specific contact if specified
     * @param contactId     The contact id
     * @param filters       The filters
     * @param response      The callback
     */
    public GetBadgeCount(String contactId, List<BadgeFilter> filters, Response response) {
        super(REQUEST_KEY, null, getExtension(contactId, filters), null, response.getResponseListener());
    }

    /**
     * The callback to get the response of the badge count request.
     */
    public static abstract class Response {
        private ResponseListener responseListener = new ResponseListener(RESPONSE_KEY) {
            @Override
            public void onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
                boolean editErrorDialog = Response.this.onResponseWithError(request, statusCode, responseBody, errorMessage);
                if (!editErrorDialog && !request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(statusCode, responseBody, errorMessage);
                }
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> jsonResponse, int responseCode) {
                // Only a map value is expected under "badges"; any other non-null type fails the
                // cast below.
                Object badges = jsonResponse.get(JSON_ROOT_ELEMENT);

                // Nothing is parsed or updated for a canceled request, unlike the other requests
                // here.
                if (!request.isCanceled()) {
                    Map<BadgeFilter, Integer> results = new HashMap<>();

                    if (badges != null) {
                        Map<String, Object> badgesMap = (Map<String, Object>) badges;

                        //Retrieves corresponding values to each possible filter
                        handleSingleReturnedValue(BadgeFilter.NEW_LEADS_COUNT, badgesMap, results);
                        handleSingleReturnedValue(BadgeFilter.MESSAGES_UNREAD_COUNT, badgesMap, results);
                        handleSingleReturnedValue(BadgeFilter.FAVORITES_UNREAD_COUNT, badgesMap, results);
                        handleSingleReturnedValue(BadgeFilter.SUGGESTED_UNREAD_COUNT, badgesMap, results);
                        handleSingleReturnedValue(BadgeFilter.CONTACTS_WITH_BADGE_COUNT, badgesMap, results);

                        //Update badges if this is for the current user
                        if (TextUtils.isEmpty(mContactId)) {
                            Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractorLazy = org.koin.java.KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class);
                            // Non-free apps update leads, messages and contacts; free apps update
                            // messages and suggested. Favorites is parsed but never pushed to a
                            // controller.
                            if (!getCurrentApplicationConfigInteractorLazy.getValue().execute().isFree()) {
                                if (results.containsKey(BadgeFilter.NEW_LEADS_COUNT)) {
                                    BadgeController.getInstance().getNewLeadBadgeController().updateCount(results.get(BadgeFilter.NEW_LEADS_COUNT), true);
                                }

                                if (results.containsKey(BadgeFilter.MESSAGES_UNREAD_COUNT)) {
                                    BadgeController.getInstance().getUnreadNoteBadgeController().updateCount(results.get(BadgeFilter.MESSAGES_UNREAD_COUNT), true);
                                }

                                if (results.containsKey(BadgeFilter.CONTACTS_WITH_BADGE_COUNT)) {
                                    BadgeController.getInstance().getContactBadgeController().updateCount(results.get(BadgeFilter.CONTACTS_WITH_BADGE_COUNT), true);
                                }
                            } else {
                                if (results.containsKey(BadgeFilter.MESSAGES_UNREAD_COUNT)) {
                                    BadgeController.getInstance().getUnreadNoteBadgeController().updateCount(results.get(BadgeFilter.MESSAGES_UNREAD_COUNT), true);
                                }

                                if (results.containsKey(BadgeFilter.SUGGESTED_UNREAD_COUNT)) {
                                    BadgeController.getInstance().getMyAgentSuggestedBadgeController().updateCount(results.get(BadgeFilter.SUGGESTED_UNREAD_COUNT), true);
                                }
                            }

                            // The app icon badge is refreshed after any controller update, even
                            // when no count was present.
                            BadgeUtil.updateAppBadgeCount();
                        }
                    }

                    // Called with an empty map when the response has no "badges" element.
                    Response.this.onResponse(request, results);
                }
            }

            private void handleSingleReturnedValue(BadgeFilter badgeFilter, Map<String, Object> data, Map<BadgeFilter, Integer> results) {
                // Filters absent from the response are left out of the results instead of being
                // set to zero.
                if (data.containsKey(badgeFilter.getKey())) {
                    results.put(badgeFilter, RemoteServiceUtil.getKeyValueAsInt(badgeFilter.getKey(), data));
                }
            }

        };

        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Do something if error occurs
         * @param request       The get request containing all the original request data
         * @param statusCode    The HTTP error code
         * @param responseBody  The returned error content
         * @param errorMessage  The displayed error message
         * @return true to skip the default error dialog, false otherwise
         */
        public boolean onResponseWithError(GetRequest request, int statusCode, String responseBody, String errorMessage) {
            return false;
        }

        /**
         * Notify the activity that the badge count has been retrieved.
         * @param request the request made
         * @param badges the badges of the current board
         */
        public abstract void onResponse(GetRequest request, Map<BadgeFilter, Integer> badges);
    }
}
