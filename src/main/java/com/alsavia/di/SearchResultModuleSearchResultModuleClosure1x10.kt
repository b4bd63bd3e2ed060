/*
 * Creates the flood zone view model, resolving its five interactors from the Koin scope by each
 * parameter's type.
 */
package com.alsavia.di

import com.alsavia.ui.search.results.map.floodingzone.FloodZoneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x10 : (Scope, DefinitionParameters) -> FloodZoneViewModel {
    /**
     * Named arguments tie each resolved interactor to the right parameter; if any type has no
     * definition, scope.get throws when this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FloodZoneViewModel =
        FloodZoneViewModel(
            getFloodingMapTileInteractor = scope.get(),
            areRealistMapOptionsAvailableInteractor = scope.get(),
            floodZoneVisibilityInteractor = scope.get(),
            isRealistAvailableInteractor = scope.get(),
            floodZoneLegendStateInteractor = scope.get()
        )
}
