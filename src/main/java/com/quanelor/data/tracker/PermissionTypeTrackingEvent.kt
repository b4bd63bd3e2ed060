/*
 * Maps the contacts and location permissions to the keys reported for tracking.
 */
package com.quanelor.data.tracker

enum class PermissionTypeTrackingEvent(val key: String) {
    PERMISSION_READ_CONTACT("contacts"),
    PERMISSION_ACCESS_LOCATION("location")
}
