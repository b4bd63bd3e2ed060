package com.quanelor.datasource.local.search.map.floodzone

import com.quanelor.data.search.map.realist.LegendState

/**
 * Holds the flood zone legend state; null means no state has been stored.
 */
interface FloodZoneLegendStateLocalDataSource {

    var state: LegendState?
}
