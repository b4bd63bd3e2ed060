/*
 * Creates the editable branding config mapper, giving it the AbsoluteUrlMapper from the scope so
 * the mapper can use it when converting remote entities.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.branding.settings.config.mapper.EditableBrandingConfigRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x2 :
    (Scope, DefinitionParameters) -> EditableBrandingConfigRemoteEntityMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditableBrandingConfigRemoteEntityMapper {
        val mapper: AbsoluteUrlMapper = scope.get()
        // The mapper is built directly rather than bound to an interface, so consumers resolve it
        // by this concrete class.
        return EditableBrandingConfigRemoteEntityMapper(mapper)
    }
}
