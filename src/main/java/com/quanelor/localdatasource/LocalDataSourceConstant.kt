/*
 * Names shared by the local data sources for SharedPreferences files and stored keys; the agent
 * data sources open the SharedPreferences file named by APP_STORE_NAME.
 */
package com.quanelor.localdatasource

object LocalDataSourceConstant {

    /**
     * Both writers and readers must use the same string, so changing a value here makes data
     * already saved under the old name unreachable.
     */
    const val APP_STORE_NAME = "appStateZ"
    const val APP_STORE_NAME_APP_LABEL = "appStateZAppLabel"
    const val APP_VERSION = "appVersion"
    const val CURRENT_USER_INFO_STORE_NAME = "currentUserInfo"
    const val CURRENT_AUTHORIZATION_INFO_STORE_NAME = "currentAuthorizationInfo"

    const val APP_USER_FEATURE_PERMISSION_STORE_NAME = "appUserFeaturePermission"

    const val LISTING_SORT_FILTERS = "listingSortFilters"
    const val LISTING_SORT_FILTER_DIRECTIONS = "listingSortFilterDirections"
    const val DEFAULT_LISTING_SORT_FILTERS = "defaultListingsSortFilters"
    const val FACEBOOK_PERMISSIONS_STORE_NAME = "facebookPermissions"
    const val LEAD_STATUSES = "lead_statuses"
    const val CURRENT_BRANDING_CONFIG = "currentBrandingConfig"
    const val DEFAULT_BRANDING_COLORS = "defaultBrandingColors"
    const val CATEGORIES_STORE_NAME = "categoriesStoreName"
    const val PHONE_TYPE_LABEL_STORE_NAME = "phoneTypeLabelStoreName"
    const val GENDERS = "genders"
    const val APPLICATION_LANGUAGES = "applicationLanguages"
    const val CONTACT_LANGUAGES = "contactLanguages"
    const val CURRENT_LANGUAGE = "currentLanguages"
    const val FACEBOOK_SETTINGS = "facebook_settings"
    const val SALE_TYPE_CRITERIA = "sale_type_criteria"
    const val LAST_ADVANCED_SEARCH_CRITERIA_STORE_NAME = "LAST_SEARCH_CRITERIA_NORMAL"
    const val LAST_MAP_SEARCH_CRITERIA_STORE_NAME = "LAST_SEARCH_CRITERIA_MAP"
    /**
     * Differs from APP_STORE_NAME ("appStateZ"), so the two name separate stores, and data written
     * under one is not read through the other.
     */
    const val SETTINGS_HELPER_APP_STORE_NAME = "appState"
    const val SUGGESTION_EMPLACEMENT_GROUPS_KEY = "suggestionEmplacementGroups"
}
