/*
 * Creates the mapper for the current branding config, also built on the shared AbsoluteUrlMapper
 * resolved from the Koin scope.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.branding.current.CurrentBrandingConfigRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x3 :
    (Scope, DefinitionParameters) -> CurrentBrandingConfigRemoteEntityMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentBrandingConfigRemoteEntityMapper {
        val mapper: AbsoluteUrlMapper = scope.get()
        // Both this mapper and the editable one depend on the same AbsoluteUrlMapper type.
        return CurrentBrandingConfigRemoteEntityMapper(mapper)
    }
}
