/*
 * Keeps the full list of listing status groups as one JSON string in the shared "appStateZ"
 * preferences file, written and read with Gson. The getAll method deserializes the whole list on
 * each call, and the three lookup methods filter that result by status key, group key or group
 * type. So every lookup re-reads and re-parses the stored JSON. The update method replaces the
 * list as a whole, and clean removes only this entry.
 */
package com.quanelor.localdatasource.listing.listingstatus

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource

internal class ListingStatusGroupLocalDataSourceImpl(
    private val context: Context
) : ListingStatusGroupLocalDataSource {

    override fun getAll(): List<ListingStatusGroup> {
        val groupsString = context
            .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
            .getString(LISTING_STATUS_GROUPS_KEY, null)
            ?: return emptyList()
        // The TypeToken keeps the generic element type, so Gson builds ListingStatusGroup items
        // rather than untyped maps.
        val type = object: TypeToken<List<ListingStatusGroup>>(){}.type
        return Gson().fromJson(groupsString, type)
    }

    /**
     * A group matches when any of its statuses has a listed key, so keys ["x"] match a group whose
     * statuses have keys "x" and "y".
     */
    override fun getFromStatusKeys(listingStatusKeys: List<String>): List<ListingStatusGroup> =
        getAll().filter { it.statuses.any { status -> listingStatusKeys.contains(status.key) } }

    override fun getFromGroupKeys(listingStatusGroupKeys: List<String>): List<ListingStatusGroup> =
        getAll().filter { listingStatusGroupKeys.contains(it.key) }

    override fun getFromGroupTypes(listingStatusGroupType: List<ListingStatusGroupType>): List<ListingStatusGroup> =
        getAll().filter { listingStatusGroupType.contains(it.type) }

    override fun update(listingStatusGroups: List<ListingStatusGroup>) {
        Gson().toJson(listingStatusGroups)?.let { statusesJson ->
            with(context.getSharedPreferences(
                SHARED_PREFS_NAME,
                Context.MODE_PRIVATE
            ).edit()) {
                putString(LISTING_STATUS_GROUPS_KEY, statusesJson)
                apply()
            }
        }
    }

    override fun clean() {
        (context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit())
            .also {
                it.remove(LISTING_STATUS_GROUPS_KEY)
                it.apply()
            }
    }

    private companion object {
        const val SHARED_PREFS_NAME = "appStateZ"
        const val LISTING_STATUS_GROUPS_KEY = "listing_status_groups"
    }
}
