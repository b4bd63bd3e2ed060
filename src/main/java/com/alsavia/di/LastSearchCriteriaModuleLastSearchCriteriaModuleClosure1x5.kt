/*
 * Supplies a Koin definition function that builds the map search criteria local data source,
 * LastMapSearchCriteriaLocalDataSourceImpl, from the container's Android Context.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.search.lastsearch.LastMapSearchCriteriaLocalDataSource
import com.quanelor.localdatasource.search.lastsearch.LastMapSearchCriteriaLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastSearchCriteriaModuleLastSearchCriteriaModuleClosure1x5 : Function2<Scope, DefinitionParameters, LastMapSearchCriteriaLocalDataSource> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LastMapSearchCriteriaLocalDataSource {
        // Lookup of Context fails unless the container holds a Context definition when this
        // function is invoked.
        return LastMapSearchCriteriaLocalDataSourceImpl(
            scope.get<Context>(),
        )
    }
}
