/*
 * Delegates every flood zone visibility call to the local data source and holds no state of its
 * own. Execute returns the data source's isVisible result unchanged.
 */
package com.quanelor.interactor.search.map.floodzone.impl

import com.quanelor.datasource.local.search.map.floodzone.FloodZoneVisibilityLocalDataSource
import com.quanelor.interactor.search.map.floodzone.FloodZoneVisibilityInteractor

class FloodZoneVisibilityInteractorImpl(private val dataSource: FloodZoneVisibilityLocalDataSource) :
    FloodZoneVisibilityInteractor {
    override fun execute() = dataSource.isVisible()
    override fun setVisible() = dataSource.setVisible()
    override fun setHidden() = dataSource.setHidden()
}
