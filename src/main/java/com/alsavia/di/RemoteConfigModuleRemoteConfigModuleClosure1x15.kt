/*
 * Koin definition function that creates IsSearchSuggestionPlaceAllowedInteractorImpl around the
 * place-suggestion remote data source from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionPlaceAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.remoteconfig.impl.IsSearchSuggestionPlaceAllowedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x15 :
    Function2<Scope, DefinitionParameters, IsSearchSuggestionPlaceAllowedInteractor> {

    /**
     * The data source is looked up by its interface type each time invoke runs; if no definition
     * for it is visible from the scope, scope.get throws and construction never happens.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsSearchSuggestionPlaceAllowedInteractor =
        IsSearchSuggestionPlaceAllowedInteractorImpl(scope.get<GetIsSearchSuggestionPlaceAllowedRemoteDataSource>())
}
