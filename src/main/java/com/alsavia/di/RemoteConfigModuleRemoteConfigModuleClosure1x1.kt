/*
 * Koin definition function that supplies GetIsMapOptionsDrawingAllowedRemoteDataSource by
 * constructing its Impl directly, without resolving anything from the scope.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsDrawingAllowedRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.GetIsMapOptionsDrawingAllowedRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x1 : Function2<Scope, DefinitionParameters, GetIsMapOptionsDrawingAllowedRemoteDataSource> {

    /**
     * Each invoke builds a fresh instance, and because the return type is the interface, callers
     * only see that interface.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsMapOptionsDrawingAllowedRemoteDataSource =
        GetIsMapOptionsDrawingAllowedRemoteDataSourceImpl()
}
