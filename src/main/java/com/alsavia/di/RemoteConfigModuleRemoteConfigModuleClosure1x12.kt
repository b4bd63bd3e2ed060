/*
 * Koin definition function that gives IsMembersImportAllowedInteractor an Impl backed by the
 * members-import remote data source from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsMembersImportAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsMembersImportAllowedInteractor
import com.quanelor.interactor.remoteconfig.impl.IsMembersImportAllowedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x12 : Function2<Scope, DefinitionParameters, IsMembersImportAllowedInteractor> {

    /**
     * scope.get is typed by the interface, so whichever GetIsMembersImportAllowedRemoteDataSource
     * definition the scope holds is injected, and a missing one makes the lookup throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsMembersImportAllowedInteractor =
        IsMembersImportAllowedInteractorImpl(scope.get<GetIsMembersImportAllowedRemoteDataSource>())
}
