/*
 * Builds the local school data source around the SchoolDao in the scope, which the database-backed
 * definition in this package supplies.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.map.school.SchoolLocalDataSource
import com.quanelor.localdatasource.search.map.school.SchoolEntityMapper
import com.quanelor.localdatasource.search.map.school.SchoolLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x21: (Scope, DefinitionParameters) -> SchoolLocalDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolLocalDataSource {
        // The mapper is constructed here rather than resolved, so each instance built by this
        // definition gets its own SchoolEntityMapper.
        return SchoolLocalDataSourceImpl(schoolDao = scope.get(), mapper = SchoolEntityMapper())
    }
}
