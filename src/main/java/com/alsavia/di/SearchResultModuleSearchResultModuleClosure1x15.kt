/*
 * Supplies the remote parcel info data source from a URL factory and a parcel info service
 * builder, both resolved from Koin.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.search.map.parcel.ParcelInfoRemoteDataSource
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.ParcelInfoRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x15 : (Scope, DefinitionParameters) -> ParcelInfoRemoteDataSource {
    /**
     * Both arguments are looked up by type each time this runs, so neither definition can be
     * missing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParcelInfoRemoteDataSource =
        ParcelInfoRemoteDataSourceImpl(
            urlFactory = scope.get(),
            parcelInfoServiceBuilder = scope.get()
        )
}
