/*
 * Wraps the place-suggestions remote data source in its interactor, the middle link between 1x11's
 * data source and the view model that 1x1 builds.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceSuggestionsRemoteDataSource
import com.quanelor.interactor.search.suggestion.place.GetPlaceSuggestionsInteractor
import com.quanelor.interactor.search.suggestion.place.impl.GetPlaceSuggestionsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x13 : Function2<Scope, DefinitionParameters, GetPlaceSuggestionsInteractor> {
    /**
     * The data source is requested by interface type, so whatever implementation is registered for
     * it is used here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlaceSuggestionsInteractor = GetPlaceSuggestionsInteractorImpl(scope.get<GetPlaceSuggestionsRemoteDataSource>())
}
