/*
 * Stores listing status groupings as one JSON array in the "appStateZ" shared preferences file and
 * rebuilds them on read. update maps each grouping through ListingStatusGroupingLocalEntityMapper
 * and overwrites the whole array, clean removes it, and getAll deserializes the stored entities.
 * Each stored entity keeps only a label and group keys. getAll turns those keys into groups
 * through the injected ListingStatusGroupLocalDataSource, so the groups are looked up there on
 * every read rather than read from this entry.
 */
package com.quanelor.localdatasource.listing.listingstatus

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.listing.listingstatus.ListingStatusGrouping
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.MemberListingStatusLocalDataSource

class MemberListingStatusLocalDataSourceImpl(
    private val context: Context,
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : MemberListingStatusLocalDataSource {

    /**
     * Output order follows the stored array, and an absent key gives an empty list.
     */
    override fun getAll(): List<ListingStatusGrouping> {
        val responses = mutableListOf<ListingStatusGrouping>()
        getGroupsLocalEntities().forEach { listingStatusGroupingLocalEntity ->
            responses.add(
                ListingStatusGrouping(
                    label = listingStatusGroupingLocalEntity.label,
                    groups = listingStatusGroupLocalDataSource.getFromGroupKeys(
                        listingStatusGroupingLocalEntity.groupKeys
                    )
                )
            )
        }
        return responses
    }

    private fun getGroupsLocalEntities(): List<ListingStatusGroupingLocalEntity> {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
            .getString(MEMBER_LISTING_STATUS_GROUPINGS_KEY, null)?.also {
                val type = object : TypeToken<List<ListingStatusGroupingLocalEntity>>() {}.type
                return Gson().fromJson(it, type)
            }
        return emptyList()
    }

    override fun update(listingStatusGrouping: List<ListingStatusGrouping>) {
        val localEntities: MutableList<ListingStatusGroupingLocalEntity> = ArrayList(
            listingStatusGrouping.size
        )
        listingStatusGrouping.forEach {
            localEntities.add(ListingStatusGroupingLocalEntityMapper().toLocalEntity(it))
        }
        val responseJson = Gson().toJson(localEntities)
        responseJson?.run {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
                putString(MEMBER_LISTING_STATUS_GROUPINGS_KEY, responseJson)
                apply()
            }
        }
    }

    override fun clean() {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            remove(MEMBER_LISTING_STATUS_GROUPINGS_KEY)
            apply()
        }
    }

    companion object {
        private const val MEMBER_LISTING_STATUS_GROUPINGS_KEY = "member_listing_status_groupings"
    }
}
