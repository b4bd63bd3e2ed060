/*
 * Delegates every parcel visibility call to the local data source and holds no state of its own.
 * Execute returns the data source's isVisible result unchanged.
 */
package com.quanelor.interactor.search.map.parcel.impl

import com.quanelor.datasource.local.search.map.parcel.ParcelVisibilityLocalDataSource
import com.quanelor.interactor.search.map.parcel.ParcelVisibilityInteractor

class ParcelVisibilityInteractorImpl(private val dataSource: ParcelVisibilityLocalDataSource) :
    ParcelVisibilityInteractor {
    override fun execute() = dataSource.isVisible()
    override fun setVisible() = dataSource.setVisible()
    override fun setHidden() = dataSource.setHidden()
}
