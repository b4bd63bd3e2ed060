/*
 * Declares a call listing the stats tab configs available in a search mode.
 */
package com.quanelor.interactor.search.stats

import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.stats.StatsTabConfig

interface GetStatsTabConfigsInteractor {
    fun execute(searchMode: SearchMode): List<StatsTabConfig>
}
