/*
 * Lists the listing option bar actions, each paired with the lowercase string key reported when
 * that action is tracked.
 */
package com.quanelor.data.tracker

enum class ListingOptionBarTrackerEvent(val key: String) {
    ADD_TO_CART("add_to_cart"),
    SEND_BY_SMS("send_by_sms"),
    SEND_BY_EMAIL("send_by_email"),
    SEND_TO_MESSAGE("send_to_message"),
    PRINT("print"),
    COMPARABLE("comparable"),
    SHOWING_REQUEST("showing_request"),
    LISTING_EDIT("listing_edit"),
}
