/*
 * Builds the SetCurrentHostTypeInteractor implementation for Koin from dependencies resolved in
 * the calling scope.
 */
package com.alsavia.di

import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor
import com.quanelor.interactor.hosttype.impl.SetCurrentHostTypeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleApplicationModulesClosure1x7 :
    Function2<Scope, DefinitionParameters, SetCurrentHostTypeInteractor> {
    /**
     * Each call creates a new instance from the host-type local and analytics remote data sources;
     * Koin throws if either has no definition.
     */
    override fun invoke(
        factory: Scope,
        params: DefinitionParameters,
    ): SetCurrentHostTypeInteractor = SetCurrentHostTypeInteractorImpl(
        factory.get<HostTypeLocalDataSource>(),
        factory.get<AnalyticsRemoteDataSource>(),
    )
}
