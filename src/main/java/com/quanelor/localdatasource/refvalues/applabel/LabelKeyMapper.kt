/*
 * Translates dotted string keys, grouped under prefixes such as buttons., facebook., labels.,
 * messages. and push., into LabelKey constants. AppLabelListMapper calls getLabelKey once for
 * every map entry it receives. The resulting constant's name then becomes the SharedPreferences
 * key in AppLabelLocalDataSourceImpl, both when labels are written by updateAll and when they are
 * read by getAppLabel. Changing a mapping here therefore changes where a label's text is stored
 * and which screen element later reads it. Keys with no branch are not dropped: they all come back
 * as UNDEFINED.
 */
package com.quanelor.localdatasource.refvalues.applabel

import com.quanelor.data.LabelKey

/**
 * Holds no state, so getLabelKey gives the same answer for the same string however often, and in
 * whatever order, it is called.
 */
object LabelKeyMapper {
    /**
     * Matching is exact and case-sensitive: "buttons.logout" yields BUTTON_LOGOUT, while
     * "Buttons.logout" or "buttons.logout " with a trailing space falls through to UNDEFINED. The
     * method always returns a constant and never null, because every string either hits a branch
     * or reaches else. Since each unmatched key maps to the same UNDEFINED constant, three unknown
     * entries in one map produce three AppLabels sharing that key. updateAll then writes all three
     * under the name UNDEFINED, so only the text written last remains stored there.
     */
    fun getLabelKey(stringKey: String): LabelKey {

        // Each branch compares the whole string, not a prefix, so facebook.autoPost,
        // facebook.autoPostON and facebook.autoPostOFF are three separate matches giving three
        // different constants. Constant names often differ from their keys: labels.city gives
        // MUNICIPALITY, labels.condo gives CO_OWNERSHIP, facebook.postAlways gives
        // SOCIAL_NETWORK_NOTIF_TYPE_ALWAYS_LABEL, and push.notifications gives
        // BUTTON_PUSH_CONFIGURATION. Look a key up here rather than deriving its constant from the
        // key's wording or prefix. Supporting a new key takes both a new LabelKey constant and a
        // branch here. Without the branch, the key's text is still saved, but only under
        // UNDEFINED, and getAppLabel for the intended constant returns an empty label.
        when (stringKey) {
            "ZZZZZZZZZZ" -> return LabelKey.BUTTON_AGENTS
            "buttons.backToProd" -> return LabelKey.BUTTON_BACK_TO_PROD
            "buttons.calculator" -> return LabelKey.BUTTON_CALCULATOR
            "buttons.createLead" -> return LabelKey.BUTTON_UNLOCK_COOL_FEATURES
            "buttons.comparables" -> return LabelKey.BUTTON_COMPARABLES
            "buttons.deactivateAgentCode" -> return LabelKey.BUTTON_DEACTIVATE_CODE
            "buttons.exportContacts" -> return LabelKey.BUTTON_CONTACT_SYNC
            "buttons.language" -> return LabelKey.BUTTON_LANGUAGE
            "buttons.listingDetails" -> return LabelKey.BUTTON_DETAILED_LISTING
            "buttons.logout" -> return LabelKey.BUTTON_LOGOUT
            "buttons.needAgentCode" -> return LabelKey.BUTTON_I_DONT_HAVE_A_CODE
            "buttons.rateApp" -> return LabelKey.BUTTON_RATE_APPLICATION
            "buttons.renewAgentCode" -> return LabelKey.BUTTON_GET_NEW_CODE
            "buttons.sendEmail" -> return LabelKey.BUTTON_SEND_EMAIL
            "buttons.settings" -> return LabelKey.BUTTON_SETTINGS
            "buttons.brandAndShare" -> return LabelKey.BUTTON_LISTING_COLOR_SCHEME
            "buttons.social" -> return LabelKey.BUTTON_SOCIAL
            "buttons.support" -> return LabelKey.BUTTON_SUPPORT
            "buttons.syncSearches" -> return LabelKey.BUTTON_CLOUD_SEARCH
            "buttons.terms" -> return LabelKey.BUTTON_TERMS
            "buttons.version" -> return LabelKey.BUTTON_APPLICATION_VERSION
            "buttons.virtualTour" -> return LabelKey.BUTTON_VIEW_TOUR
            "facebook.allConnected" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_CONNECTED_ALL
            "facebook.noneConnected" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_CONNECTED_NONE
            "facebook.someConnected" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_CONNECTED_PARTIAL
            "facebook.autoPost" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_AUTO_PUBLISH
            "facebook.autoPostON" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_AUTO_PUBLISH_ON
            "facebook.autoPostOFF" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_AUTO_PUBLISH_OFF
            "facebook.connect" -> return LabelKey.SOCIAL_NETWORK_FB_CONNECT
            "facebook.configTitle" -> return LabelKey.SOCIAL_NETWORK_TITLE
            "facebook.disconnect" -> return LabelKey.SOCIAL_NETWORK_FB_DISCONNECT
            "facebook.disconnectConfirmationMessage" -> return LabelKey.SOCIAL_NETWORK_FB_DISCONNECT_CONFIRM_MESSAGE
            "facebook.disconnectConfirmationTitle" -> return LabelKey.SOCIAL_NETWORK_FB_DISCONNECT_CONFIRM_TITLE
            "facebook.graphAPIError" -> return LabelKey.SOCIAL_NETWORK_FB_ERRORS_GRAPH_API
            "facebook.loginError" -> return LabelKey.SOCIAL_NETWORK_FB_ERRORS_PERMISSIONS_LOGIN
            "facebook.myListings" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_MY_LISTINGS
            "facebook.myListingsON" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_MY_LISTINGS_ON
            "facebook.myListingsOFF" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_MY_LISTINGS_OFF
            "facebook.new" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_NEW
            "facebook.newON" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_NEW_DESC_ON
            "facebook.newOFF" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_NEW_DESC_OFF
            "facebook.numLike" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_LIKE_QTY
            "facebook.numLikes" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_LIKES_QTY
            "facebook.openHouse" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_OPEN_HOUSE
            "facebook.openHouseON" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_OPEN_HOUSE_DESC_ON
            "facebook.openHouseOFF" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_OPEN_HOUSE_DESC_OFF
            "facebook.pageTitle" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_TITLE
            "facebook.pageLabel" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_PAGE
            "facebook.permissionError" -> return LabelKey.SOCIAL_NETWORK_FB_ERRORS_PERMISSIONS_GENERAL
            "facebook.personalProfile" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_PERSONAL_PROFILE
            "facebook.postAlways" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ALWAYS_LABEL
            "facebook.postAlwaysExplained" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ALWAYS_DESC
            "facebook.postCondition" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLISH_WHEN_TITLE
            "facebook.postNever" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_NEVER_LABEL
            "facebook.postNeverExplained" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_NEVER_DESC
            "facebook.postHint" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLICATION_HINT
            "facebook.postOnError" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ERROR_ONLY_LABEL
            "facebook.postOnErrorExplained" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TYPE_ERROR_ONLY_DESC
            "facebook.postTitle" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLICATION_TITLE
            "facebook.placeholder" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLICATION_PLACEHOLDER
            "facebook.priceDrop" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_REDUCTION
            "facebook.priceDropON" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_REDUCTION_DESC_ON
            "facebook.priceDropOFF" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_REDUCTION_DESC_OFF
            "facebook.profile" -> return LabelKey.SOCIAL_NETWORK_FB_PAGES_MY_PROFILE
            "facebook.quickConfirmationMessage" -> return LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_CONFIRM_DESC
            "facebook.quickConfirmationTitle" -> return LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_CONFIRM_TITLE
            "facebook.quickDescription" -> return LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_DESC
            "facebook.quickTitle" -> return LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_TITLE
            "facebook.notificationsExplainedTitle" -> return LabelKey.SOCIAL_NETWORK_NOTIF_TITLE
            "facebook.saved" -> return LabelKey.SOCIAL_NETWORK_SAVED
            "facebook.sold" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_SOLD
            "facebook.soldON" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_SOLD_DESC_ON
            "facebook.soldOFF" -> return LabelKey.SOCIAL_NETWORK_AUTOPOST_TYPE_SOLD_DESC_OFF
            "labels.agent" -> return LabelKey.AGENT
            "labels.area" -> return LabelKey.AREA
            "labels.areas" -> return LabelKey.AREAS
            "labels.selectArea" -> return LabelKey.AREA_HINT
            "labels.selectCity" -> return LabelKey.MUNICIPALITY_HINT
            "labels.selectCities" -> return LabelKey.MUNICIPALITIES_HINT
            "labels.selectAreas" -> return LabelKey.AREAS_HINT
            "labels.cadastral" -> return LabelKey.CADASTRAL
            "labels.cancel" -> return LabelKey.CANCEL
            "labels.city" -> return LabelKey.MUNICIPALITY
            "labels.cities" -> return LabelKey.MUNICIPALITIES
            "labels.condo" -> return LabelKey.CO_OWNERSHIP
            "labels.continue" -> return LabelKey.CONTINUE
            "labels.contactDelNoPermission" -> return LabelKey.CONTACT_DELETE_NO_PERMISSION_MESSAGE
            "labels.contactDelWarn" -> return LabelKey.CONTACT_DELETE_CONFIRM_MESSAGE
            "labels.contactDelWarnExt" -> return LabelKey.CONTACT_DELETE_EXT_CONFIRM_MESSAGE
            "labels.contactDelWarnLink" -> return LabelKey.CONTACT_DELETELINK_CONFIRM_MESSAGE
            "labels.contactsDelNoPermission" -> return LabelKey.CONTACTS_DELETE_NO_PERMISSION_MESSAGE
            "labels.contactsDelWarn" -> return LabelKey.CONTACTS_DELETE_CONFIRM_MESSAGE
            "labels.contactsDelWarnExt" -> return LabelKey.CONTACTS_DELETE_EXT_CONFIRM_MESSAGE
            "labels.contactsDelWarnLink" -> return LabelKey.CONTACTS_DELETELINK_CONFIRM_MESSAGE
            "labels.discl.sansGarantie" -> return LabelKey.SOURCE_DISCLAIMER_SANS_GARANTIE
            "labels.hoaTaxes" -> return LabelKey.HOA_TAXES
            "labels.informationRequestTitle" -> return LabelKey.AGENT_INFORMATION_REQUEST_SUBJECT
            "labels.informationRequestText" -> return LabelKey.AGENT_INFORMATION_REQUEST_MESSAGE
            "labels.off" -> return LabelKey.OFF
            "labels.on" -> return LabelKey.ON
            "labels.openHouseTypeOfficeOnly" -> return LabelKey.OPEN_HOUSE_TYPE_OFFICE_ONLY
            "labels.openHouseTypePublic" -> return LabelKey.OPEN_HOUSE_TYPE_PUBLIC
            "labels.openHouseTypeMlsWide" -> return LabelKey.OPEN_HOUSE_TYPE_MLS_WIDE
            "labels.emplacementAutoCompletePlaceholder" -> return LabelKey.EMPLACEMENT_AUTO_COMPLETE_PLACE_HOLDER
            "labels.emplacementAutoCompleteTitle" -> return LabelKey.EMPLACEMENT_AUTO_COMPLETE_TITLE
            "labels.poiAutoCompleteTitle" -> return LabelKey.POI_AUTO_COMPLETE_TITLE
            "labels.finish" -> return LabelKey.FINISH
            "labels.mlsNo" -> return LabelKey.MLS_NUMBER
            "labels.save" -> return LabelKey.SAVE
            "labels.skip" -> return LabelKey.SKIP
            "labels.supportTel" -> return LabelKey.SUPPORT_BUTTON_CALL_US
            "labels.supportLine1" -> return LabelKey.SUPPORT_LABEL_WE_ARE_HERE
            "labels.supportLine2" -> return LabelKey.SUPPORT_LABEL_OPENING_HOURS
            "labels.supportEmail" -> return LabelKey.SUPPORT_BUTTON_SEND_FEEDBACK
            "labels.syncConfigTitle" -> return LabelKey.SYNC_CONFIG_TITLE
            "labels.syncConfigCartTitle" -> return LabelKey.SYNC_CONFIG_CARTS_LABEL
            "labels.syncConfigCartDeact" -> return LabelKey.SYNC_CONFIG_CARTS_DESC_OFF
            "labels.syncConfigCartAct" -> return LabelKey.SYNC_CONFIG_CARTS_DESC_ON
            "labels.syncConfigContactTitle" -> return LabelKey.SYNC_CONFIG_CONTACTS_LABEL
            "labels.syncConfigContactDeact" -> return LabelKey.SYNC_CONFIG_CONTACTS_DESC_OFF
            "labels.syncConfigContactAct" -> return LabelKey.SYNC_CONFIG_CONTACTS_DESC_ON
            "labels.syncConfigFavTitle" -> return LabelKey.SYNC_CONFIG_FAVORITES_LABEL
            "labels.syncConfigFavDeact" -> return LabelKey.SYNC_CONFIG_FAVORITES_DESC_OFF
            "labels.syncConfigFavAct" -> return LabelKey.SYNC_CONFIG_FAVORITES_DESC_ON
            "labels.syncConfigSearchTitle" -> return LabelKey.SYNC_CONFIG_SAVED_SEARCHES_LABEL
            "labels.syncConfigSearchDeact" -> return LabelKey.SYNC_CONFIG_SAVED_SEARCHES_DESC_OFF
            "labels.syncConfigSearchAct" -> return LabelKey.SYNC_CONFIG_SAVED_SEARCHES_DESC_ON
            "labels.listingEditChangeSuccessful" -> return LabelKey.LISTING_EDIT_SAVE_SUCCESSFUL_MESSAGE
            "messages.msgShowingRequestTemplate" -> return LabelKey.SHOWING_REQUEST_MESSAGE_TEMPLATE
            "push.default" -> return LabelKey.PUSH_CONFIG_LEVEL_PUSH
            "push.disabled" -> return LabelKey.PUSH_CONFIG_LEVEL_DEACTIVATED
            "push.discarded" -> return LabelKey.PUSH_CONFIG_NEW_REJECTED
            "push.favorites" -> return LabelKey.PUSH_CONFIG_NEW_FAVORITE
            "push.messaging" -> return LabelKey.PUSH_CONFIG_NEW_MESSAGE
            "push.newLead" -> return LabelKey.PUSH_CONFIG_NEW_LEAD
            "push.notifications" -> return LabelKey.BUTTON_PUSH_CONFIGURATION
            "push.possibilities" -> return LabelKey.PUSH_CONFIG_NEW_POSSIBILITY
            "push.silent" -> return LabelKey.PUSH_CONFIG_LEVEL_SILENT
            "push.style" -> return LabelKey.PUSH_CONFIG_LEVEL_TITLE
            "push.suggestions" -> return LabelKey.PUSH_CONFIG_NEW_SUGGESTED
            "push.title" -> return LabelKey.PUSH_CONFIG_TITLE
            else -> return LabelKey.UNDEFINED
        }
    }
}
