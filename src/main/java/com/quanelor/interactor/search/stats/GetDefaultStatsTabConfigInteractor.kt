/*
 * Declares how to pick the single stats tab shown first for a search mode.
 */
package com.quanelor.interactor.search.stats

import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.stats.StatsTabConfig

interface GetDefaultStatsTabConfigInteractor {
    fun execute(searchMode: SearchMode): StatsTabConfig
}
