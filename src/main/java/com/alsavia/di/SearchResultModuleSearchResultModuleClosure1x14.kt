/*
 * Supplies the parcel info service builder, configured with a URL factory taken from the Koin
 * scope.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.search.map.realist.parcelinfo.ParcelInfoServiceBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x14 : (Scope, DefinitionParameters) -> ParcelInfoServiceBuilder {
    /**
     * Koin infers the factory's type from the realistUrlFactory parameter.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParcelInfoServiceBuilder =
        ParcelInfoServiceBuilder(
            realistUrlFactory = scope.get()
        )
}
