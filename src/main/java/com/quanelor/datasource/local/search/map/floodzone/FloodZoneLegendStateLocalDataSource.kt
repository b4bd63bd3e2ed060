package com.quanelor.datasource.local.search.map.floodzone

import com.quanelor.data.search.map.realist.LegendState

/**
 * Holds the flood zone legend state; with none stored it reads as the hidden state.
 */
interface FloodZoneLegendStateLocalDataSource {

    var state: LegendState
}
