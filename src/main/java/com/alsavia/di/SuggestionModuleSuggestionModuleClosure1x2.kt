/*
 * Creates the local data source for reading emplacement groups; 1x5 resolves this interface to
 * build its entity mapper.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.search.suggestion.emplacement.GetEmplacementGroupLocalDataSource
import com.quanelor.localdatasource.search.suggestion.emplacement.GetEmplacementGroupLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x2 : Function2<Scope, DefinitionParameters, GetEmplacementGroupLocalDataSource> {
    /**
     * Context is fetched from the scope by type, so a Context definition must be available when
     * this runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEmplacementGroupLocalDataSource = GetEmplacementGroupLocalDataSourceImpl(scope.get<Context>())
}
