/*
 * Chooses one default stats tab for a search mode from the list the tab-configs interactor
 * produces for that same mode, so the choice always comes from the tabs that mode may use.
 */
package com.quanelor.interactor.search.stats.impl

import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.stats.StatsTabConfig
import com.quanelor.interactor.search.stats.GetDefaultStatsTabConfigInteractor
import com.quanelor.interactor.search.stats.GetStatsTabConfigsInteractor

class GetDefaultStatsTabConfigInteractorImpl(
    private val getStatsTabConfigsInteractor: GetStatsTabConfigsInteractor
) : GetDefaultStatsTabConfigInteractor {

    /**
     * In AGENT_LISTINGS mode, the first tab in list order with any group of type SOLD wins. In any
     * other mode, or when no tab has a SOLD group, the first tab is used.
     */
    override fun execute(searchMode: SearchMode): StatsTabConfig {
        val availableStatsTabConfigs = getStatsTabConfigsInteractor.execute(searchMode)
        // For agent listings, prefer the first tab that contains a sold group
        if (searchMode == SearchMode.AGENT_LISTINGS) {
            for (config in availableStatsTabConfigs) {
                if (config.groups.any { group -> group.type == ListingStatusGroupType.SOLD }) {
                    return config
                }
            }
        }
        // An empty list yields a default-constructed StatsTabConfig rather than null, so callers
        // need no null check.
        return availableStatsTabConfigs.firstOrNull() ?: StatsTabConfig()
    }
}
