/*
 * Binds the parcel visibility interactor to its implementation, built on a data source resolved
 * from Koin.
 */
package com.alsavia.di

import com.quanelor.interactor.search.map.parcel.ParcelVisibilityInteractor
import com.quanelor.interactor.search.map.parcel.impl.ParcelVisibilityInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x13 : (Scope, DefinitionParameters) -> ParcelVisibilityInteractor {
    /**
     * The dataSource argument is resolved on each invoke, so that definition must be present when
     * this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParcelVisibilityInteractor =
        ParcelVisibilityInteractorImpl(dataSource = scope.get())
}
