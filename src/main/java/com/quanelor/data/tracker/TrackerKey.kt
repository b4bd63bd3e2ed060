/*
 * Enumerates the top-level tracking keys for listing, search, permission, popup, web service and
 * review events, each mapped to a string.
 */
package com.quanelor.data.tracker

enum class TrackerKey(val key: String) {
    LISTING_SUMMARY("listing_summary"),
    LISTING_DETAILS("listing_details"),
    /**
     * Several keys differ from their constant names, such as listing_tab here and webservice_calls
     * below, so name() cannot stand in for key.
     */
    LISTING_DETAILS_TAB("listing_tab"),
    LISTING_PHOTO("listing_photo"),
    LISTING_ADD_FAVORITE("listing_add_to_favorite"),
    LISTING_LINK_TO_CONTACT("listing_link_to_contact"),
    LISTING_SHARE("listing_share"),
    LISTING_PRINT("listing_print"),
    CLEAR_MAP_SEARCH_FILTER_POPUP("clear_filters_popup"),
    SYSTEM_PERMISSION("system_permissions"),
    LISTING_TOOLBAR_TYPE("listing_toolbar_type"),
    SEARCH_TYPE("search_type"),
    WEB_SERVICE_CALLS("webservice_calls"),
    STORE_REVIEW_FLOW("store_review_flow"),
    EMPTY(""),
}
