/*
 * Supplies the listings remote data source as a GetListingsRemoteDataSourceImpl built with no
 * arguments. Nothing is resolved from the scope, and no parameters are read.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.results.GetListingsRemoteDataSource
import com.quanelor.remotedatasource.search.results.GetListingsRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x24:(Scope, DefinitionParameters)->GetListingsRemoteDataSource{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetListingsRemoteDataSource {
        return GetListingsRemoteDataSourceImpl()
    }

}
