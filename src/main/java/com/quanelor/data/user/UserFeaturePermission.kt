package com.quanelor.data.user

/**
 * One feature permission, by the key the service sends (see UserFeaturePermissionType).
 */
data class UserFeaturePermission(
    val key: String = ""
)
