/*
 * Binds the parcel map tile interactor to its implementation, built on a data source resolved from
 * the Koin scope.
 */
package com.alsavia.di

import com.quanelor.interactor.search.map.parcel.GetParcelMapTileInteractor
import com.quanelor.interactor.search.map.parcel.impl.GetParcelMapTileInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x18 : (Scope, DefinitionParameters) -> GetParcelMapTileInteractor {
    /**
     * The interactor takes only one dependency, so its behaviour rests entirely on that data
     * source.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetParcelMapTileInteractor =
        GetParcelMapTileInteractorImpl(
            dataSource = scope.get()
        )
}
