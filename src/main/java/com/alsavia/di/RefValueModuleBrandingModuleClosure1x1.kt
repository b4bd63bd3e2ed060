/*
 * Supplies a Koin definition function that builds a BrandingPresetRemoteEntityMapper, resolving
 * its one constructor argument from the scope and ignoring the definition parameters.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.branding.preset.mapper.BrandingPresetRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x1 : (Scope, DefinitionParameters) -> BrandingPresetRemoteEntityMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        BrandingPresetRemoteEntityMapper(scope.get())
}
