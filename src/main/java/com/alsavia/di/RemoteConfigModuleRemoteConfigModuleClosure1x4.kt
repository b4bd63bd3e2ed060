/*
 * Koin definition function that supplies GetIsSearchCriteriaAddressAllowedRemoteDataSource by
 * instantiating its Impl with no dependencies.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.remoteconfig.GetIsSearchCriteriaAddressAllowedRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.GetIsSearchCriteriaAddressAllowedRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteConfigModuleRemoteConfigModuleClosure1x4 :
    Function2<Scope, DefinitionParameters, GetIsSearchCriteriaAddressAllowedRemoteDataSource> {

    /**
     * No scope lookups happen, so creating this definition cannot fail on missing bindings, and
     * every invoke yields a separate instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetIsSearchCriteriaAddressAllowedRemoteDataSource =
        GetIsSearchCriteriaAddressAllowedRemoteDataSourceImpl()
}
