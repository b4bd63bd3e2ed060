/*
 * Creates a HotsheetCriteriaRemoteEntityMapper with no dependencies; the view model and remote
 * data source definitions request this same type.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.hotsheet.HotsheetCriteriaRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotsheetModuleHotsheetModuleClosure1x11 : (Scope, DefinitionParameters) -> HotsheetCriteriaRemoteEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): HotsheetCriteriaRemoteEntityMapper =
        HotsheetCriteriaRemoteEntityMapper()
}
