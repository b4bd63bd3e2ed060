/*
 * Builds the screen names sent to analytics tracking. Results screens are named from a context
 * label carried by one of the tracked enums plus the active results tab, giving strings such as
 * "Results [Map View] (Map Search)". Favorite-status screens map a FavoriteStatusType straight to
 * a linked-listing label. Only the suggested status reads the current application config from
 * Koin. Each public getScreenName returns an empty string for null input. TrackedScreenResults can
 * also be looked up from a SearchMode.
 */
package com.alsavia.firebase.analytics;

import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.search.SearchMode;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.alsavia.ui.search.results.SearchResultsTabInfo;

import org.koin.java.KoinJavaComponent;

public class ScreenNameUtil {

    /**
     * The three results overloads differ only in the enum they accept; each passes its constant's
     * context label on and returns an empty string rather than null when no screen is given.
     */
    public static String getScreenName(TrackedScreenResults mScreenName,
            SearchResultsTabInfo tabInfo) {

        if (mScreenName != null) {
            return getScreenNameWithContext(mScreenName.getContextLabel(), tabInfo);
        }

        return "";
    }

    public static String getScreenName(TrackedScreenHotSheetResults mScreenName,
            SearchResultsTabInfo tabInfo) {

        if (mScreenName != null) {
            return getScreenNameWithContext(mScreenName.getContextLabel(), tabInfo);
        }

        return "";
    }

    public static String getScreenName(TrackedScreenFavoritesResults mScreenName,
            SearchResultsTabInfo tabInfo) {

        if (mScreenName != null) {
            return getScreenNameWithContext(mScreenName.getContextLabel(), tabInfo);
        }

        return "";
    }

    /**
     * Maps a favorite status to its linked-listing label; null or any status other than the four
     * checked yields an empty string.
     */
    public static String getScreenName(FavoriteStatusType status) {

        if (status != null) {
            if (FavoriteStatusType.FAVORITE.equals(status)) {
                return TrackedScreenLinkedListingResults.FAVORITES.getContextLabel();
            }
            if (FavoriteStatusType.POSSIBILITY.equals(status)) {
                return TrackedScreenLinkedListingResults.POSSIBILITIES.getContextLabel();
            }
            if (FavoriteStatusType.REJECTED.equals(status)) {
                return TrackedScreenLinkedListingResults.REJECTED.getContextLabel();
            }
            // Suggested listings are labeled by application kind: when the config reports isFree
            // the label is "Favorites[My Suggestions]", otherwise "Favorites[Sent Listings]".
            if (FavoriteStatusType.SUGGESTED.equals(status)) {
                // The config interactor is resolved through Koin on each call that reaches this
                // branch, not stored between calls.
                if (KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class).getValue().execute().isFree()) {
                    return TrackedScreenLinkedListingResults.MY_SUGGESTIONS
                            .getContextLabel();
                }
                return TrackedScreenLinkedListingResults.SENT_LISTINGS
                        .getContextLabel();
            }
        }

