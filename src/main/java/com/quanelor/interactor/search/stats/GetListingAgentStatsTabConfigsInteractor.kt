/*
 * Declares a call returning the stats tabs allowed for agent listings.
 */
package com.quanelor.interactor.search.stats

import com.quanelor.data.search.stats.StatsTabConfig

interface GetListingAgentStatsTabConfigsInteractor {
    fun execute(): List<StatsTabConfig>
}
