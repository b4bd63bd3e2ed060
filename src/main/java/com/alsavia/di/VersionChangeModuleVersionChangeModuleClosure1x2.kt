/*
 * Creates the remote data source for version changes from a ServiceFactory resolved in the Koin
 * scope and a freshly built response mapper. The definition parameters go unused.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.version.GetVersionChangeRemoteDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.version.GetVersionChangeRemoteDataSourceImpl
import com.quanelor.remotedatasource.version.mapper.GetVersionChangeRemoteEntityMapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Immutable factory that provides an implementation of [GetVersionChangeRemoteDataSource].
 */
internal object VersionChangeModuleVersionChangeModuleClosure1x2 : (Scope, DefinitionParameters) -> GetVersionChangeRemoteDataSource 
{
    // The mapper is constructed directly instead of resolved, so each invocation builds its own
    // mapper instance.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetVersionChangeRemoteDataSource =
        GetVersionChangeRemoteDataSourceImpl(
            scope.get<ServiceFactory>(),
            GetVersionChangeRemoteEntityMapper(),
        )
}
