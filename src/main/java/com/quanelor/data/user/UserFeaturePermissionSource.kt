/*
 * Enumerates two permission sources, REF_VALUES and USER_INFO, for callers to choose between.
 */
package com.quanelor.data.user

enum class UserFeaturePermissionSource {
    REF_VALUES,
    USER_INFO
}
