/*
 * Creates the parcel view model, resolving its tile, info, visibility and availability interactors
 * from the Koin scope.
 */
package com.alsavia.di

import com.alsavia.ui.search.results.map.parcels.ParcelViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x11 : (Scope, DefinitionParameters) -> ParcelViewModel {
    /**
     * Every argument is looked up by its declared type, so each interactor needs a matching Koin
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParcelViewModel =
        ParcelViewModel(
            getParcelMapTileInteractor = scope.get(),
            getParcelInfoInteractor = scope.get(),
            areRealistMapOptionsAvailableInteractor = scope.get(),
            parcelVisibilityInteractor = scope.get(),
            isRealistAvailableInteractor = scope.get()
        )
}
