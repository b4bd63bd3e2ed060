/*
 * Supplies a school remote entity mapper, which takes no dependencies and so needs nothing from
 * the Koin scope.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.search.map.school.SchoolRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x19 : (Scope, DefinitionParameters) -> SchoolRemoteEntityMapper {
    /**
     * Each call constructs a fresh mapper.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolRemoteEntityMapper =
        SchoolRemoteEntityMapper()
}
