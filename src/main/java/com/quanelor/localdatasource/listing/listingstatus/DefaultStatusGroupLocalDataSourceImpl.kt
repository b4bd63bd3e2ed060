/*
 * Remembers which listing status groups are the default for search by saving their keys as a
 * string set in the shared "appStateZ" preferences file. The getAll method resolves the stored
 * keys into full groups through the injected ListingStatusGroupLocalDataSource, so a saved key
 * only yields a group if that source returns one for it. The update method overwrites the set, and
 * clean removes only this entry.
 */
package com.quanelor.localdatasource.listing.listingstatus

import android.content.Context
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.datasource.local.listing.listingstatus.DefaultStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource

internal class DefaultStatusGroupLocalDataSourceImpl(
    private val context: Context,
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : DefaultStatusGroupLocalDataSource {

    /**
     * With nothing stored, the result is an empty list.
     */
    override fun getAll(): List<ListingStatusGroup> = context
        .getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        .getStringSet(DEFAULT_SEARCH_LISTING_STATUS_GROUPS_KEY, null)
        ?.toList()
        ?.let { listingStatusGroupLocalDataSource.getFromGroupKeys(it) }
        ?: emptyList()

    override fun update(listingStatusGroups: List<ListingStatusGroup>) {
        listingStatusGroups
            .map { it.key }
            .let {
                with(
                    context.getSharedPreferences(
                        SHARED_PREFS_NAME,
                        Context.MODE_PRIVATE
                    ).edit()
                ) {
                    // Duplicate keys collapse in the set, and the set does not keep the order of
                    // the input list.
                    putStringSet(DEFAULT_SEARCH_LISTING_STATUS_GROUPS_KEY, it.toSet())
                    apply()
                }
            }
    }

    override fun clean() {
        (context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit())
            .also {
                it.remove(DEFAULT_SEARCH_LISTING_STATUS_GROUPS_KEY)
                it.apply()
            }
    }

    private companion object {
        const val SHARED_PREFS_NAME = "appStateZ"
        const val DEFAULT_SEARCH_LISTING_STATUS_GROUPS_KEY = "default_search_listing_status_groups"
    }
}
