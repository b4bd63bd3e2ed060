/*
 * Declares a read-write legend state for the flood zone map layer.
 */
package com.quanelor.interactor.search.map.floodzone

import com.quanelor.data.search.map.realist.LegendState

interface FloodZoneLegendStateInteractor {
    var state: LegendState
}
