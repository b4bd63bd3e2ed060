/*
 * Creates the local data source for clearing all emplacement groups, built on a Context resolved
 * from Koin.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.search.suggestion.emplacement.ClearAllEmplacementGroupsLocalDataSource
import com.quanelor.localdatasource.search.suggestion.emplacement.ClearAllEmplacementGroupsLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x4 : Function2<Scope, DefinitionParameters, ClearAllEmplacementGroupsLocalDataSource> {
    /**
     * Like 1x2 and 1x3, it needs only a Context, which must be resolvable from the scope by type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClearAllEmplacementGroupsLocalDataSource = ClearAllEmplacementGroupsLocalDataSourceImpl(scope.get<Context>())
}
