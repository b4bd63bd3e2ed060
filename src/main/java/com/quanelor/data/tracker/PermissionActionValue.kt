/*
 * Tracking values for a permission request outcome; a permanent decline reports declined_perm.
 */
package com.quanelor.data.tracker

enum class PermissionActionValue(val valueKey: String) {
    GRANTED("granted"),
    DECLINED("declined"),
    DECLINED_PERMANENTLY("declined_perm")
}
