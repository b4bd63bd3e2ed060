/*
 * Builds GetRefValuesVersionLocalDataSourceImpl over the SettingsHelperWrapper taken from the Koin
 * scope, the same wrapper type the interactor factory also resolves. The definition parameters are
 * not read.
 */
package com.alsavia.di

import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.localdatasource.refvalues.GetRefValuesVersionLocalDataSourceImpl
import com.quanelor.utility.SettingsHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [GetRefValuesVersionLocalDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x3 : (Scope, DefinitionParameters) -> GetRefValuesVersionLocalDataSource {
    /**
     * Resolution fails here if the scope cannot provide a SettingsHelperWrapper definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRefValuesVersionLocalDataSource =
        GetRefValuesVersionLocalDataSourceImpl(
            scope.get<SettingsHelperWrapper>()
        )
}
