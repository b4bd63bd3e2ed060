/*
 * Creates the local data source for updating all emplacement groups, backed by a Context resolved
 * from Koin.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.search.suggestion.emplacement.UpdateAllEmplacementGroupsLocalDataSource
import com.quanelor.localdatasource.search.suggestion.emplacement.UpdateAllEmplacementGroupsLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x3 : Function2<Scope, DefinitionParameters, UpdateAllEmplacementGroupsLocalDataSource> {
    /**
     * Context is looked up by type each time this definition is instantiated, and Koin throws if
     * none is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateAllEmplacementGroupsLocalDataSource = UpdateAllEmplacementGroupsLocalDataSourceImpl(scope.get<Context>())
}
