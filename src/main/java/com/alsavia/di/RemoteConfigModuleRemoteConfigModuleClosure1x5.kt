/*
 * Koin definition function that provides GetIsSearchSuggestionEmplacementAllowedRemoteDataSource
 * by directly constructing its dependency-free Impl.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionEmplacementAllowedRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.GetIsSearchSuggestionEmplacementAllowedRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x5 :
    Function2<Scope, DefinitionParameters, GetIsSearchSuggestionEmplacementAllowedRemoteDataSource> {

    /**
     * The scope is not queried, and each invoke returns a new Impl typed as the interface, which
     * the emplacement interactor definition later resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsSearchSuggestionEmplacementAllowedRemoteDataSource =
        GetIsSearchSuggestionEmplacementAllowedRemoteDataSourceImpl()
}
