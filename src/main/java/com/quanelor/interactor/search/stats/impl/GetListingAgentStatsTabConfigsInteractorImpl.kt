/*
 * Narrows the stored stats tab configs to those the agent listing configs can support. The groups
 * of every agent listing config are flattened into one list, and a tab is kept only if each of its
 * groups appears in that list, compared by equality.
 */
package com.quanelor.interactor.search.stats.impl

import com.quanelor.data.search.stats.StatsTabConfig
import com.quanelor.datasource.local.agent.AgentListingConfigLocalDataSource
import com.quanelor.datasource.local.search.stats.StatsTabConfigLocalDataSource
import com.quanelor.interactor.search.stats.GetListingAgentStatsTabConfigsInteractor

class GetListingAgentStatsTabConfigsInteractorImpl(
    private val statsTabConfigLocalDataSource: StatsTabConfigLocalDataSource,
    private val agentListingConfigLocalDataSource: AgentListingConfigLocalDataSource
) : GetListingAgentStatsTabConfigsInteractor {

    override fun execute(): List<StatsTabConfig> {
        val listingStatusesAvailable = convertAgentListingConfigToSupportedListingStatusGroupList()
        // Keep only tabs whose groups are all supported by the agent listing configs
        return statsTabConfigLocalDataSource.getAll().filter { config ->
            listingStatusesAvailable.containsAll(config.groups)
        }
    }

    /**
     * Duplicate groups across configs are kept, which is harmless because the list is only used
     * with containsAll. An empty result filters out every tab that has a group, while a tab with
     * no groups always passes.
     */
    private fun convertAgentListingConfigToSupportedListingStatusGroupList() =
        agentListingConfigLocalDataSource.getAll()
            .flatMap { it.groups }
}
