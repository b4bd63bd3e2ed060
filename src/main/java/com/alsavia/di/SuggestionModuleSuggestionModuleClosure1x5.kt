/*
 * Builds the emplacement-suggestions remote data source from a ServiceFactory and a mapper that
 * depends on the local emplacement-group data source, linking remote results with locally stored
 * groups.
 */
package com.alsavia.di

import com.quanelor.datasource.local.search.suggestion.emplacement.GetEmplacementGroupLocalDataSource
import com.quanelor.datasource.remote.search.suggestion.emplacement.GetEmplacementSuggestionsRemoteDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.search.suggestion.emplacement.GetEmplacementSuggestionsRemoteDataSourceImpl
import com.quanelor.remotedatasource.search.suggestion.emplacement.mapper.EmplacementRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x5 : Function2<Scope, DefinitionParameters, GetEmplacementSuggestionsRemoteDataSource> {
    /**
     * The EmplacementRemoteEntityMapper is constructed here rather than resolved, so each
     * invocation gets its own mapper, fed with the GetEmplacementGroupLocalDataSource that 1x2
     * creates.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetEmplacementSuggestionsRemoteDataSource = GetEmplacementSuggestionsRemoteDataSourceImpl(scope.get<ServiceFactory>(),EmplacementRemoteEntityMapper(scope.get<GetEmplacementGroupLocalDataSource>()))
}
