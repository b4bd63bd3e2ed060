/*
 * Keeps the agent's listing configs as one JSON array in the shared app preferences, stored under
 * a single key. update maps domain configs to label-plus-group-key entities and overwrites the
 * whole array. getAll reads the array back and rebuilds each config's groups from those keys
 * through the status group data source, so the returned groups depend on what that source
 * currently holds. clean deletes the key, after which getAll returns an empty list.
 */
package com.quanelor.localdatasource.agent

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.agent.AgentListingConfig
import com.quanelor.data.listing.listingstatus.toStatuses
import com.quanelor.datasource.local.agent.AgentListingConfigLocalDataSource
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource
import com.quanelor.localdatasource.LocalDataSourceConstant.APP_STORE_NAME

class AgentListingConfigLocalDataSourceImpl(
    private val context: Context,
    private val listingStatusGroupLocalDataSource: ListingStatusGroupLocalDataSource
) : AgentListingConfigLocalDataSource {

    companion object {
        private const val AGENT_LISTING_CONFIGS_KEY = "agent_listing_configs"
    }

    /**
     * Only group keys are stored, so groups are resolved again on each read. For example, a stored
     * entry with groupKeys ["a", "b"] gets whatever groups getFromGroupKeys returns for those keys
     * right now.
     */
    override fun getAll(): List<AgentListingConfig> =
        getAgentListingConfigLocalEntities()
            .map { agentListingConfigLocalEntity ->
                AgentListingConfig(
                    label = agentListingConfigLocalEntity.label,
                    groups = listingStatusGroupLocalDataSource.getFromGroupKeys(agentListingConfigLocalEntity.groupKeys)
                )
            }
            // Configs whose groups resolve to no status are dropped
            .filter { it.groups.toStatuses().isNotEmpty() }

    /**
     * Returns an empty list when nothing has been saved yet or after clean. A stored string that
     * is not valid JSON for this type makes Gson throw instead.
     */
    private fun getAgentListingConfigLocalEntities(): List<AgentListingConfigLocalEntity> {
        val sharedPrefs = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
        val gson = Gson()

        val agentListingConfigsJson = sharedPrefs.getString(AGENT_LISTING_CONFIGS_KEY, null)
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AgentListingConfigLocalEntity items rather than untyped maps.
        val type = object : TypeToken<List<AgentListingConfigLocalEntity>>() {}.type
        return if (agentListingConfigsJson != null) {
            gson.fromJson(agentListingConfigsJson, type)
        } else {
            emptyList()
        }
    }

    /**
     * Replaces the whole stored list rather than merging with it. Passing an empty list stores
     * "[]", which reads back as no configs.
     */
    override fun update(agentListingConfigs: List<AgentListingConfig>) {
        val mapper = AgentListingConfigLocalEntityMapper()
        val agentListingConfigLocalEntities = agentListingConfigs.map { agentListingConfig ->
            mapper.toLocalEntity(agentListingConfig)
        }

        val gson = Gson()
        val json = gson.toJson(agentListingConfigLocalEntities)

        json?.let {
            val sharedPrefs = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            editor.putString(AGENT_LISTING_CONFIGS_KEY, it)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getAll right after this call already sees the new list.
            editor.apply()
        }
    }

    /**
     * Removes only this key; other values in the same preferences file stay.
     */
    override fun clean() {
        val sharedPrefs = context.getSharedPreferences(APP_STORE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.remove(AGENT_LISTING_CONFIGS_KEY)
        editor.apply()
    }
}
