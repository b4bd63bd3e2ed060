/*
 * Reports whether map options drawing is allowed by returning the data source's isAllowed flag as
 * is, with no caching or extra checks.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsDrawingAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsMapOptionsDrawingAllowedInteractor

class IsMapOptionsDrawingAllowedInteractorImpl(
    private val dataSource: GetIsMapOptionsDrawingAllowedRemoteDataSource
) : IsMapOptionsDrawingAllowedInteractor {

    override fun execute(): Boolean {
        return dataSource.isAllowed()
    }
}
