/*
 * Koin definition function that supplies GetIsMapOptionsPlaceAllowedRemoteDataSource by creating
 * its Impl with no constructor arguments.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsPlaceAllowedRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.GetIsMapOptionsPlaceAllowedRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x2 : Function2<Scope, DefinitionParameters, GetIsMapOptionsPlaceAllowedRemoteDataSource> {

    /**
     * Nothing is read from the scope here, so this definition can always be built, and each invoke
     * returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsMapOptionsPlaceAllowedRemoteDataSource =
        GetIsMapOptionsPlaceAllowedRemoteDataSourceImpl()
}