        return "";
    }

    /**
     * Assembles "Results [tab] (context)". A tab other than MAP, LIST or STATS, including null,
     * leaves the brackets empty; for example, a null tab with the label Favorites gives "Results
     * [] (Favorites)".
     */
    private static String getScreenNameWithContext(String contextLabel, SearchResultsTabInfo tabInfo) {

        String trackingName;

        trackingName = "Results [";

        // equals is called on the constant, so a null tab matches no branch instead of throwing.
        if (SearchResultsTabInfo.MAP.equals(tabInfo)) {
            trackingName += "Map View";
        }
        else if (SearchResultsTabInfo.LIST.equals(tabInfo)) {
            trackingName += "List View";
        }
        else if (SearchResultsTabInfo.STATS.equals(tabInfo)) {
            trackingName += "Stats View";
        }

        trackingName += "] (";
        trackingName += contextLabel;
        trackingName += ")";

        return trackingName;
    }

    /**
     * Names for screens that are not results lists; each constant holds the text returned by
     * getScreenName.
     */
    public static enum TrackedScreen {

        STARTING_APPLICATION("Starting Application"),
        SPLASH_SCREEN("Splash Screen"),
        LOGIN_FORM("Login Form"),
        LOGIN_INSTRUCTIONS("Login Instructions"),
        VIEW_TOUR("View Tour"),
        CREATE_LEAD_FORM("Create Lead Form"),
        MORE("More"),
        SUPPORT("Support"),
        TERMS("Terms"),
        SETTINGS("Settings"),
        BS_INTRO("B&S Intro"),
        BS_SETTINGS("B&S Settings"),
        BS_SETTINGS_CROP_PHOTO("B&S Settings Crop Photo"),
        BS_PREVIEW_APP_MOBILE("B&S Preview App Mobile"),
        BS_PREVIEW_EMAIL_LAYOUT("B&S Preview Email Layout"),
        BS_PREVIEW_LISTING_LAYOUT("B&S Preview Listing Layout"),
        BS_SHARE_DEMI_BRANDING_CODE("B&S Share Demi Branding Code"),
        SOCIAL_NETWORK_FB_CONNECT("Social Network FB Connect"),
        SOCIAL_NETWORK_PUBLICATIONS("Social Network Publications"),
        SOCIAL_NETWORK_FB_PAGES("Social Network FB Pages"),
        SOCIAL_NETWORK_FB_BS_PREVIEW("Social Network B&S Preview"),
        COMPARABLES_SETTINGS("Comparables Settings"),
        PUSH_NOTIF_SETTINGS("Push Notif Settings"),
        /**
         * The tracked text here is "Matrix Config", which differs from the constant's name.
         */
        SYNC_CONFIG_SETTINGS("Matrix Config"),
        GENERAL_SETTINGS("General Settings"),
        CALCULATOR("Calculator"),
        HOME_MENU("Home Menu"),
        AGENTS_LIST("Agents List"),
        AGENT_DETAILS("Agent Details"),
        CONTACTS_LIST("Contacts List"),
        CONTACT_DETAILS("Contact Details"),
        LEADS_LIST("Leads List"),
        LEAD_DETAILS("Lead Details"),
        CONVERSATIONS_LIST("Conversations List"),
        MESSAGES_LIST("Messages List"),
        CONTACT_FORM("Contact Form"),
        IMPORT_CONTACTS("Import Contacts"),
        BS_SEND_FULL_BRANDING_CODE("B&S Send Full Branding Code"),
        HOTSHEET_INTRO("HotSheet Intro"),
        HOTSHEET_SETTINGS("HotSheet Settings"),
        HOTSHEET_DASHBOARD("HotSheet Dashboard"),
        SEARCH_FORM("Search Form"),
        MLS_SEARCH_FORM("MLS Search Form"),
        SAVED_SEARCHES_LIST("Saved Searches List"),
        MATRIX_SEARCHES_LIST("Matrix Searches List"),
        LISTING_DETAILS("Listing Details"),
        LISTING_DETAILS_PHOTOS("Listing Details Photos"),
        SHOWING_REQUEST_FORM("Showing Request Form"),
        SHOWING_REQUEST_CONFIRM("Showing Request Confirm"),
        STATISTICS("Statistics"),
        MY_AGENT_INFO("My Agent Info"),
        TIPS_AND_FACTS("Tips and Facts");

        String mScreenName;

        TrackedScreen(String screenName) {
            this.mScreenName = screenName;
        }

        public String getScreenName() {
            return mScreenName;
        }
    }

    /**
     * Results screens, each with a context label and, where reachable from a search, the
     * SearchMode matched by fromViewMode. LINKED_LISTINGS, SUGGESTED, POSSIBILITY and REJECTED
     * have no mode, so they can only be picked directly.
     */
    public enum TrackedScreenResults {

        MAP_SEARCH("Map Search", SearchMode.MAP),
        ADVANCED_SEARCH("Advanced Search", SearchMode.ADVANCED),
        MY_LISTINGS("My Listings", SearchMode.MY_LISTINGS),
        AGENT_LISTINGS("Agent Listings", SearchMode.AGENT_LISTINGS),
        MLS_SEARCH("MLS Search", SearchMode.MLS),
        SAVED_SEARCH("Saved Search", SearchMode.SAVED_SEARCH),
        MATRIX_SEARCH("Matrix Search", SearchMode.MATRIX_SEARCH),
        COMPARABLES("Comparables", SearchMode.COMPARABLES),
        INSTAVIEW("Instaview", SearchMode.INSTAVIEW),
        LINKED_LISTINGS("Linked Properties", null),
        SUGGESTED("Agent Suggestions", null),
        /**
         * Shares the label "Favorites" with TrackedScreenFavoritesResults.MY_FAVORITES, so both
         * yield the same screen name for a given tab.
         */
        FAVORITES("Favorites", SearchMode.FAVORITES),
        POSSIBILITY("Possibility", null),
        REJECTED("Agent Rejections", null);

        String mContextLabel;

        SearchMode mSearchMode;

        private TrackedScreenResults(String mContextLabel, SearchMode mSearchMode) {
            this.mContextLabel = mContextLabel;
            this.mSearchMode = mSearchMode;
        }

        public SearchMode getSearchMode() {
            return mSearchMode;
        }

        public String getContextLabel() {
            return mContextLabel;
        }

        /**
         * Linear search in declaration order that returns the first constant whose mode equals the
         * argument. A null argument, or a mode no constant carries, returns null; passing that
         * null to getScreenName then yields an empty string.
         */
        public static TrackedScreenResults fromViewMode(SearchMode mode) {

            if (mode != null) {
                for (TrackedScreenResults currentItem : values()) {
                    // equals is called on the non-null argument, so constants with a null mode
                    // compare false rather than throwing.
                    if (mode.equals(currentItem.getSearchMode())) {
                        return currentItem;
                    }
                }
            }
            return null;
        }
    }

    /**
     * HotSheet result categories; UNDEFINED gives the plain label "Undefined", without the
     * HotSheet prefix the others carry.
     */
    public enum TrackedScreenHotSheetResults {

        COMING_SOON("HotSheet Coming Soon"),
        ACTIVE("HotSheet Active"),
        PENDING("HotSheet Pending"),
        CLOSED("HotSheet Closed"),
        PRICE_DROP("HotSheet Price Decreases"),
        PRICE_INCREASE("HotSheet Price Increases"),
        UNDEFINED("Undefined");

        private String mContextLabel;

        private TrackedScreenHotSheetResults(String mContextLabel) {
            this.mContextLabel = mContextLabel;
        }

        public String getContextLabel() {
            return mContextLabel;
        }
    }

    public enum TrackedScreenFavoritesResults {

        MY_FAVORITES("Favorites");

        private String mContextLabel;

        private TrackedScreenFavoritesResults(String mContextLabel) {
            this.mContextLabel = mContextLabel;
        }

        public String getContextLabel() {
            return mContextLabel;
        }
    }

    /**
     * Labels for favorite-status screens, returned as they stand by
     * getScreenName(FavoriteStatusType) rather than wrapped in the results format; REJECTED
     * reports as "Favorites[Discarded]".
     */
    public enum TrackedScreenLinkedListingResults {

        FAVORITES("Favorites[Favorites]"),
        POSSIBILITIES("Favorites[Possibilities]"),
        REJECTED("Favorites[Discarded]"),
        SENT_LISTINGS("Favorites[Sent Listings]"),
        MY_SUGGESTIONS("Favorites[My Suggestions]");

        private String mContextLabel;

        private TrackedScreenLinkedListingResults(String mContextLabel) {
            this.mContextLabel = mContextLabel;
        }

        public String getContextLabel() {
            return mContextLabel;
        }
    }
}
