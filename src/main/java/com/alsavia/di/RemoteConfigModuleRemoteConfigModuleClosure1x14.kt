/*
 * Koin definition function for IsSearchSuggestionEmplacementAllowedInteractor that combines the
 * emplacement remote data source with IsUserFeatureAllowedInteractor, both resolved from the
 * scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionEmplacementAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.remoteconfig.impl.IsSearchSuggestionEmplacementAllowedInteractorImpl
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x14 :
    Function2<Scope, DefinitionParameters, IsSearchSuggestionEmplacementAllowedInteractor> {

    /**
     * Both dependencies are fetched by scope.get on each invoke and passed positionally, so their
     * order here must match the Impl constructor; the remote data source comes first and the
     * user-feature interactor second, and either lookup throws if its type is unregistered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsSearchSuggestionEmplacementAllowedInteractor =
        IsSearchSuggestionEmplacementAllowedInteractorImpl(
            scope.get<GetIsSearchSuggestionEmplacementAllowedRemoteDataSource>(),
            scope.get<IsUserFeatureAllowedInteractor>()
        )
}
