/*
 * Stores StatsTabConfig entries: update writes a list, getAll reads a non-null list, and clean
 * clears it.
 */
package com.quanelor.datasource.local.search.stats

import com.quanelor.data.search.stats.StatsTabConfig

interface StatsTabConfigLocalDataSource {

    fun clean()
    fun update(statsTabConfigs: List<StatsTabConfig>)
    fun getAll(): List<StatsTabConfig>
}
