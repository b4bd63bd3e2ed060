/*
 * Binds GetPlaceSuggestionsRemoteDataSource to its Impl, so consumers such as 1x13 see only the
 * interface.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceSuggestionsRemoteDataSource
import com.quanelor.remotedatasource.search.PlaceService
import com.quanelor.remotedatasource.search.suggestion.place.GetPlaceSuggestionsRemoteDataSourceImpl
import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceSummaryRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x11 : Function2<Scope, DefinitionParameters, GetPlaceSuggestionsRemoteDataSource> {
    /**
     * PlaceService and PlaceSummaryRemoteEntityMapper both come from the scope; Koin throws if
     * either type has no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaceSuggestionsRemoteDataSource = GetPlaceSuggestionsRemoteDataSourceImpl(scope.get<PlaceService>(),scope.get<PlaceSummaryRemoteEntityMapper>())
}
