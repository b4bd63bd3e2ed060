/*
 * Maps each UserFeaturePermissionType to a fixed short string key. A single exhaustive when in
 * toKey picks the key. The keys are private constants in the companion object, so toKey is the
 * only way to reach them. The class holds no state, so one instance can serve any number of
 * callers.
 */
package com.quanelor.localdatasource.entity.mapper

import com.quanelor.data.user.UserFeaturePermissionType

class UserFeaturePermissionMapper {
    /**
     * Returns the key for the given type. Each of the 27 types has its own branch and its own
     * distinct key, so no two types share a key and the mapping is one-to-one.
     */
    fun toKey(userFeaturePermissionType: UserFeaturePermissionType): String {
        // The when is an expression with no else branch, so the compiler requires a branch for
        // every enum constant; adding a value to UserFeaturePermissionType breaks the build here
        // until it is given a key.
        return when (userFeaturePermissionType) {
            UserFeaturePermissionType.ADVANCED_SEARCH_CRITERIA -> USER_FEATURE_PERMISSION_ADVANCED_SEARCH_CRITERIA_KEY
            UserFeaturePermissionType.COMPARABLES -> USER_FEATURE_PERMISSION_COMPARABLES_KEY
            UserFeaturePermissionType.INSTAVIEW -> USER_FEATURE_PERMISSION_INSTAVIEW_KEY
            UserFeaturePermissionType.STATS -> USER_FEATURE_PERMISSION_STATS_KEY
            UserFeaturePermissionType.CALENDAR -> USER_FEATURE_PERMISSION_CALENDAR_KEY
            UserFeaturePermissionType.SEND_LISTING_COLORS -> USER_FEATURE_PERMISSION_SEND_LISTING_COLORS_KEY
            UserFeaturePermissionType.HOTSHEET -> USER_FEATURE_PERMISSION_HOTSHEET_KEY
            UserFeaturePermissionType.DOCUMENTS -> USER_FEATURE_PERMISSION_DOCUMENTS_KEY
            UserFeaturePermissionType.LEADS -> USER_FEATURE_PERMISSION_LEADS_KEY
            UserFeaturePermissionType.IS_LISTING_EDIT_AVAILABLE -> USER_FEATURE_PERMISSION_IS_LISTING_EDIT_AVAILABLE_KEY
            UserFeaturePermissionType.IS_EXTERNAL_CONTACTS -> USER_FEATURE_PERMISSION_IS_EXTERNAL_CONTACTS_KEY
            UserFeaturePermissionType.IS_EXTERNAL_FAVORITES -> USER_FEATURE_PERMISSION_IS_EXTERNAL_FAVORITES_KEY
            UserFeaturePermissionType.IS_EXTERNAL_SAVED_SEARCHES -> USER_FEATURE_PERMISSION_IS_EXTERNAL_SAVED_SEARCHES_KEY
            // Keys are case-sensitive strings that must match exactly: IS_EXTERNAL_CARTS gives
            // "extCart" while IS_CART_AVAILABLE on the next line gives "Cart", and these are
            // different keys.
            UserFeaturePermissionType.IS_EXTERNAL_CARTS -> USER_FEATURE_PERMISSION_IS_EXTERNAL_CARTS_KEY
            UserFeaturePermissionType.IS_CART_AVAILABLE -> USER_FEATURE_PERMISSION_IS_CART_AVAILABLE_KEY
            UserFeaturePermissionType.REALIST -> USER_FEATURE_PERMISSION_REALIST_KEY
            UserFeaturePermissionType.OFF_MARKET_SEARCH -> USER_FEATURE_PERMISSION_OFF_MARKET_SEARCH_KEY
            UserFeaturePermissionType.SEARCH_OPEN_HOUSES -> USER_FEATURE_PERMISSION_SEARCH_OPEN_HOUSES_KEY
            UserFeaturePermissionType.DISPLAY_AGENT_LISTINGS -> USER_FEATURE_PERMISSION_DISPLAY_AGENT_LISTINGS_KEY
            UserFeaturePermissionType.DISPLAY_AGENT_BUYER_SIDE -> USER_FEATURE_PERMISSION_DISPLAY_AGENT_BUYER_SIDE_KEY
            UserFeaturePermissionType.IS_LINKED_TO_PUBLIC_APP -> USER_FEATURE_PERMISSION_IS_LINKED_TO_PUBLIC_APP_KEY
            UserFeaturePermissionType.SEARCH_FOR_RENT -> USER_FEATURE_PERMISSION_SEARCH_FOR_RENT_KEY
            UserFeaturePermissionType.IS_PUSH_NOTIFICATION_AVAILABLE -> USER_FEATURE_PERMISSION_IS_PUSH_NOTIFICATION_AVAILABLE_KEY
            UserFeaturePermissionType.IS_AUTO_COMPLETE_AVAILABLE -> USER_FEATURE_PERMISSION_IS_AUTO_COMPLETE_AVAILABLE_KEY
            // REALIST_LISTING_EDIT yields "EditLExt", which begins with
            // IS_LISTING_EDIT_AVAILABLE's "EditL"; only exact matching keeps the two apart, and
            // matching by prefix would not.
            UserFeaturePermissionType.REALIST_LISTING_EDIT -> USER_FEATURE_PERMISSION_REALIST_LISTING_EDIT_KEY
            UserFeaturePermissionType.FACEBOOK -> USER_FEATURE_PERMISSION_FACEBOOK_KEY
            UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE -> USER_FEATURE_PERMISSION_IS_POSSIBILITIES_AVAILABLE_KEY
        }
    }

