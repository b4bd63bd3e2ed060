/*
 * Builds FlagRefValuesAsDirtyLocalDataSourceImpl on top of the SettingsHelperWrapper from the Koin
 * scope. The definition parameters are never consulted.
 */
package com.alsavia.di

import com.quanelor.datasource.local.refvalues.FlagRefValuesAsDirtyLocalDataSource
import com.quanelor.localdatasource.refvalues.FlagRefValuesAsDirtyLocalDataSourceImpl
import com.quanelor.utility.SettingsHelperWrapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [FlagRefValuesAsDirtyLocalDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x4 : (Scope, DefinitionParameters) -> FlagRefValuesAsDirtyLocalDataSource {
    /**
     * This shares the wrapper type with the reference-values version source, so both act on
     * whatever settings instance the scope supplies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FlagRefValuesAsDirtyLocalDataSource =
        FlagRefValuesAsDirtyLocalDataSourceImpl(
            scope.get<SettingsHelperWrapper>()
        )
}
