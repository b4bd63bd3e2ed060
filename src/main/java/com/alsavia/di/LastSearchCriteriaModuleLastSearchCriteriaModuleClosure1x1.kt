/*
 * Supplies a Koin definition function that builds the advanced search criteria local data source
 * from the container's Android Context.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSource
import com.quanelor.localdatasource.search.lastsearch.LastAdvancedSearchCriteriaLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x1 : Function2<Scope, DefinitionParameters, LastAdvancedSearchCriteriaLocalDataSource> {

    /**
     * Constructs a new instance on every call; any reuse depends on how the module registers this
     * function.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LastAdvancedSearchCriteriaLocalDataSource {
        return LastAdvancedSearchCriteriaLocalDataSourceImpl(
            scope.get<Context>(),
        )
    }
}
