/*
 * Binds HotsheetInfoRemoteDataSource to its Impl, feeding it the criteria mapper resolved from the
 * Koin scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.hotsheet.HotsheetInfoRemoteDataSource
import com.quanelor.remotedatasource.hotsheet.HotsheetInfoRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x12 : (Scope, DefinitionParameters) -> HotsheetInfoRemoteDataSource {
    /**
     * Creation fails here if no HotsheetCriteriaRemoteEntityMapper definition is registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): HotsheetInfoRemoteDataSource =
        HotsheetInfoRemoteDataSourceImpl(
            hotsheetCriteriaRemoteEntityMapper = scope.get()
        )
}
