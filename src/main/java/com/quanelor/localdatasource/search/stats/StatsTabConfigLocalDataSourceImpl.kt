/*
 * Persists the stats tab configuration under one key of the app's shared preferences file. update
 * writes each tab's label and the keys of its groups as JSON. getAll parses that JSON and turns
 * the keys back into groups through ListingStatusGroupLocalDataSource. clean deletes the entry and
 * leaves other keys in the file alone.
 */
package com.quanelor.localdatasource.search.stats

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.search.stats.StatsTabConfig
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.datasource.local.search.stats.StatsTabConfigLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME
import com.quanelor.localdatasource.listing.listingstatus.ListingStatusGroupingLocalEntity

/**
 * Keeps the stats tabs as one JSON list of labels and group keys; the groups are looked up again by
 * key on read, so a tab shows the current status groups.
 */
class StatsTabConfigLocalDataSourceImpl(
    private val context: Context,
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : StatsTabConfigLocalDataSource {

    override fun getAll(): List<StatsTabConfig> {
        // With no entry yet, either never updated or removed by clean, the result is an empty list
        // rather than null.
        val json = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
            .getString(STATS_TAB_CONFIGS_KEY, null) ?: return emptyList()
        // The anonymous TypeToken keeps the element type at run time; without it Gson would fill
        // the list with generic maps instead of ListingStatusGroupingLocalEntity.
        val type = object : TypeToken<List<ListingStatusGroupingLocalEntity>>() {}.type
        return Gson().fromJson<List<ListingStatusGroupingLocalEntity>>(json, type).map {
            StatsTabConfig(label = it.label, groups = listingStatusGroupLocalDataSource.getFromGroupKeys(it.groupKeys))
        }
    }

    override fun update(statsTabConfigs: List<StatsTabConfig>) {
        // Tab order and group order are kept as list order in the JSON, so getAll returns them in
        // the same order.
        val localEntities = statsTabConfigs.map { config -> ListingStatusGroupingLocalEntity(config.label, config.groups.map { it.key }) }
        // apply updates the in-memory preferences at once and writes to disk later, so a getAll
        // right after already sees the new tabs.
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .putString(STATS_TAB_CONFIGS_KEY, Gson().toJson(localEntities))
            .apply()
    }

    override fun clean() {
        context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE).edit()
            .remove(STATS_TAB_CONFIGS_KEY)
            .apply()
    }

    private companion object {
        const val STATS_TAB_CONFIGS_KEY = "stats_tab_configs"
    }
}
