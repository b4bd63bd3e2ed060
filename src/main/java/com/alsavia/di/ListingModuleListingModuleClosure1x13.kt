/*
 * Koin definition function that provides the GetMatrixEditLinkExternalDataSource contract by
 * constructing its Impl with the scope's ServiceFactory.
 */
package com.alsavia.di

import com.quanelor.datasource.remote.listing.listingedit.GetMatrixEditLinkExternalDataSource
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.listing.listingedit.GetMatrixEditLinkExternalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result type is the interface, so callers resolve it by that type rather than by the
 * implementation class.
 */
internal object ListingModuleListingModuleClosure1x13 :
    Function2<Scope, DefinitionParameters, GetMatrixEditLinkExternalDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetMatrixEditLinkExternalDataSource {
        return GetMatrixEditLinkExternalDataSourceImpl(scope.get<ServiceFactory>())
    }

}
