/*
 * Koin definition function that provides GetIsMembersImportAllowedRemoteDataSource as a newly
 * constructed Impl that has no dependencies.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsMembersImportAllowedRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.GetIsMembersImportAllowedRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x3 :
    Function2<Scope, DefinitionParameters, GetIsMembersImportAllowedRemoteDataSource> {

    /**
     * Neither scope nor parameters are consulted, and the concrete Impl is exposed only through
     * its interface type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsMembersImportAllowedRemoteDataSource =
        GetIsMembersImportAllowedRemoteDataSourceImpl()
}
