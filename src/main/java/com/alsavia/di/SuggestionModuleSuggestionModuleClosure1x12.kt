/*
 * Binds GetPlaceDetailsRemoteDataSource to its Impl, pairing the same PlaceService type used by
 * 1x11 with a details mapper.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceDetailsRemoteDataSource
import com.quanelor.remotedatasource.search.PlaceService
import com.quanelor.remotedatasource.search.suggestion.place.GetPlaceDetailsRemoteDataSourceImpl
import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceDetailsRemoteEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x12 : Function2<Scope, DefinitionParameters, GetPlaceDetailsRemoteDataSource> {
    /**
     * The mapper is resolved by type, so it depends on a PlaceDetailsRemoteEntityMapper definition
     * such as the one 1x10 returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaceDetailsRemoteDataSource = GetPlaceDetailsRemoteDataSourceImpl(scope.get<PlaceService>(),scope.get<PlaceDetailsRemoteEntityMapper>())
}
