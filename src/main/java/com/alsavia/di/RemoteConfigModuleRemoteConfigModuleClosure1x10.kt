/*
 * Koin definition function that builds IsMapOptionsDrawingAllowedInteractorImpl around the
 * drawing-allowed remote data source taken from the scope it runs in.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsDrawingAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsMapOptionsDrawingAllowedInteractor
import com.quanelor.interactor.remoteconfig.impl.IsMapOptionsDrawingAllowedInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x10 : Function2<Scope, DefinitionParameters, IsMapOptionsDrawingAllowedInteractor> {

    /**
     * scope.get looks up the data source at invoke time and throws if no definition for that type
     * can be reached, so the type must be registered wherever this definition is resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsMapOptionsDrawingAllowedInteractor =
        IsMapOptionsDrawingAllowedInteractorImpl(scope.get<GetIsMapOptionsDrawingAllowedRemoteDataSource>())
}
