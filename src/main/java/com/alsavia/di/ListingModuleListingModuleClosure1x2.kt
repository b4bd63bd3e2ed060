/*
 * Koin definition function that builds a ShowingRequestConfigRemoteEntityMapper around the scope's
 * AbsoluteUrlMapper, the same dependency that PhotoRemoteEntityMapper uses.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.listing.agent.ShowingRequestConfigRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListingModuleListingModuleClosure1x2 :
    Function2<Scope, DefinitionParameters, ShowingRequestConfigRemoteEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ShowingRequestConfigRemoteEntityMapper {
        // The URL mapper is taken from the scope, so its lifetime follows its own definition.
        return ShowingRequestConfigRemoteEntityMapper(scope.get<AbsoluteUrlMapper>())
    }

}
