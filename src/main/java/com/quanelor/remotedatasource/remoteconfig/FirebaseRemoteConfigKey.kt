/*
 * Names the Firebase Remote Config parameters that the data sources read. Each constant carries
 * the exact parameter name used for the lookup, so changing a string makes the code read a
 * different parameter.
 */
package com.quanelor.remotedatasource.remoteconfig

enum class FirebaseRemoteConfigKey(val key: String) {
  ALLOW_SEARCH_CRITERIA_ADDRESS("Allow_SearchCriteria_Address"),
  ALLOW_AUTOCOMPLETE_POI("Allow_Autocomplete_POI"),
  ALLOW_AUTOCOMPLETE_EMPLACEMENT("Allow_Autocomplete_Emplacement"),
  ALLOW_MAP_OPTIONS_POI("Allow_MapOptions_POI"),
  ALLOW_MAP_OPTIONS_DRAWING("Allow_MapOptions_Drawing"),
  ALLOW_MEMBERS_IMPORT("Allow_Members_Import"),
  SHOW_VIEWTOURS("Show_Viewtours"),
  ENABLE_STORE_REVIEW_FLOW("Enable_StoreReview_Flow"),
  REALIST_SETUP("GPL_Config")
}
