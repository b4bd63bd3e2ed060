/*
 * Stores a list of permission names as one pipe-joined string in the private "facebookPermissions"
 * preferences. Saving an empty list removes the stored value instead of writing one. get then
 * falls back to the built-in default list rather than returning nothing. get splits the stored or
 * default string on the separator into a new mutable list.
 */
package com.quanelor.refvalues

import android.content.Context

import com.quanelor.datasource.local.refvalues.FacebookPermissionLocalDataSource

class FacebookPermissionLocalDataSourceImpl(private val context: Context) : FacebookPermissionLocalDataSource {

    override fun save(permissions: List<String>) {
        // An empty list would join to an empty string, and get would read that back as a list
        // holding one empty string.
        if (permissions.isEmpty()) {
            clear()
        } else {
            saveImpl(permissions.joinToString(SEPARATOR))
        }
    }

    private fun saveImpl(value: String) {
        val sharedPreferences = context.getSharedPreferences("facebookPermissions", Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString(FACEBOOK_PERMISSIONS_KEY, value)
            apply()
        }
    }

    override fun get(): List<String> {
        val permissionsStr = context.getSharedPreferences("facebookPermissions", Context.MODE_PRIVATE)
            .getString(FACEBOOK_PERMISSIONS_KEY, DEFAULT_PERMISSIONS)
        val permissions = mutableListOf<String>()
        if (permissionsStr != null) {
            val splitPermissions: List<String> = permissionsStr.split(SEPARATOR)
            permissions.addAll(splitPermissions)
        }
        return permissions
    }

    override fun clear() {
        val sharedPreferences = context.getSharedPreferences("facebookPermissions", Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            remove(FACEBOOK_PERMISSIONS_KEY)
            apply()
        }
    }

    companion object {
        private const val FACEBOOK_PERMISSIONS_KEY = "FACEBOOK_PERMISSIONS"
        private const val SEPARATOR = "|"
        private const val DEFAULT_PERMISSIONS = "pages_manage_ads|pages_manage_metadata|pages_read_engagement|pages_read_user_content|pages_manage_posts|pages_manage_engagement"
    }
}
