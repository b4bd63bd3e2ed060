/*
 * Passes the legend state straight through to the local data source and keeps no copy of its own.
 * Each read therefore returns whatever the data source holds at that moment.
 */
package com.quanelor.interactor.search.map.floodzone.impl

import com.quanelor.data.search.map.realist.LegendState
import com.quanelor.datasource.local.search.map.floodzone.FloodZoneLegendStateLocalDataSource
import com.quanelor.interactor.search.map.floodzone.FloodZoneLegendStateInteractor

class FloodZoneLegendStateInteractorImpl(private val dataSource: FloodZoneLegendStateLocalDataSource) :
    FloodZoneLegendStateInteractor {

    override var state: LegendState
        get() = dataSource.state
        set(state) {
            dataSource.state = state
        }

}
