/*
 * Koin definition function that assembles RemoteConfigInitializerInteractorImpl from two remote
 * config initializer data sources and HasRealistPermissionInteractor, all resolved from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.RealistRemoteConfigInitializerRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.RemoteConfigInitializerDataSource
import com.quanelor.interactor.realist.HasRealistPermissionInteractor
import com.quanelor.interactor.remoteconfig.RemoteConfigInitializerInteractor
import com.quanelor.interactor.remoteconfig.impl.RemoteConfigInitializerInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x16  :
    Function2<Scope, DefinitionParameters, RemoteConfigInitializerInteractor> {

    /**
     * The three lookups run in the listed order on each invoke, and their results are passed
     * positionally, so the order must match the Impl constructor: the general initializer data
     * source, then the Realist one, then the permission interactor; any unregistered type makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteConfigInitializerInteractor =
        RemoteConfigInitializerInteractorImpl(
            scope.get<RemoteConfigInitializerDataSource>(),
            scope.get<RealistRemoteConfigInitializerRemoteDataSource>(),
            scope.get<HasRealistPermissionInteractor>()
        )
}
