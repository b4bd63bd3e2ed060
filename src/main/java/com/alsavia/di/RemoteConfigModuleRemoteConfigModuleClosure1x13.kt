/*
 * Koin definition function that builds IsSearchCriteriaAddressAllowedInteractorImpl from the
 * address-criteria remote data source found in the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchCriteriaAddressAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsSearchCriteriaAddressAllowedInteractor
import com.quanelor.interactor.remoteconfig.impl.IsSearchCriteriaAddressAllowedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x13 :
    Function2<Scope, DefinitionParameters, IsSearchCriteriaAddressAllowedInteractor> {

    /**
     * The data source is resolved by its interface type on each invoke, and the resulting
     * interactor is returned as its interface; if that type has no definition, scope.get throws
     * before construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsSearchCriteriaAddressAllowedInteractor =
        IsSearchCriteriaAddressAllowedInteractorImpl(scope.get<GetIsSearchCriteriaAddressAllowedRemoteDataSource>())
}
