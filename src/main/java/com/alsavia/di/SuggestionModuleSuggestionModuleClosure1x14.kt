/*
 * Wraps the place-details remote data source in its interactor, which 1x1 passes to the view model
 * as its third argument.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceDetailsRemoteDataSource
import com.quanelor.interactor.search.suggestion.place.GetPlaceDetailsInteractor
import com.quanelor.interactor.search.suggestion.place.impl.GetPlaceDetailsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x14 : Function2<Scope, DefinitionParameters, GetPlaceDetailsInteractor> {
    /**
     * Resolution is by interface type, matching what 1x12 returns; with no such definition Koin
     * throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaceDetailsInteractor = GetPlaceDetailsInteractorImpl(scope.get<GetPlaceDetailsRemoteDataSource>())
}