    /**
     * Each literal here must stay unique, because toKey hands them out as identifiers and a
     * duplicate would make two permission types indistinguishable by key.
     */
    companion object {
        /**
         * The keys vary in casing and length, from two characters ("IV", "oh") to
         * "possibilitiesAllowed". They are not derived from the enum names, so each must be copied
         * exactly.
         */
        private const val USER_FEATURE_PERMISSION_ADVANCED_SEARCH_CRITERIA_KEY = "AdvS"
        private const val USER_FEATURE_PERMISSION_COMPARABLES_KEY = "Comp"
        private const val USER_FEATURE_PERMISSION_INSTAVIEW_KEY = "IV"
        private const val USER_FEATURE_PERMISSION_STATS_KEY = "Stat"
        private const val USER_FEATURE_PERMISSION_CALENDAR_KEY = "Cal"
        private const val USER_FEATURE_PERMISSION_SEND_LISTING_COLORS_KEY = "LPic"
        private const val USER_FEATURE_PERMISSION_HOTSHEET_KEY = "Hotsheet"
        private const val USER_FEATURE_PERMISSION_DOCUMENTS_KEY = "Doc"
        private const val USER_FEATURE_PERMISSION_LEADS_KEY = "Lead"
        private const val USER_FEATURE_PERMISSION_IS_LISTING_EDIT_AVAILABLE_KEY = "EditL"
        private const val USER_FEATURE_PERMISSION_IS_EXTERNAL_CONTACTS_KEY = "extCon"
        private const val USER_FEATURE_PERMISSION_IS_EXTERNAL_FAVORITES_KEY = "extFav"
        private const val USER_FEATURE_PERMISSION_IS_EXTERNAL_SAVED_SEARCHES_KEY = "extSrch"
        private const val USER_FEATURE_PERMISSION_IS_EXTERNAL_CARTS_KEY = "extCart"
        private const val USER_FEATURE_PERMISSION_IS_CART_AVAILABLE_KEY = "Cart"
        private const val USER_FEATURE_PERMISSION_REALIST_KEY = "Realist"
        private const val USER_FEATURE_PERMISSION_OFF_MARKET_SEARCH_KEY = "offMarketSearch"
        private const val USER_FEATURE_PERMISSION_SEARCH_OPEN_HOUSES_KEY = "oh"
        private const val USER_FEATURE_PERMISSION_DISPLAY_AGENT_LISTINGS_KEY = "dal"
        private const val USER_FEATURE_PERMISSION_DISPLAY_AGENT_BUYER_SIDE_KEY = "dsal"
        private const val USER_FEATURE_PERMISSION_IS_LINKED_TO_PUBLIC_APP_KEY = "pal"
        private const val USER_FEATURE_PERMISSION_SEARCH_FOR_RENT_KEY = "rent"
        private const val USER_FEATURE_PERMISSION_IS_PUSH_NOTIFICATION_AVAILABLE_KEY = "push"
        private const val USER_FEATURE_PERMISSION_IS_AUTO_COMPLETE_AVAILABLE_KEY = "acEmpl"
        private const val USER_FEATURE_PERMISSION_REALIST_LISTING_EDIT_KEY = "EditLExt"
        private const val USER_FEATURE_PERMISSION_FACEBOOK_KEY = "Fb"
        private const val USER_FEATURE_PERMISSION_IS_POSSIBILITIES_AVAILABLE_KEY = "possibilitiesAllowed"
    }
}
