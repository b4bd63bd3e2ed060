/*
 * Decides which stats tab configs a search mode may use. If the application is free, or the mode
 * is anything other than AGENT_LISTINGS, every stored config is returned. Only a non-free app in
 * agent-listings mode gets the reduced list from the agent-specific interactor.
 */
package com.quanelor.interactor.search.stats.impl

import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.stats.StatsTabConfig
import com.quanelor.datasource.local.search.stats.StatsTabConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.IsApplicationFreeInteractor
import com.quanelor.interactor.search.stats.GetListingAgentStatsTabConfigsInteractor
import com.quanelor.interactor.search.stats.GetStatsTabConfigsInteractor

class GetStatsTabConfigsInteractorImpl(
    private val statsTabConfigLocalDataSource: StatsTabConfigLocalDataSource,
    private val getListingAgentStatsTabConfigsInteractor: GetListingAgentStatsTabConfigsInteractor,
    private val isApplicationFreeInteractor: IsApplicationFreeInteractor
) : GetStatsTabConfigsInteractor {

    override fun execute(searchMode: SearchMode): List<StatsTabConfig> =
        if (isApplicationFreeInteractor.execute() || searchMode != SearchMode.AGENT_LISTINGS) {
            statsTabConfigLocalDataSource.getAll()
        } else {
            getListingAgentStatsTabConfigsInteractor.execute()
        }
}
