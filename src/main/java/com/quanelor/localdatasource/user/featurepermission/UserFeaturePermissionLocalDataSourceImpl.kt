/*
 * Keeps feature permission keys in the private "appUserFeaturePermission" preferences as two
 * string sets, one for each UserFeaturePermissionSource, and answers whether a key is granted.
 * update replaces the whole set for one source, isAllowed checks both sets so a key granted by
 * either source counts, and clean removes both sets. The type-based isAllowed turns the type into
 * a key through the mapper and then runs the key-based check. Writes use apply, so they reach
 * memory at once and disk later.
 */
package com.quanelor.localdatasource.user.featurepermission

import android.content.Context

import com.quanelor.data.user.UserFeaturePermission
import com.quanelor.data.user.UserFeaturePermissionSource
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.localdatasource.entity.mapper.UserFeaturePermissionMapper

class UserFeaturePermissionLocalDataSourceImpl(
    private val context: Context,
    private val userFeaturePermissionMapper: UserFeaturePermissionMapper
) : UserFeaturePermissionLocalDataSource {

    override fun isAllowed(userFeaturePermissionType: UserFeaturePermissionType): Boolean {
        val key = userFeaturePermissionMapper.toKey(userFeaturePermissionType)
        return isAllowed(UserFeaturePermission(key))
    }

    /**
     * REF_VALUES is checked first; if it holds the key, the USER_INFO set is never read.
     */
    override fun isAllowed(userFeaturePermission: UserFeaturePermission): Boolean =
        contains(USER_FEATURE_PERMISSION_REF_VALUES_KEY, userFeaturePermission) ||
            contains(USER_FEATURE_PERMISSION_USER_INFO_KEY, userFeaturePermission)

    override fun update(userFeaturePermissionSource: UserFeaturePermissionSource, userFeaturePermissions: List<UserFeaturePermission>) {
        val sharedPreferences = context.getSharedPreferences(
            "appUserFeaturePermission", Context.MODE_PRIVATE
        )
        with(sharedPreferences.edit()) {
            // Duplicate keys collapse into one entry. An empty list stores an empty set, so every
            // lookup against that source then returns false.
            val values: Set<String> = userFeaturePermissions.map { it.key }.toSet()
            putStringSet(getDataSourceKey(userFeaturePermissionSource), values)
            apply()
        }
    }

    /**
     * Each call reads the preferences again. A source that was never written gives the empty
     * default, and a null result also becomes false.
     */
    private fun contains(dataSourceKey: String, userFeaturePermission: UserFeaturePermission): Boolean =
        context.getSharedPreferences("appUserFeaturePermission", Context.MODE_PRIVATE)
            .getStringSet(dataSourceKey, setOf())
            ?.contains(userFeaturePermission.key) ?: false

    override fun clean() {
        val sharedPreferences = context.getSharedPreferences(
            "appUserFeaturePermission", Context.MODE_PRIVATE
        )
        with(sharedPreferences.edit()) {
            remove(USER_FEATURE_PERMISSION_REF_VALUES_KEY)
            remove(USER_FEATURE_PERMISSION_USER_INFO_KEY)
            apply()
        }
    }

    /**
     * Each source gets its own preference key, so updating one source leaves the other set
     * untouched.
     */
    private fun getDataSourceKey(userFeaturePermissionSource: UserFeaturePermissionSource) =
        when (userFeaturePermissionSource) {
            UserFeaturePermissionSource.REF_VALUES -> USER_FEATURE_PERMISSION_REF_VALUES_KEY
            UserFeaturePermissionSource.USER_INFO -> USER_FEATURE_PERMISSION_USER_INFO_KEY
        }

    companion object {
        private const val USER_FEATURE_PERMISSION_REF_VALUES_KEY = "USER_FEATURE_PERMISSION_REF_VALUES"
        private const val USER_FEATURE_PERMISSION_USER_INFO_KEY = "USER_FEATURE_PERMISSION_USER_INFO"
    }
}
