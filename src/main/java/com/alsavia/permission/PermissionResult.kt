/*
 * Outcomes that BasePermissionController posts to its permissionResult observers.
 */
package com.alsavia.permission

enum class PermissionResult {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
