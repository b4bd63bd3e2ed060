/*
 * Koin definition function that wraps the place-allowed remote data source from the scope in
 * IsMapOptionsPlaceAllowedInteractorImpl.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsPlaceAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsMapOptionsPlaceAllowedInteractor
import com.quanelor.interactor.remoteconfig.impl.IsMapOptionsPlaceAllowedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x11 : Function2<Scope, DefinitionParameters, IsMapOptionsPlaceAllowedInteractor> {

    /**
     * The dependency is looked up when invoke runs, not when this object loads; a missing
     * GetIsMapOptionsPlaceAllowedRemoteDataSource definition makes scope.get throw, and no
     * interactor is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsMapOptionsPlaceAllowedInteractor =
        IsMapOptionsPlaceAllowedInteractorImpl(scope.get<GetIsMapOptionsPlaceAllowedRemoteDataSource>())
}
